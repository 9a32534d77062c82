/*
 * An abstract font that supplies measuring, drawing and colour, with a greedy word wrapper built
 * on measureWidth. wrap walks the text once and fills each line with whole words until the next
 * word would pass maxWidth. It also breaks at '\n' and cuts a single word that is too wide.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class TextWrapper {
	public abstract int measureWidth(String text);
	
	public abstract int getLineHeight();
	
	public abstract void drawText(Graphics g, String text, int x, int y);
	
	public abstract void setColor(int value);
	
	/**
	 * Only space and newline separate words; a tab counts as part of a word.
	 */
	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\n';
	}
	
	public final Vector wrap(String text, int maxWidth) {
		Vector lines = new Vector();
		int pos = 0;
		int length = text.length();
		
		// Each outer pass emits one line from start to end and leaves pos at the first character
		// of the next line. An empty text gives an empty vector.
		while (pos < length) {
			int start = pos;
			int end = pos;
			
			while (pos < length && !isWhitespace(text.charAt(pos)))
				++pos;
			
			int width;
			if ((width = this.measureWidth(text.substring(start, pos))) > maxWidth) {
				// a single word is too wide: cut it off character by character
				do --pos;
				while ((width -= this.measureWidth(String.valueOf(text.charAt(pos)))) > maxWidth);
				
				// Example: a 130 px word of 10 px letters with maxWidth 100 loses three letters
				// and ends at exactly 100; the cut letters start the next line.
				end = pos;
			} else {
				boolean done = false;
				do {
					int spaceStart = pos;
					
					// Spaces are skipped, and setting end to spaceStart keeps them out of the
					// line.
					while (pos < length && text.charAt(pos) == ' ')
						++pos;
					
					if (pos == length) {
						end = spaceStart;
						done = true;
					} else {
						switch (text.charAt(pos)) {
						case '\n':
							end = spaceStart;
							++pos;
							done = true;
							break;
						default:
							// This check on start..pos only adds the spaces just skipped to the
							// words already on the line.
							if (this.measureWidth(text.substring(start, pos)) > maxWidth) {
								end = spaceStart;
								done = true;
							}
							break;
						}
					}
					
					if (!done) {
						int wordStart = pos;
						
						// The pre-increment is fine because the character at wordStart is known
						// not to be whitespace. If the grown line overflows, pos goes back so that
						// word starts the next line, and the line ends at wordStart, keeping the
						// spaces before it.
						while (++pos < length && !isWhitespace(text.charAt(pos)))
							;
						
						if (this.measureWidth(text.substring(start, pos)) > maxWidth) {
							end = wordStart;
							pos = wordStart;
							done = true;
						}
					}
				} while (!done);
			}
			
			lines.addElement(text.substring(start, end));
		}
		
		return lines;
	}
}
