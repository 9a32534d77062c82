/*
 * Builds the guide screen: a header banner, then a scrolling list filling the space down to the
 * footer image, with one text label for each entry of the two string tables. Each label joins a
 * coloured name prefix and a white description, using inline colour tags. The left soft key runs a
 * PageCloseAction on this screen.
 */
package unnamed;

import core.CanvasHost;

/**
 * The guide: one label per main-menu item saying what it does.
 */
public final class GuideScreen extends ItemScreen {
    /**
     * NAMES and TEXTS pair up by index, and the loop runs over NAMES.length, so TEXTS needs at
     * least as many entries; both hold 13 now.
     */
    private static final String[] NAMES = {"", "Trực tiếp", "Sổ kết quả", "Soi cầu", "Tần suất", "Cặp về nhiều nhất-ít nhất",
        "Giải đặc biệt", "Cặp số", "Tra cứu", "Hướng dẫn", "Chọn tỉnh thành", "Tài khoản", "Giới thiệu bạn bè"};
    private static final String[] TEXTS = {
        "Dùng phím điều hướng để chọn một mục trên màn hình chính, bấm phím giữa để mở. Phím Menu có thêm Chọn tỉnh thành, Tài khoản và Giới thiệu bạn bè.",
        "xem kết quả đang quay của tỉnh đã chọn, trong giờ mở thưởng.",
        "nhập ngày (ngày/tháng/năm) rồi bấm Xem để xem kết quả ngày đó.",
        "nhập số ngày, bấm Thống kê để xem các cầu; chọn một số rồi bấm Chi tiết.",
        "nhập số lượt xổ số gần nhất để xem mỗi cặp số về bao nhiêu lần.",
        "các cặp số về nhiều nhất, ít nhất và các cặp lâu chưa về.",
        "thống kê các giải đặc biệt đã về.",
        "nhập một cặp số để xem những lần về gần nhất của cặp đó.",
        "bảng kết quả 36 hoặc 100 ngày gần nhất; dùng phím điều hướng để cuộn.",
        "màn hình này.",
        "chọn tỉnh hoặc miền cần xem kết quả.",
        "xem thông tin tài khoản, nạp tiền và gửi góp ý.",
        "gửi tin nhắn giới thiệu ứng dụng cho bạn bè."};

    public GuideScreen() {
        header = new ResultBanner((byte) 100);
        header.setText("Hướng dẫn");
        addItem(header);
        int top = 0 + header.getHeight();
        // The list starts right under the header and stops at the footer's top; with a 320-pixel
        // screen, a 30-pixel header and a 20-pixel footer, its height is 320 - 30 - 20 = 270.
        ListPanel guideList = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        guideList.setScrollStep(30);
        guideList.setScrollbarWidth(7);
        guideList.setBaseAccel(6);
        guideList.setSelectedFillColor(0x8c0000);
        backgroundColor = 0x8c0000;
        guideList.setSelectedBorderColor(0x8c0000);
        guideList.setFillColor(0x8c0000);
        guideList.setBorderColor(0x8c0000);
        addItem(guideList);
        isSelectable(guideList);
        // Item names in yellow, what they do in white.
        for (int i = 0; i < NAMES.length; i++) {
            // An empty name gets no prefix, so entry 0 shows only its text;
            // StringBuffer.append(int) writes the colour in decimal inside the tag.
            String name = NAMES[i].length() == 0 ? "" : new StringBuffer().append("<color=").append(0xffc800).append(">")
                .append(NAMES[i]).append(": </color>").toString();
            // Each label is 8 pixels narrower than the screen.
            guideList.addItem(new TextLabel(new StringBuffer().append(name).append("<color=").append(0xffffff).append(">")
                .append(TEXTS[i]).append("</color>").toString(), CanvasHost.getCanvas().screenWidth - 8, 0));
        }
        leftCommand = new SoftKey("Trở lại", new PageCloseAction(this));
    }
}
