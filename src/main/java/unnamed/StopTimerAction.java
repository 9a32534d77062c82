package unnamed;

final class StopTimerAction
implements Action {
    private final TimerScreen screen;

    StopTimerAction(TimerScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        ServerClient client = ServerClient.getInstance();
        // Sends request 100 and clears running. StartTimerAction sends 36 and sets it.
        client.sendCancelRequest(100);
        this.screen.running = false;
    }
}
