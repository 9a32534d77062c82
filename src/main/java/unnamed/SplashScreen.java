/*
 * Builds the start screen: the "/bkg.png" picture centred vertically across the full width, a
 * loading bar 10 px below it, the same background colour, and an exit soft key.
 */
package unnamed;

import core.CanvasHost;

import javax.microedition.lcdui.Image;

public final class SplashScreen extends ItemScreen {
	public SplashScreen() {
		int top = 0;
		
		try {
			Image background = Image.createImage("/bkg.png");
			top = CanvasHost.getCanvas().screenHeight / 2 - background.getHeight() / 2;
			ImageItem item;
			(item = new ImageItem(background, 0, top)).setFillColor(9240832);
			item.setBorderColor(9240832);
			item.width = CanvasHost.getCanvas().screenWidth;
			this.addItem(item);
			top += background.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.addItem(new LoadingBar(top + 10));
		this.backgroundColor = 9240832;
		if (this.leftCommand == null)
			this.leftCommand = new SoftKey("Thoát", new SplashExitAction(this));
	}
}
