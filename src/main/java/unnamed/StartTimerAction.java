package unnamed;

final class StartTimerAction
implements Action {
    private final TimerScreen screen;

    StartTimerAction(TimerScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        ServerClient client = ServerClient.getInstance();
        // Sends request 36 and sets running. StopTimerAction sends 100.
        client.sendCancelRequest(36);
        this.screen.running = true;
    }
}
