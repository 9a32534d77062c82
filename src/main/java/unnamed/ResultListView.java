/*
 * Draws a two-column table of weekdays and results, with a 24 px header band, one row per
 * PrizeDay, alternating row colours and text skipped outside the clip.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ResultListView extends BaseCanvas {

	private Vector rows = new Vector();
	private int dateWidth;
	private int resultWidth;
	private int dateX;
	private int resultX;
	private int rowHeight = Resources.mediumFont.getLineHeight() + Resources.smallFont.getLineHeight() + 4;

	public ResultListView() {
		width = core.CanvasHost.getCanvas().screenWidth;
		updateLayout();
	}

	public final void updateLayout() {
		dateWidth = Resources.mediumFont.measureWidth("Ngày");
		resultWidth = Resources.mediumFont.measureWidth(" Kết  quả ");
		// The columns split the width in proportion to the two header widths; e.g. 40 and 80 px on
		// a 240 px view give 80 and 160.
		dateWidth = (dateWidth * width) / (resultWidth + dateWidth);
		resultWidth = width - dateWidth;
		dateX = x + (dateWidth / 2);
		resultX = x + dateWidth;
		height = 24 + (rows.size() * rowHeight);
		setHeight(height);
	}

	public final void addRows(Vector rows) {
		// Height is recomputed from the rows already held plus one rowHeight per new row.
		height = 24 + this.rows.size() * rowHeight;
		for (int i = 0; i < rows.size(); i++) {
			this.rows.addElement(rows.elementAt(i));
			height += rowHeight;
		}
		setHeight(height);
	}

	public final void paint(Graphics g) {
		int dateY = y;

		g.setColor(0xFBF9B3);
		g.setClip(clipLeft, clipTop, clipRight - clipLeft, clipBottom - clipTop);
		// Nothing is drawn when the table lies fully outside the clip.
		if (dateY + height < clipTop || dateY > clipBottom) {
			return;
		}
		if (dateY + 24 > clipTop && dateY < clipBottom) {
			Resources.mediumFont.setColor(0x9E881F);
			String dayText = "Ngày";
			Resources.mediumFont.drawText(g, dayText, dateX, dateY + 4, 1, 0xFBA716, 0, false);
			Resources.mediumFont.drawText(g, "Kết quả", resultX + (resultWidth / 2), dateY + 4, 1, 0xFBA716, 0, false);
		}
		dateY += 24;

		// Needs at least one row; the first row's getCount picks its weekday.
		PrizeDay firstRow = (PrizeDay) rows.elementAt(0);
		int firstWeek = firstRow.getCount();
		final String[] WEEK_DAYS = new String[]{"T2", "T3", "T4", "T5", "T6", "T7", "CN"};

		for (int i = 0; i < rows.size(); i++) {
			// each row is one day earlier than the one above it
			int dayIndex = (7 - i + firstWeek + 42) % 7;
			String dayText = WEEK_DAYS[dayIndex];
			int dateBg = (i % 2) == 0 ? 0xFFFFFF : 0xFCF1D7;
			PrizeDay row = (PrizeDay) rows.elementAt(i);

			g.setColor(dateBg);
			g.fillRect(x, dateY, dateWidth - 1, rowHeight);
			g.setColor((i % 2) == 0 ? 0xE4E3CF : 0xE5D094);
			g.fillRect(x + dateWidth, dateY, resultWidth, rowHeight);

			if (dateY + rowHeight > clipTop && dateY < clipBottom) {
				Resources.mediumFont.drawText(g, dayText, dateX, dateY + 2 + (rowHeight - Resources.mediumFont.getLineHeight()) / 2, 1, 0, 0, false);
			}
			if (dateY + rowHeight > clipTop && dateY < clipBottom) {
				Resources.mediumFont.drawText(g, row.getValue(), resultX + 3, dateY + 2, 0, 0, 0, false);
				Resources.smallFont.drawText(g, row.getLabel(), resultX + 3, dateY + 2 + Resources.mediumFont.getLineHeight(), 0, 0, 0, false);
			}

			dateY += rowHeight;
			// Stops once the next row starts below the clip.
			if (dateY > clipBottom) {
				return;
			}
		}
	}
}
