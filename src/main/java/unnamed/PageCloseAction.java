package unnamed;

final class PageCloseAction implements Action {

    private final StatisticsMenu page;

    PageCloseAction(StatisticsMenu page) {
        this.page = page;
    }

    public final void onConfirm() {
        ScreenManager.getInstance().goBack(this.page);
        this.page.overlay = null;
    }
}
