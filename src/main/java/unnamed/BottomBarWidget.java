/*
 * Draws the footer image along the bottom edge of the screen and turns taps on it into soft-key
 * presses. The constructor and updateLayout place the bar at screen height minus the footer image
 * height, spanning the full width, and paint draws the image at barY while mode is 0.
 * handlePointer splits the width into thirds and hands a key array with the matching key set to
 * the current screen's handleKeys.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;
import core.KuixCanvas;

public final class BottomBarWidget
extends Panel {
    /**
     * Paint draws the image only in mode 0; the constructor sets 0 and nothing in this class
     * changes it.
     */
    private byte mode = 0;
    /**
     * Y at which the image is drawn, copied from y each time the layout is set.
     */
    private int barY;

    public BottomBarWidget(byte style) {
        this.mode = 0;
        this.height = Resources.footerImage.getHeight();
        this.y = CanvasHost.getCanvas().screenHeight - this.height;
        this.barY = this.y;
        this.width = CanvasHost.getCanvas().screenWidth;
    }

    public final void paint(Graphics graphics) {
        // The clip runs 10 pixels past the screen height, so the image is not cut at the bottom
        // edge.
        graphics.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight + 10);
        if (this.mode == 0) {
            graphics.drawImage(Resources.footerImage, 0, this.barY, 20);
        }
    }

    public final void updateLayout() {
        this.width = CanvasHost.getCanvas().screenWidth;
        this.y = CanvasHost.getCanvas().screenHeight - this.height;
        // The footer is rebuilt before barY takes the new y.
        Resources.buildFooter(0);
        this.barY = this.y;
    }

    public final void onLeave() {
    }

    public final boolean handleKey(int keyCode) {
        return true;
    }

    public final boolean handlePointer(int[] event) {
        // Only events whose first entry is 20 are acted on; any other event is still reported as
        // handled. event[1] is compared against thirds of the screen width, so it is the tap's
        // horizontal position.
        if (event[0] != 20) return true;
        // map a tap on the bar to the left, right or middle soft key
        boolean[] keys = new boolean[KuixCanvas.KEY_SLOTS];
        // The left third maps to key 17, when the screen, its focused panel or its open dialog has one.
        if ((((ItemScreen)ScreenManager.currentScreen).leftCommand != null || ScreenManager.currentScreen.focusedItem() != null && ((Panel)ScreenManager.currentScreen.focusedItem()).leftCommand != null || ScreenManager.currentScreen.dialogActions != null) && event[1] < CanvasHost.getCanvas().screenWidth / 3) {
            keys[17] = true;
        }
        // The right third: x above two thirds of the width, e.g. above 160 on a 240-wide screen,
        // when the screen, its focused panel or its dialog has a right command.
        if ((((ItemScreen)ScreenManager.currentScreen).rightCommand != null || ScreenManager.currentScreen.focusedItem() != null && ((Panel)ScreenManager.currentScreen.focusedItem()).rightCommand != null || ScreenManager.currentScreen.dialogRightCommand != null) && event[1] > (CanvasHost.getCanvas().screenWidth << 1) / 3) {
            keys[18] = true;
        }
        // The middle key needs x strictly between the two thirds, 80 and 160 on a 240-wide screen;
        // an x exactly on a boundary presses nothing, and dialogs add no middle case.
        if ((((ItemScreen)ScreenManager.currentScreen).middleCommand != null || ScreenManager.currentScreen.focusedItem() != null && ((Panel)ScreenManager.currentScreen.focusedItem()).middleCommand != null) && event[1] > CanvasHost.getCanvas().screenWidth / 3 && event[1] < (CanvasHost.getCanvas().screenWidth << 1) / 3) {
            keys[16] = true;
        }
        // Pressed keys go in the first array; the second array of the same size stays all false
        // and the third argument is a single zero.
        ScreenManager.currentScreen.handleKeys(keys, new boolean[KuixCanvas.KEY_SLOTS], new int[]{0});
        return true;
    }
}
