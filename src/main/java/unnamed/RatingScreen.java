package unnamed;

import java.util.Vector;

import core.CanvasHost;

/**
 * A feedback form with an intro text, a comment field and a quality dropdown.
 */
public final class RatingScreen extends ItemScreen {
    DropdownField optionList;
    ListPanel ratingForm;
    TextInputItem commentField;

    // Constructor khởi tạo màn hình đánh giá
    public RatingScreen() {
        // Tạo và thiết lập tiêu đề của màn hình
        header = new ResultBanner((byte) 100);
        header.setText("Đánh giá ứng dụng");
        // The form's height subtracts the footer height, so Resources.footerImage must already be
        // built.
        addItem(header); // Thêm tiêu đề vào màn hình

        // Tính vị trí Y sau khi thêm tiêu đề
        int scrollHeight = 0 + header.getHeight();

        // Tạo phần ListPanel cho form đánh giá
        ratingForm = new ListPanel(0, scrollHeight, CanvasHost.getCanvas().screenWidth,
                CanvasHost.getCanvas().screenHeight - scrollHeight - Resources.footerImage.getHeight());

        // Thiết lập thuộc tính cho ListPanel
        ratingForm.setScrollStep(30);
        ratingForm.setScrollbarWidth(7);
        ratingForm.setBaseAccel(6);
        ratingForm.setSelectedFillColor(0x8C0000);
        ratingForm.enableNext(true);

        // Màu nền của màn hình
        backgroundColor = 0x8C0000;
        ratingForm.setSelectedBorderColor(0x8C0000);
        ratingForm.setFillColor(0x8C0000);
        ratingForm.setBorderColor(0x8C0000);
        addItem(ratingForm); // Thêm ListPanel vào màn hình
        isSelectable(ratingForm);

        // Thêm phần giới thiệu vào form đánh giá
        TextLabel introLabel = (new TextLabel(new StringBuffer().append("<color=").append(16777215)
                .append(">Quý khách vui lòng đưa ra đánh giá và phản hồi của mình về sản phẩm để chúng tôi có thể hoàn thiện hơn các chức năng của sản phẩm này!</color>")
                .toString(), CanvasHost.getCanvas().screenWidth - 8, 0));
        // Labels are marked unselectable so key navigation skips them.
        introLabel.selected = false; // Không cho phép chọn introLabel
        ratingForm.addItem(introLabel); // Thêm introLabel vào form

        // Thêm trường nhập liệu cho bình luận
        commentField = new TextInputItem("", 300, 0, this);
        ratingForm.addItem(commentField); // Thêm commentField vào form
        // Sent right after the comment field is added, before the quality label and dropdown
        // exist.
        ratingForm.handleKey(13); // Xử lý sự kiện phím xuống

        // Thêm nhãn cho chọn chất lượng ứng dụng
        TextLabel qualityLabel = new TextLabel(new StringBuffer().append("<color=").append(16777215)
                .append(">Chất lượng ứng dụng</color>").toString(), CanvasHost.getCanvas().screenWidth - 8, 0);
        qualityLabel.selected = false; // Không cho phép chọn qualityLabel
        ratingForm.addItem(qualityLabel); // Thêm qualityLabel vào form

        // Tính chiều rộng cho DropdownField để dropdown không quá rộng
        int dropdownWidth = Resources.mediumFont.measureWidth("Tương đối tốt") + 15;

        // Đảm bảo chiều rộng của dropdown không vượt quá chiều rộng màn hình
        if (dropdownWidth > CanvasHost.getCanvas().screenWidth) {
            // The dropdown width comes from "Tương đối tốt" plus 15 pixels, capped at the canvas
            // width.
            dropdownWidth = CanvasHost.getCanvas().screenWidth;
        }

        // Tạo DropdownField với kích thước tính toán
        optionList = new DropdownField(3, 0, dropdownWidth, Resources.mediumFont.getLineHeight() + 4,
                Resources.mediumFont.getLineHeight() << 2);
        // The open list height is four lines (lineHeight << 2), one per option: 16-pixel lines
        // give 64.
        Vector options = new Vector();
        String[] qualityOptions = new String[] { "Rất hữu ích", "Tương đối tốt", "Bình thường", "Dở òm" };

        // Thêm các tùy chọn vào DropdownField
        for (int i = 0; i < qualityOptions.length; i++) {
            // Each option's key is its index as text, "0" to "3", so reordering the array changes
            // the keys.
            options.addElement(new DateInfo(new StringBuffer().append(i).append("").toString(), qualityOptions[i]));
        }
        optionList.setItems(options); // Thiết lập các tùy chọn cho DropdownField
        ratingForm.addItem(optionList); // Thêm DropdownField vào form

        // Thiết lập các lệnh (commands) cho màn hình đánh giá
        // Left closes the screen; right submits.
        leftCommand = new SoftKey("Trở lại", new RatingBackAction(this));
        rightCommand = new SoftKey("Gửi", new NumberSubmitAction(this));
    }
}
