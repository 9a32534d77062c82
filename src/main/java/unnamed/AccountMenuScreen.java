package unnamed;

import core.CanvasHost;

/**
 * Account menu: a title bar over a scroll list of three entries, each running its own action when
 * chosen.
 */
public final class AccountMenuScreen
extends ItemScreen {
    ScrollList menuList;

    public AccountMenuScreen() {
        this.titleBar = new TitleBar((byte)100);
        this.titleBar.setText("Qu\u1ea3n l\u00fd t\u00e0i kho\u1ea3n");
        this.addItem(this.titleBar);
        int top = 0 + this.titleBar.getHeight();
        // The list fills the space between the title bar and the footer image.
        this.menuList = new ScrollList(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.menuList.setScrollStep(30);
        this.menuList.setScrollbarWidth(7);
        this.menuList.setBaseAccel(4);
        this.menuList.setFillColor(9175040);
        // Screen, list, selection and borders all share one fill, so the list blends into the
        // background.
        this.backgroundColor = 9175040;
        this.menuList.setSelectedFillColor(9175040);
        this.menuList.setSelectedBorderColor(9175040);
        this.menuList.setBorderColor(9175040);
        this.addItem(this.menuList);
        this.setFocusItem(this.menuList);
        AccountMenuScreen screen = this;
        // All three items receive the same array instance.
        int[] colors = new int[]{240127, 627675, 9539985, 12566463, 15527146, 15527146};
        MenuItem accountInfoItem = new MenuItem("Th\u00f4ng tin t\u00e0i kho\u1ea3n");
        accountInfoItem.setColors(colors);
        accountInfoItem.command = new Command2("", new AccountInfoAction(screen));
        screen.menuList.addItem(accountInfoItem);
        MenuItem depositItem = new MenuItem("N\u1ea1p ti\u1ec1n t\u00e0i kho\u1ea3n");
        depositItem.setColors(colors);
        depositItem.command = new Command2("", new DepositAction(screen));
        screen.menuList.addItem(depositItem);
        MenuItem feedbackItem = new MenuItem("G\u00f3p \u00fd");
        feedbackItem.setColors(colors);
        feedbackItem.command = new Command2("", new FeedbackAction(screen));
        screen.menuList.addItem(feedbackItem);
        // The left soft key returns to the menu.
        this.leftCommand = new Command2("Tr\u1edf l\u1ea1i", new BackToMenuAction(this));
    }
}
