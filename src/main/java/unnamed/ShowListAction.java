package unnamed;

/**
 * Game action that opens the ListDialog with two texts.
 */
final class ShowListAction implements Action {

    private String title;
    private String content;
    
    @Override
    public final void execute() {
        // Both texts are passed on exactly as stored, including null.
        ListDialog.show(this.title, this.content);
    }

    /**
     * Creates a new ShowListAction.
     * @param title the first text
     * @param content the second text
     */
    public ShowListAction(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
