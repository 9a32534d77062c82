/*
 * A two-column table of DateInfo rows, with a label column, a value column and an optional wrapped
 * title above a 24 px header row. The type byte picks the header texts and how rows are measured.
 * Types 0 and 5 use one fixed 21 px line per row, while the other types wrap each row's detail
 * into 17 px lines plus 4. updateLayout and setRows sum the same heights that paint advances
 * through, and pass the total to setHeight.
 */
package unnamed;

import core.CanvasHost;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TableView extends BaseCanvas {
	private Vector rows = new Vector();
	private byte type;
	private int labelX;
	private int valueX;
	private int labelWidth;
	private int valueWidth;
	private Vector headerLines = new Vector();
	
	public TableView(int x, int width, byte type) {
		this.type = type;
		this.width = width;
		this.x = x;
		this.updateLayout();
	}
	
	/**
	 * Recomputes the width from the screen, then the column widths, the title lines and the total
	 * height, rewrapping every stored row at the new value width.
	 */
	public final void updateLayout() {
		this.width = CanvasHost.getCanvas().screenWidth - (this.x << 1) - 1;
		if (this.type == 0) {
			this.labelWidth = Resources.mediumFont.measureWidth("Lượt");
			this.valueWidth = Resources.mediumFont.measureWidth("Tần suất");
			// Splits the width in proportion to the two header words; e.g. word widths 30 and 60
			// with a table width of 180 give 30*180/90 = 60 for labels and 120 for values.
			this.labelWidth = this.labelWidth * this.width / (this.valueWidth + this.labelWidth);
			this.valueWidth = this.width - this.labelWidth;
			// labelX and valueX are the column centres, used as text x positions in paint.
			this.labelX = this.x + this.labelWidth / 2;
			this.valueX = this.x + this.labelWidth + this.valueWidth / 2;
		} else if (this.type == 5) {
			this.labelWidth = Resources.mediumFont.measureWidth("Cặp số");
			this.valueWidth = Resources.mediumFont.measureWidth("Số lần về");
			this.labelWidth = this.labelWidth * this.width / (this.valueWidth + this.labelWidth);
			this.valueWidth = this.width - this.labelWidth;
			this.labelX = this.x + this.labelWidth / 2;
			this.valueX = this.x + this.labelWidth + this.valueWidth / 2;
		} else {
			// Other types use a label column just wide enough for "Lượt" plus 4 px and give the
			// rest to values. Types 1 to 4 also get a wrapped title; any other type keeps the
			// previous title lines.
			this.labelWidth = Resources.mediumFont.measureWidth("Lượt") + 4;
			this.valueWidth = this.width - this.labelWidth;
			this.labelX = this.x + this.labelWidth / 2;
			this.valueX = this.x + this.labelWidth + this.valueWidth / 2;
			if (this.type == 1) {
				this.headerLines = Resources.mediumFont.wrap("Giải đặc biệt về nhiều nhất", this.width - 10);
			} else if (this.type == 2) {
				this.headerLines = Resources.mediumFont.wrap("Giải đặc biệt về ít nhất", this.width - 10);
			} else if (this.type == 3) {
				this.headerLines = Resources.mediumFont.wrap("Cặp số cuối về nhiều nhất", this.width - 10);
			} else if (this.type == 4) {
				this.headerLines = Resources.mediumFont.wrap("Cặp số cuối về ít nhất", this.width - 10);
			}
		}
		
		// Base height is the title lines times the line height plus 13 and 11, i.e. 24 for the
		// header band; e.g. 2 lines of 17 give 58.
		this.height = this.headerLines.size() * Resources.mediumFont.getLineHeight() + 13 + 11;
		
		try {
			if (this.type != 0 && this.type != 5) {
				// Each wrapped row adds 17 px per line plus 4, the same step paint uses; e.g. a
				// detail wrapped into 3 lines adds 55.
				for (int i = 0; i < this.rows.size(); ++i) {
					DateInfo info;
					(info = (DateInfo) this.rows.elementAt(i))
							.setChildren(Resources.mediumFont.wrap(info.getDetail(), this.valueWidth));
					this.height += 17 * info.getChildren().size() + 4;
				}
			} else {
				// Types 0 and 5 add 21 px per row, as setRows and paint do.
				this.height += 21 * this.rows.size();
			}
		} catch (Exception e) {
			// An exception, such as a row that is not a DateInfo, is printed and leaves the height
			// partly summed; setHeight still runs with that value.
			e.printStackTrace();
		}
		
		this.setHeight(this.height);
	}
	
	/**
	 * Sets height to 13 without calling setHeight; the next setRows recomputes the base height
	 * because the list is empty.
	 */
	public final void clearRows() {
		this.rows.removeAllElements();
		this.height = 13;
	}
	
	public final void setRows(Vector newRows) {
		// Rows already there keep their share of the height.
		if (this.rows.isEmpty())
			this.height = this.headerLines.size() * Resources.mediumFont.getLineHeight() + 13 + 11;
		
		try {
			// Wraps each new row's detail at the current value width before storing it, so paint
			// finds the same lines that were counted here.
			if (this.type != 0 && this.type != 5) {
				for (int i = 0; i < newRows.size(); ++i) {
					DateInfo info;
					(info = (DateInfo) newRows.elementAt(i))
							.setChildren(Resources.mediumFont.wrap(info.getDetail(), this.valueWidth));
					this.rows.addElement(info);
					this.height += 17 * info.getChildren().size() + 4;
				}
			} else {
				for (int i = 0; i < newRows.size(); ++i) {
					this.rows.addElement(newRows.elementAt(i));
					this.height += 21;
				}
			}
			
			// If an exception stops the loop part-way, setHeight is skipped, but the rows added
			// before it stay stored.
			this.setHeight(this.height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Draws the title, the header row and then the rows from top to bottom, moving a running top
	 * down by the same amounts the height was built from, and stops once top passes clipBottom.
	 */
	public final void paint(Graphics g) {
		int top = this.y;
		g.setColor(16513459);
		g.setClip(this.clipLeft, this.clipTop, this.clipRight - this.clipLeft, this.clipBottom - this.clipTop);
		if (top + this.height >= this.clipTop && top <= this.clipBottom) {
			// The 24 px header band starts below the title lines, at 17 px per line plus 3.
			g.fillRect(this.x, this.headerLines.isEmpty() ? this.y : this.y + this.headerLines.size() * 17 + 3, this.width, 24);
			
			int i;
			for (i = 0; i < this.headerLines.size(); ++i) {
				Resources.mediumFont.drawText(g, (String) this.headerLines.elementAt(i), this.x + this.width / 2,
						top + 4, 1, 16777215, 0, false);
				top += 17;
			}
			
			// The 3 px gap is added only when a title was drawn.
			if (top > this.y)
				top += 3;
			
			if (top + 24 > this.clipTop && top < this.clipBottom) {
				Resources.mediumFont.setColor(10389535);
				// Type 5 shows its own header words; all other types show "Lượt" and "Tần suất".
				if (this.type == 5) {
					Resources.mediumFont.drawText(g, "Cặp số", this.labelX, top + 4, 1, 0, 0, false);
					Resources.mediumFont.drawText(g, "Số lần về", this.valueX, top + 4, 1, 0, 0, false);
				} else {
					Resources.mediumFont.drawText(g, "Lượt", this.labelX, top + 4, 1, 0, 0, false);
					Resources.mediumFont.drawText(g, "Tần suất", this.valueX, top + 4, 1, 0, 0, false);
				}
			}
			
			top += 24;
			
			for (i = 0; i < this.rows.size(); ++i) {
				int rowHeight = 21;
				// Rows alternate between two shades by index parity, with separate shades for the
				// label and value cells.
				int rowColor = i % 2 == 0 ? 16777215 : 16576983;
				DateInfo info = (DateInfo) this.rows.elementAt(i);
				g.setColor(rowColor);
				// Wrapped types size each row by its line count, e.g. 2 lines give 2*17+4 = 38;
				// the fixed types use 21.
				if (this.type != 0 && this.type != 5)
					g.fillRect(this.x, top, this.labelWidth - 1, rowHeight = info.getChildren().size() * 17 + 4);
				else
					g.fillRect(this.x, top, this.labelWidth - 1, 21);
				
				g.setColor(i % 2 == 0 ? 15000527 : 15061140);
				g.fillRect(this.x + this.labelWidth, top, this.valueWidth, rowHeight);
				// Centres the label vertically at 2 + (rowHeight - 19)/2; e.g. 38 gives 2 + 9 =
				// 11.
				if (top + rowHeight > this.clipTop && top < this.clipBottom)
					Resources.mediumFont.drawText(g, info.getName(), this.labelX, top + 2 + (rowHeight - 19) / 2, 1, 0, 0,
							false);
				
				int line;
				if (this.type != 0 && this.type != 5) {
					for (line = 0; line < info.getChildren().size(); ++line) {
						if (top + rowHeight > this.clipTop && top < this.clipBottom)
							Resources.mediumFont.drawText(g, (String) info.getChildren().elementAt(line), this.valueX,
									top + 2, 1, 0, 0, false);
						
						top += 17;
						// Stops drawing a tall row's lines once they fall below the clip; the
						// check after the +4 then ends the row loop too.
						if (top > this.clipBottom)
							break;
					}
				} else {
					if (top + rowHeight > this.clipTop && top < this.clipBottom)
						Resources.mediumFont.drawText(g, info.getDetail(), this.valueX, top + 2, 1, 0, 0, false);
					
					// Fixed rows advance 17 plus 4, i.e. 21, the same amount added per row to the
					// height.
					top += 17;
				}
				
				top += 4;
				if (top > this.clipBottom)
					break;
			}
		}
	}
}
