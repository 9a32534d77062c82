/*
 * Builds the account menu screen: a header banner on top, then a scrolling list of three label
 * items whose middle soft keys open account info, top-up and feedback actions, each handed this
 * screen. The left soft key runs AccountMenuBackAction.
 */
package unnamed;

import core.CanvasHost;

public final class AccountMenuScreen
extends ItemScreen {
    ListPanel menuList;

    public AccountMenuScreen() {
        this.header = new ResultBanner((byte)100);
        this.header.setText("Qu\u1ea3n l\u00fd t\u00e0i kho\u1ea3n");
        this.addItem(this.header);
        int top = 0 + this.header.getHeight();
        // The list starts right under the header and its height leaves room for the footer image,
        // so it fills the space between the two.
        this.menuList = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.menuList.setScrollStep(30);
        this.menuList.setScrollbarWidth(7);
        this.menuList.setBaseAccel(4);
        this.menuList.setFillColor(9175040);
        this.backgroundColor = 9175040;
        this.menuList.setSelectedFillColor(9175040);
        this.menuList.setSelectedBorderColor(9175040);
        this.menuList.setBorderColor(9175040);
        this.addItem(this.menuList);
        this.isSelectable(this.menuList);
        // The same color array is passed to all three menu items, so they share one look.
        int[] colors = new int[]{240127, 627675, 9539985, 12566463, 15527146, 15527146};
        LabelItem accountInfoItem = new LabelItem("Th\u00f4ng tin t\u00e0i kho\u1ea3n");
        accountInfoItem.setColors(colors);
        // Each item's action runs from its middle soft key, which has an empty label.
        accountInfoItem.middleCommand = new SoftKey("", new OpenAccountInfoAction(this));
        this.menuList.addItem(accountInfoItem);
        LabelItem depositItem = new LabelItem("N\u1ea1p ti\u1ec1n t\u00e0i kho\u1ea3n");
        depositItem.setColors(colors);
        depositItem.middleCommand = new SoftKey("", new OpenTopUpAction(this));
        this.menuList.addItem(depositItem);
        LabelItem feedbackItem = new LabelItem("G\u00f3p \u00fd");
        feedbackItem.setColors(colors);
        feedbackItem.middleCommand = new SoftKey("", new OpenFeedbackAction(this));
        this.menuList.addItem(feedbackItem);
        // Only the left soft key is set on the screen itself; the menu actions live on the items.
        this.leftCommand = new SoftKey("Tr\u1edf l\u1ea1i", new AccountMenuBackAction(this));
    }
}
