package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.CanvasHost;

/**
 * Static images, fonts and background colour shared by all screens.
 */
public final class Resources {
    public static Image datePicture;
    public static Image footerImage;
    public static Image focusImage;
    public static Image arrowImage;
    public static int background = 16777215;
    public static BitmapFont mediumFont;
    public static BitmapFont smallFont;

    public static void loadImages() {

        // A failed load skips the rest. If datept.png fails, focusImage and arrowImage stay null
        // and the footer is not built.
        try {
            datePicture = Image.createImage("/datept.png");
            focusImage = Image.createImage("/icon50/focus.png");
            arrowImage = Image.createImage("/arrow.png");
            buildFooter(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument n is not used.
     */
    public static void buildFooter(int n) {
        try {
            // Create temporary footer image
            Image tempFooter = Image.createImage("/footer_back.png");

            // Create final footer image and get its graphics context
            footerImage = Image.createImage(CanvasHost.getCanvas().screenWidth, tempFooter.getHeight());
            // The image spans the canvas width and takes the tile's height.
            Graphics graphics = footerImage.getGraphics();

            // Tile the original footer image across the new image
            for (int i = 0; i < CanvasHost.getCanvas().screenWidth; i++) {
                // The tile is drawn at every x, one pixel apart. Anchor 20 is TOP|LEFT.
                graphics.drawImage(tempFooter, i, 0, 20);
            }
        } catch (Exception e) {
            // Ignore image loading errors
        }

        // The background is reset to white even if the footer fails to build.
        background = 16777215; // 0xFFFFFF in decimal (white color)
    }

    /**
     * Fonts must be loaded before panels that measure or wrap text are constructed.
     */
    public static void loadFonts() {
        mediumFont = new BitmapFont("/medium.pak");
        smallFont = new BitmapFont("/small.pak");
    }
}
