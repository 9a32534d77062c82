/*
 * Builds the main menu screen from a header, an optional background picture, a filled bottom band
 * and a grid of icon cells that receives focus. onLayout fills the shared AppState.regionList with
 * one titled icon per menu entry, choosing the icon source by screen width, and rebuildMenu turns
 * that list into grid cells. update resizes the picture and band to the current screen size after
 * the base relayout.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class MainMenuScreen extends ItemScreen {

	private ItemGrid menuGrid;
	private ImageItem background;
	private PixelBuffer footer;
	/**
	 * One title per grid cell; icon i+1 under /icon50/ belongs to title i.
	 */
	private String[] menuTitles = new String[]{"Trực tiếp", "Sổ kết quả", "Soi cầu", "Tần suất", "Cặp về nhiều nhất-ít nhất", "Giải đặc biệt", "Cặp số", "Tra cứu", "Hướng dẫn"};

	public MainMenuScreen() {
		header = new ResultBanner((byte) 99);
		header.setText(new StringBuffer().append("XS ").append(AppState.currentRegion.getName()).toString());
		// The grid starts 10 px below the header.
		int gridTop = 0 + (header.getHeight() + 10);
		try {
			Image bgImg = Image.createImage("/bkg.png");
			// The picture's bottom sits 10 px above the footer image; a load failure skips the
			// picture silently.
			int bgTop = (core.CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight()) - 10 - bgImg.getHeight();
			background = new ImageItem(bgImg, 0, bgTop);
			background.setFillColor(0x910000);
			background.setBorderColor(0x910000);
			background.drawBackground = true;
			background.setClipRight(core.CanvasHost.getCanvas().screenWidth);
			background.width = core.CanvasHost.getCanvas().screenWidth;
			addItem(background);
		} catch (Exception e) {
		}
		footer = new PixelBuffer(0, (core.CanvasHost.getCanvas().screenHeight / 2) + 10, core.CanvasHost.getCanvas().screenWidth, (core.CanvasHost.getCanvas().screenHeight / 2) - Resources.footerImage.getHeight());
		footer.fill(0x90CE0202);
		addItem(footer);

		// Three columns, e.g. 240 px wide gives 80 px cells, each 85 px tall.
		int cellWidth = core.CanvasHost.getCanvas().screenWidth / 3;
		int cellHeight = 85;
		menuGrid = new ItemGrid(0, gridTop, core.CanvasHost.getCanvas().screenWidth, (core.CanvasHost.getCanvas().screenHeight - gridTop) - Resources.footerImage.getHeight(), cellWidth, cellHeight);
		menuGrid.startScroll(true);
		menuGrid.setSelectedFillColor(0x910000);
		// onLayout already ends with rebuildMenu, which creates the cells, so the next rebuildMenu
		// call only reassigns their icons.
		onLayout();
		rebuildMenu();
		// The header is added last so it paints over the grid and is hit-tested first.
		addItem(menuGrid);
		addItem(header);
		// Gives the grid focus if its selected flag is set.
		isSelectable(menuGrid);
		backgroundColor = 0x6E0000;

		if (leftCommand == null) {
			leftCommand = new SoftKey("Menu", new MainMenuAction(this));
		}
		rightCommand = new SoftKey("Exit", new ExitConfirmAction(this));
	}

	public final void update() {
		super.update();
		background.setClipRight(core.CanvasHost.getCanvas().screenWidth);
		background.width = core.CanvasHost.getCanvas().screenWidth;
		footer.resize(core.CanvasHost.getCanvas().screenWidth, (core.CanvasHost.getCanvas().screenHeight / 2) - Resources.footerImage.getHeight());
	}

	public final void onLayout() {
		AppState.regionList.removeAllElements();

		// Screens 176 px and wider read the icons straight from resources.
		if (core.CanvasHost.getCanvas().screenWidth >= 176) {
			loadMenuItems();
		} else {
			// small screens keep the icons in a record store cache
			if (!restoreCachedIcons()) {
				// On a cache miss the icons plus the focus image are written and then read back;
				// if that read also fails, the icons come from resources.
				Vector vec = new Vector();
				for (int i = 0; i < menuTitles.length; i++) {
					try {
						vec.addElement(Image.createImage(new StringBuffer().append("/icon50/").append(i + 1).append(".png").toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				vec.addElement(Resources.focusImage);
				RmsStorage.saveImages(vec, 34);
				// A failed read can leave a partial list, so it is cleared before the cache is read
				// again and before loading from resources.
				AppState.regionList.removeAllElements();
				if (!restoreCachedIcons()) {
					AppState.regionList.removeAllElements();
					loadMenuItems();
				}
			}
		}
		rebuildMenu();
	}

	private void loadMenuItems() {
		for (int i = 0; i < menuTitles.length; i++) {
			NamedValue item = new NamedValue(menuTitles[i], null);
			try {
				item.setValue(Image.createImage(new StringBuffer().append("/icon50/").append(i + 1).append(".png").toString()));
				AppState.regionList.addElement(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Expects one cached image per title followed by the focus image; if the focus image is
	 * missing, elementAt throws and the method returns false, possibly after some entries were
	 * already added.
	 */
	private boolean restoreCachedIcons() {
		Vector imgs = RmsStorage.loadImages();
		if (imgs.size() > 0) {
			try {
				int i;
				for (i = 0; i < menuTitles.length; i++) {
					NamedValue item = new NamedValue(menuTitles[i], null);
					try {
						item.setValue((Image) imgs.elementAt(i));
						AppState.regionList.addElement(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// the image after the menu icons is the focus image
				Resources.focusImage = (Image) imgs.elementAt(i);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	private void rebuildMenu() {
		// first call creates the cells, later calls only swap their icons
		boolean create = menuGrid.getItemCount() == 0;
		for (int i = 0; i < AppState.regionList.size(); i++) {
			NamedValue value = (NamedValue) AppState.regionList.elementAt(i);
			if (create) {
				LotoCell cell = new LotoCell(value, (byte) i);
				menuGrid.addItem(cell);
			} else {
				// Update mode assumes the grid already holds a cell for every list entry, in the
				// same order.
				LotoCell cell = (LotoCell) menuGrid.getItem(i);
				Image img = (Image) value.getValue();
				cell.icon = img;
			}
		}
	}
}
