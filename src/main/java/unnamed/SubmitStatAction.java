package unnamed;

final class SubmitStatAction implements Action {
    private final StatisticsScreen screen;

    SubmitStatAction(StatisticsScreen screen) {
        this.screen = screen;
    }

    /**
     * The blank check trims, but the right text is parsed untrimmed, so spaces or non-digits throw
     * NumberFormatException. The cast keeps the low 16 bits: 70000 becomes 4464.
     */
    public final void execute() {
        // Kiểm tra nếu một trong hai ô nhập liệu (leftButton hoặc rightButton) bị bỏ trống
        if (screen.leftButton.getValue().trim().length() == 0 ||
                screen.rightButton.getValue().trim().length() == 0) {

            // Hiện thông báo yêu cầu nhập đầy đủ thông tin
            screen.showNotice("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê");
            return;
        }

        // Gửi yêu cầu thống kê đến server với thông tin vùng miền, dữ liệu ô trái và giá trị số từ ô phải
        ServerClient.getInstance().requestPairFrequency(
                AppState.currentRegion.getValue(),
                screen.leftButton.getValue(),
                (short) Integer.parseInt(screen.rightButton.getValue())
        );
    }
}
