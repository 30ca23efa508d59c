package unnamed;

/**
 * Game action that opens the ListDialog with two texts.
 */
final class KlAction implements Action {

    private String first;
    private String second;
    
    @Override
    public final void execute() {
        // Both texts are passed on exactly as stored, including null.
        ListDialog.show(this.first, this.second);
    }

    /**
     * Creates a new KlAction.
     * @param title the first text
     * @param content the second text
     */
    public KlAction(String title, String content) {
        this.first = title;
        this.second = content;
    }
}
