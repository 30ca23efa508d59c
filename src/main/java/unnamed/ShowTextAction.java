package unnamed;

/**
 * Game action that opens the TextDialog with two texts.
 * Similar to ShowListAction but uses the TextDialog.
 */
final class ShowTextAction implements Action {

    private String title;
    private String content;
    
    @Override
    public final void execute() {
        // Same as ShowListAction, but both stored texts go to TextDialog.show.
        TextDialog.show(this.title, this.content);
    }

    /**
     * Creates a new ShowTextAction.
     * @param title the first text
     * @param content the second text
     */
    public ShowTextAction(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
