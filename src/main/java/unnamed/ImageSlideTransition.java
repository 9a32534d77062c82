/*
 * Slides a new image over an old one: setImages sets a start offset of one full width or height,
 * chosen by the BitFlags direction, and each drawStep halves it, draws the old image fixed and the
 * new one at the offset, and returns true once both offsets are zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageSlideTransition {

    public void setImages(Image from, Image to) {
        fromImage = from;
        toImage = to;
        offsetX = 0;
        offsetY = 0;
        if (direction.isLocked()) {
            offsetX = -to.getWidth();
        } else if (direction.isChecked()) {
            offsetX = to.getWidth();
        } else if (direction.isActive()) {
            offsetY = -to.getHeight();
        } else if (direction.isHidden()) {
            offsetY = to.getHeight();
        }
    }

    /**
     * Java integer division rounds toward zero, so a 240-pixel start ends on the eighth call: 120,
     * 60, 30, 15, 7, 3, 1, 0.
     */
    public boolean drawStep(Graphics graphics) {
        offsetX /= 2;
        offsetY /= 2;
        graphics.drawImage(fromImage, 0, 0, 0);
        graphics.drawImage(toImage, offsetX, offsetY, 0);
        if (offsetX == 0 && offsetY == 0) {
            return true;
        } else {
            return false;
        }
    }

    public ImageSlideTransition(BitFlags bitFlags) {
        direction = bitFlags;
    }

    private BitFlags direction;
    protected Image fromImage;
    protected Image toImage;
    private int offsetX;
    private int offsetY;
}
