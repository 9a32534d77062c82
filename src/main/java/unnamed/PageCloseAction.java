/*
 * Soft-key action that navigates back from its guide page, then clears that page's overlay.
 */
package unnamed;

final class PageCloseAction implements Action {

    private final GuideScreen page;

    PageCloseAction(GuideScreen page) {
        this.page = page;
    }

    public final void execute() {
        ScreenManager.getInstance().goBack(this.page);
        this.page.overlay = null;
    }
}
