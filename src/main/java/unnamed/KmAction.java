package unnamed;

/**
 * Game action that opens the TextDialog with two texts.
 * Similar to KlAction but uses the TextDialog.
 */
final class KmAction implements Action {

    private String first;
    private String second;
    
    @Override
    public final void execute() {
        // Same as KlAction, but both stored texts go to TextDialog.show.
        TextDialog.show(this.first, this.second);
    }

    /**
     * Creates a new KmAction.
     * @param title the first text
     * @param content the second text
     */
    public KmAction(String title, String content) {
        this.first = title;
        this.second = content;
    }
}
