package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Pixel helpers for images.
 */
public final class ImageUtils {
	/** The image's ARGB pixels scaled to width x height (nearest pixel), row by row. */
	public static int[] resizeToRgb(Image image, int width, int height, int background, boolean keepAlpha) {
		int srcWidth = image.getWidth();
		int srcHeight = image.getHeight();
		int[] src = new int[srcWidth * srcHeight];
		image.getRGB(src, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		
		int[] result = new int[width * height];
		for (int row = 0; row < height; ++row) {
			int srcRow = row * srcHeight / height * srcWidth;
			for (int column = 0; column < width; ++column) {
				result[row * width + column] = src[srcRow + column * srcWidth / width];
			}
		}
		return result;
	}
}
