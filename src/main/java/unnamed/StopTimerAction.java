package unnamed;

final class StopTimerAction
implements Action {
    private final LotteryGuideScreen screen;

    StopTimerAction(LotteryGuideScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ServerClient client = ServerClient.getInstance();
        // Sends request 100 and clears running. StartTimerAction sends 36 and sets it.
        client.sendActivationCode(100);
        this.screen.running = false;
    }
}
