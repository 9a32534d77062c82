/*
 * Shows an animated loading indicator by cycling eight frames, which a static initializer cuts
 * once from a sprite sheet.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.CanvasHost;

public final class LoadingScreen extends StaticItem {
    private static Image[] frames;
    private int frameIndex = 0;
    private int currentY;

    static {
        try {
            Image sheet = Image.createImage("/loading.png");
            if (frames == null) {
                frames =  new Image[8];
            }

            // the sheet holds 8 square frames side by side
            for(int i = 0; i < 8; ++i) {
                // Frame i is a square whose side is the sheet height, starting at x = i * height,
                // e.g. a 16-pixel-high sheet puts frame 2 at x 32.
                frames[i] = Image.createImage(sheet, sheet.getHeight() * i, 0, sheet.getHeight(), sheet.getHeight(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LoadingScreen() {
        this.height = frames[0].getHeight();
        // Centred vertically: the frame's top sits half of the leftover screen height down.
        this.currentY = this.y = (CanvasHost.getCanvas().screenHeight - this.height) / 2;
        this.x = CanvasHost.getCanvas().screenWidth / 2 - 8;
        this.width = CanvasHost.getCanvas().screenWidth;
        this.fillColor = 13290445;
        this.borderColor = 0;
    }

    public final void paint(Graphics g) {
        g.setClip(this.x, this.y, this.width, this.height);
        // currentY moves halfway toward y on each paint.
        this.currentY += (this.y - this.currentY) / 2;
        g.setClip(this.x, this.currentY, this.width, this.height);
        // Each frame stays for four paints: frameIndex 0 to 31 shifted right by 2 gives frames 0
        // to 7, e.g. 13 gives frame 3. Anchor 20 is TOP | LEFT.
        g.drawImage(frames[this.frameIndex >> 2], this.x, this.currentY + 1, 20);
        ++this.frameIndex;
        if (this.frameIndex > 31) {
            this.frameIndex = 0;
        }

        g.setColor(0);
        Resources.smallFont.drawText(g, "", this.x + 4, this.currentY);
        g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
    }

    public final boolean handlePointer(int[] event) {
        // Pointer events are not acted on; the result is always true.
        return true;
    }
}
