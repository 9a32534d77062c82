/*
 * A bordered panel holding one small InputField, with a label before it and, for some kinds, a
 * unit word after it. The kind byte picks the texts, the size argument given to the input and its
 * default value. updateLayout computes the geometry and builds a strip image from the date
 * picture. paint redraws the frame, the box and the texts around the input, and keys and pointer
 * taps are passed on to the inner input.
 */
package unnamed;

import core.CanvasHost;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DateInputField extends Panel {
	private InputField input;
	private byte kind;
	private String label = "";
	private String suffix = "";
	private int inputX = 0;
	private int inputWidth = 10;
	
	/**
	 * Height is fixed at 35. setText and getValue rely on the input that updateLayout creates
	 * here, so they only work after construction.
	 */
	public DateInputField(int x, int y, int width, byte kind) {
		super(x, y, width, 35, true);
		this.kind = kind;
		// Creates the input.
		this.updateLayout();
		this.setSelectedFillColor(6513507);
	}
	
	public final void updateLayout() {
		// Width spans the screen minus the left margin on both sides and one pixel; e.g. screen
		// 240 and x 5 gives 240 - 10 - 1 = 229.
		this.width = CanvasHost.getCanvas().screenWidth - (this.x << 1) - 1;
		int inputSize = 2;
		// Kinds 1 to 3 set the label, the suffix and the input position. Any other kind keeps the
		// previous inputX and inputWidth (0 and 10 at first) and size 2.
		if (this.kind == 1) {
			this.label = "Cặp số:";
			this.inputX = Resources.mediumFont.measureWidth(this.label) + this.x + 13;
			this.inputWidth = this.width - this.inputX - 10;
		} else if (this.kind == 2) {
			inputSize = 3;
			this.suffix = "lượt XS qua";
			this.inputX = Resources.mediumFont.measureWidth(this.label) + this.x + 13;
			int suffixWidth = Resources.mediumFont.measureWidth(this.suffix);
			this.inputWidth = this.width - this.inputX - suffixWidth - 20;
			// If less than 35 px remain, the shorter word is shown and the input still gets 35 px.
			if (this.inputWidth < 35) {
				this.suffix = "lượt";
				Resources.mediumFont.measureWidth(this.suffix);
				this.inputWidth = 35;
			}
		} else if (this.kind == 3) {
			inputSize = 2;
			this.label = "Cầu";
			this.suffix = "ngày";
			this.inputX = Resources.mediumFont.measureWidth(this.label) + this.x + 13;
			int suffixWidth = Resources.mediumFont.measureWidth(this.suffix);
			this.inputWidth = this.width - this.inputX - suffixWidth - 20;
			if (this.inputWidth < 35) {
				this.suffix = "ngày";
				Resources.mediumFont.measureWidth(this.suffix);
				this.inputWidth = 35;
			}
		}
		
		// The input is created only on the first call, so later layout passes keep the user's
		// text. Kinds without a listed default start with an empty text.
		if (this.input == null) {
			this.input = new InputField("", inputSize, 1);
			if (this.kind == 3) {
				this.input.setText("3");
			} else if (this.kind == 5) {
				this.input.setText("00");
			} else if (this.kind == 2) {
				this.input.setText("10");
			} else if (this.kind == 1) {
				this.input.setText("00");
			}
		}
		
		// The input sits 5 px below the top here, but paint moves it to 7 px. Its height is the
		// panel's 35 minus 14, i.e. 21.
		this.input.setBounds(this.inputX, this.y + 5, this.inputWidth, this.height - 14);
		// Draws the date picture once at every column, one pixel apart, so the strip covers the
		// full panel width; anchor 20 is TOP|LEFT.
		this.icon = Image.createImage(this.width, Resources.datePicture.getHeight());
		Graphics graphics = this.icon.getGraphics();
		
		for (int column = 0; column < this.width; ++column)
			graphics.drawImage(Resources.datePicture, column, 0, 20);
	}
	
	public final String getValue() {
		return this.input.getText();
	}
	
	public final void setText(String text) {
		this.input.setText(text);
	}
	
	public final void paint(Graphics g) {
		// Skips all drawing when the panel starts below the visible clip bottom.
		if (this.y > this.clipBottom)
			return;
		
		g.setClip(this.x, this.y, this.width, this.height);
		g.setColor(16381617);
		g.fillRoundRect(this.x, this.y, this.width, 10, 7, 7);
		if (this.icon != null) {
			// Bottom-aligns the strip inside the panel. Without a strip, a plain fill and a bottom
			// line are drawn instead.
			g.drawImage(this.icon, this.x, this.y + this.height - this.icon.getHeight(), 20);
		} else {
			g.fillRect(this.x, this.y + 9, this.width, this.height - 9);
			g.setColor(10455072);
			g.drawLine(this.x, this.y + this.height - 1, this.x + this.width, this.y + this.height - 1);
		}
		
		int inputY = this.y + 7;
		// Moves the input to its place again on every paint and sets its listener to the screen
		// that is current now.
		this.input.setBounds(this.inputX, inputY, this.inputWidth, this.height - 14);
		this.input.listener = ScreenManager.currentScreen;
		g.setColor(16777215);
		// White-filled rounded box with an outline, 3 px wider than the input on each side and 1
		// px taller at the top and bottom.
		g.fillRoundRect(this.input.x - 3, this.input.y - 1, this.input.width + 6, this.input.height + 2, 5, 5);
		g.setColor(2236962);
		g.drawRoundRect(this.input.x - 3, this.input.y - 1, this.input.width + 6, this.input.height + 2, 5, 5);
		// Centres one text line vertically; e.g. height 35 and line height 15 give an offset of
		// 10.
		int textTop = (this.height - Resources.mediumFont.getLineHeight()) / 2;
		Resources.mediumFont.drawText(g, this.label, this.x + 5, this.y + textTop, 0, 10520352, 0, false);
		// Only kinds 2 and 3 draw the suffix, at x + 8 + inputX + the input's width.
		if (this.kind == 2)
			Resources.mediumFont.drawText(g, this.suffix, this.x + 8 + this.inputX + this.input.width, this.y + textTop, 0,
					10520352, 0, false);
		else if (this.kind == 3)
			Resources.mediumFont.drawText(g, this.suffix, this.x + 8 + this.inputX + this.input.width, this.y + textTop, 0,
					10520352, 0, false);
		
		this.input.paint(g);
	}
	
	/**
	 * Lets the input leave first, then copies this panel's focus onto it.
	 */
	public final void onLeave() {
		this.input.onLeave();
		this.input.setFocused(this.isFocused());
	}
	
	public final boolean handleKey(int keyCode) {
		// Key codes 12 and 13 clear the input's focus before the key is passed on. The input's own
		// result is returned.
		if (keyCode == 12 || keyCode == 13)
			this.input.setFocused(false);
		
		return this.input.handleKey(keyCode);
	}
	
	public final boolean handlePointer(int[] touch) {
		// A tap first notifies an ItemScreen listener, then activates the input, and is always
		// reported as handled.
		if (this.listener != null)
			if (this.listener instanceof ItemScreen)
				((ItemScreen) this.listener).isSelectable(this);
		
		this.input.activate();
		return true;
	}
}
