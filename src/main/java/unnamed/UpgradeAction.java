package unnamed;

final class UpgradeAction implements Action {
    private final ResponseParser parser;

    UpgradeAction(ResponseParser parser) {
        this.parser = parser;
    }

    /**
     * Text and subtitle are read when the action runs, not when it is built. The subtitle appears
     * both as a field and inside the question.
     */
    public final void execute() {
        // Tạo đối tượng StringRecord để hiển thị popup hỏi về việc nâng cấp
        StringRecord upgradePrompt = new StringRecord(
                parser.text,
                parser.subtitle,
                new StringBuffer().append("Ứng dụng sẽ gửi tin nhắn tới đầu số ").append(parser.subtitle)
                        .append(" để yêu cầu nâng cấp phiên bản mới,bạn có đồng ý?").toString(), (byte) 0);

        // Hiển thị popup hỏi về việc nâng cấp trên màn hình hiện tại
        ScreenManager.currentScreen.showPopup(upgradePrompt);
    }
}
