package unnamed;

final class ShowPrizeCalendarAction implements Action {
    ShowPrizeCalendarAction(PrizeStatsScreen screen) {
    }

    /**
     * Leaves the current screen, then opens special prize stats and requests account info, as a
     * type-5 LotoCell does.
     */
    public final void execute() {
        // Quay lại màn hình trước đó trong ScreenManager
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);

        // Tạo một instance mới để hiển thị thống kê giải đặc biệt
        SpecialPrizeStatsScreen special = new SpecialPrizeStatsScreen();
        ScreenManager.getInstance();
        ScreenManager.showScreen(special);

        // Gửi yêu cầu lấy thông tin tài khoản từ server
        ServerClient.getInstance().requestSpecialPrize();
    }
}
