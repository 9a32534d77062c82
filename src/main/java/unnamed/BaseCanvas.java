/*
 * Base panel that starts selected and runs its middle soft key's action when key code 16 arrives.
 */
package unnamed;

/**
 * Base class for canvas widgets with built-in command support
 */
public class BaseCanvas extends Panel {

    public BaseCanvas() {
        this.selected = true;
    }

    public void onLeave() {
    }

    /**
     * Key code 16 returns false even when middleCommand is null; every other key returns true and
     * does nothing else.
     */
    public boolean handleKey(final int keyCode) {
        if (keyCode == 16) {
            if (this.middleCommand != null) {
                this.middleCommand.listener.execute();
            }

            return false;
        } else {
            return true;
        }
    }

    public boolean handlePointer(int[] position) {
        return true;
    }
}
