package unnamed;

import core.KuixMIDlet;

final class DestroyAppAction implements Action {
    DestroyAppAction(ExitConfirmAction action) {
    }

    /**
     * Ends the application; the argument is ignored.
     */
    public final void execute() {
        // Gọi phương thức destroyImpl trên đối tượng KuixMIDlet (đối tượng chính của ứng dụng MIDlet)
        KuixMIDlet.getDefault().destroyImpl();
    }
}
