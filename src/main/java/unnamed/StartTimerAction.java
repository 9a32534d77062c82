package unnamed;

final class StartTimerAction
implements Action {
    private final LotteryGuideScreen screen;

    StartTimerAction(LotteryGuideScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ServerClient client = ServerClient.getInstance();
        // Sends request 36 and sets running. StopTimerAction sends 100.
        client.sendActivationCode(36);
        this.screen.running = true;
    }
}
