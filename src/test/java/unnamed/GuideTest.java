package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;
import core.CanvasHost;

/** "Hướng dẫn": the guide text, read down to its last line, and back; the markup its labels are made of. */
public class GuideTest {
	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
	}

	@Test
	public void guideScrollsToItsLastLineAndGoesBack() throws Exception {
		AppDriver.resize(240, 320);
		AppDriver.openMenuCell(8);
		AppDriver.waitForScreen(GuideScreen.class);
		ItemScreen guide = AppDriver.screen();
		assertEquals("Hướng dẫn", AppDriver.field(guide.header, "text"));
		Panel list = (Panel) guide.focusedItem();
		Vector labels = (Vector) AppDriver.field(list, "items");
		assertEquals(13, labels.size());

		for (int i = 0; i < 40; i++) {
			AppDriver.pressBriefly(AppDriver.DOWN);
		}
		AppDriver.frames(5);
		TextLabel last = (TextLabel) labels.lastElement();
		assertTrue(last.y + last.height <= list.y + list.height);
		// the last line of the last entry (white text) is painted inside the list
		Image shot = Image.createImage(CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
		guide.paint(shot.getGraphics());
		int top = last.y + last.height - Resources.mediumFont.getLineHeight() - 4, white = 0;
		int[] row = new int[shot.getWidth()];
		for (int y = top; y < last.y + last.height - 4; y++) {
			shot.getRGB(row, 0, row.length, 0, y, row.length, 1);
			for (int x = 0; x < row.length; x++) {
				white += (row[x] & 0xffffff) == 0xffffff ? 1 : 0;
			}
		}
		assertTrue("white pixels on the last line: " + white, white > 20);

		assertEquals("Trở lại", guide.leftCommand.label);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	/** Each laid-out piece as its text and colour, e.g. [a 1, b 290559]. */
	private static String pieces(String markup, int width) throws Exception {
		Vector lines = (Vector) AppDriver.field(new RichTextLayout(markup, 0, 0, 0, 0, width), "lines");
		Vector pieces = new Vector();
		for (int i = 0; i < lines.size(); i++) {
			ServerInfo line = (ServerInfo) lines.elementAt(i);
			pieces.addElement(line.title + " " + line.code);
		}
		return pieces.toString();
	}

	@Test(timeout = 30000)
	public void markupWithNestedOrOpenTagsAndWrappedSpacesIsLaidOut() throws Exception {
		// a tag inside another, then the outer one closed: the text after it is plain again
		assertEquals("[a 1, b 290559, c 1, e 14352384, f 0, g 0]", pieces("<color=1>a<b>b</b>c</color><r>e</r>f<s>g</s>", 1000));
		// a last tag never closed
		assertEquals("[x 0, abc 0]", pieces("x<b>abc", 1000));
		// a row wrapped where only its last character, a space, no longer fits
		assertEquals("[aaaa 0, aaaa 0]", pieces("aaaa aaaa ", Resources.mediumFont.measureWidth("aaaa ") + 5));
	}
}
