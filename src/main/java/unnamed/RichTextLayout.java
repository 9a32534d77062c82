/*
 * Turns a small markup string into positioned text pieces and draws them. parseMarkup splits the
 * text at tags into DataItem segments, each holding an OffsetHolder whose offsetX carries the
 * colour from r, b or color=N and whose offsetY carries the l or s index, with a stack for tags
 * opened inside others. layoutLines then word-wraps the segments into ServerInfo pieces, keeping x
 * in size, y in level, text in title and colour in code, either flowing left to right or centred
 * row by row. paint draws those pieces with the medium font, shifted by a scroll offset.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class RichTextLayout {

    /**
     * Layout runs once, here. x is where the first piece starts, left is where every wrapped or
     * new line starts, and the right edge is left plus areaWidth. An alignment other than 0 or 1
     * leaves lines empty.
     */
    public RichTextLayout(String markup, int align, int x, int top, int left, int areaWidth) {
        segments = new Vector();
        alignment = 0;
        text = markup;
        alignment = align;
        parseMarkup();
        // the top argument is not used, layout always starts at y = 0
        layoutLines(x, 0, left, areaWidth);
    }

    /**
     * Pieces are stored in non-decreasing y order, so the loop can stop at the first one whose
     * shifted y passes the top of the footer. Pieces whose shifted y is negative are skipped, but
     * the loop goes on. Example: on a screen 320 high with a 30-pixel footer and offsetY -10, a
     * piece at level 300 draws at 290, and one at 301 ends the loop.
     */
    public final void paint(Graphics g, int offsetY) {
        String s;
        for (int j = 0; j < lines.size(); j++) {
            ServerInfo lineItem = (ServerInfo) lines.elementAt(j);
            if (offsetY + lineItem.level >
                    CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight()) {
                break;
            }
            if (offsetY + lineItem.level >= 0) {
                s = lineItem.title;
                Resources.mediumFont.drawText(g, s, lineItem.size, offsetY + lineItem.level, 0, lineItem.code, 0, false);
            }
        }
    }

    /**
     * Prints the number of laid-out pieces to standard output.
     */
    public final void dumpSize() {
        System.out.println((new StringBuffer()).append("size=").append(lines.size()).toString());
        for (int i = 0; i < lines.size(); i++) {
            lines.elementAt(i);
        }
    }

    /**
     * Both modes share one scheme. Each segment's label is split at newlines, and a part that fits
     * on the current row becomes one piece. A part that does not fit is cut at a space: the head
     * is placed, and the rest is carried to the next row as the same part. Any exception ends
     * layout and keeps the pieces already made.
     */
    private void layoutLines(int x, int y, int left, int areaWidth) {
        int right = left + areaWidth;
        if (alignment == 0) {
            try {
                boolean pending = false;
                String remainder = "";
                lastX = x;
                for (int segIndex = 0; segIndex < segments.size(); segIndex++) {
                    DataItem txSegment = (DataItem) segments.elementAt(segIndex);
                    String line;
                    String parts[] = StringRecord.split(txSegment.label, "\n");
                    for (int lineIndex = 0; lineIndex < parts.length; lineIndex++) {
                        line = parts[lineIndex];
                        // pending marks a carried remainder. The index was stepped back, so the
                        // same part comes round again and is replaced by the remainder, skipping
                        // the newline step because the wrap already moved down a row.
                        if (pending) {
                            line = remainder;
                            pending = false;
                        } else if (lineIndex > 0) {
                            y += Resources.mediumFont.getLineHeight();
                            x = left;
                        }
                        // A blank part places nothing, but it still records x and y so the next
                        // segment resumes there.
                        if (line.trim().length() == 0) {
                            if (!pending && lineIndex > 0) {
                                y += Resources.mediumFont.getLineHeight();
                                x = left;
                            }
                            pending = false;
                            remainder = "";
                            lastX = x;
                            lastY = y;
                        } else {
                            int w = Resources.mediumFont.measureWidth(line);
                            // A part fits if it is narrower than the room left minus 5 pixels; the
                            // next piece on the row then starts 3 pixels after it.
                            if (w < (right - x) - 5) {
                                ServerInfo lineItem = new ServerInfo();
                                lineItem.size = x;
                                lineItem.title = line;
                                lineItem.level = y;
                                lineItem.code = txSegment.getValue().getOffsetX();
                                lastX = x + w;
                                lastY = y;
                                lines.addElement(lineItem);
                                x = lastX + 3;
                                pending = false;
                                remainder = "";
                            } else {
                                // grow the head until it no longer fits, remembering the last break position
                                int p = 1;
                                char ch = '\0';
                                int breakPos = -1;
                                String head;
                                int w2;
                                // Example: for the line "ab cd", where "ab c" fits but the whole
                                // does not, the loop measures "a", "ab", "ab ", "ab c", then stops
                                // on "ab cd". The space at index 2 sets breakPos to 2, so the head
                                // becomes "ab" and the remainder starts at index 3, giving "cd".
                                while ((w2 = Resources.mediumFont.measureWidth(head = line.substring(0, p++))) < (right - x) - 5
                                        && p - 1 != line.length() && ch != '\n') {
                                    if (p < line.length() && ((ch = line.charAt(p)) == '\n' || ch == ' ')) {
                                        breakPos = p;
                                    }
                                }
                                if (breakPos >= 0) {
                                    head = line.substring(0, breakPos);
                                    w2 = Resources.mediumFont.measureWidth(head);
                                }
                                ServerInfo lineItemt = new ServerInfo();
                                lineItemt.size = x;
                                lineItemt.level = y;
                                lineItemt.title = head;
                                lineItemt.code = txSegment.getValue().getOffsetX();
                                lastX = x + w2;
                                lastY = y;
                                lines.addElement(lineItemt);
                                // With a break, p becomes breakPos + 2, so the remainder starts
                                // just after the space. Without one, the head is the last string
                                // measured and the remainder is everything after it. Each wrap
                                // uses up at least one character, so the carrying always ends.
                                p = breakPos >= 0 ? breakPos + 2 : p;
                                if (p - 1 <= line.length()) {
                                    remainder = line.substring(p - 1);
                                }
                                x = left;
                                y += Resources.mediumFont.getLineHeight();
                                lineIndex--;
                                pending = true;
                            }
                        }
                    }
                    // When a segment ends, x and y return to the end of its last piece. The next
                    // segment, such as the text after a colour tag, therefore continues on the
                    // same row with no 3-pixel gap.
                    if (!pending) {
                        x = lastX;
                        y = lastY;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (alignment == 1) {
            try {
                boolean pending = false;
                String remainder = "";
                lastX = x;
                Vector rowItems = new Vector();
                int shift = 0;
                for (int segIndex = 0; segIndex < segments.size(); segIndex++) {
                    DataItem txSegment = (DataItem) segments.elementAt(segIndex);
                    String line;
                    String parts[] = StringRecord.split(txSegment.label, "\n");
                    for (int lineIndex = 0; lineIndex < parts.length; lineIndex++) {
                        line = parts[lineIndex];
                        if (pending) {
                            line = remainder;
                            pending = false;
                        } else if (lineIndex > 0) {
                            y += Resources.mediumFont.getLineHeight();
                            rowItems.removeAllElements();
                            x = left;
                            shift = 0;
                        }
                        if (line.trim().length() == 0) {
                            if (!pending && lineIndex > 0) {
                                y += Resources.mediumFont.getLineHeight();
                                rowItems.removeAllElements();
                                shift = 0;
                                x = left;
                            }
                            pending = false;
                            remainder = "";
                            lastX = x;
                            lastY = y;
                        } else {
                            int w = Resources.mediumFont.measureWidth(line);
                            if (w < (right - x) - 5) {
                                ServerInfo lineItemt2 = new ServerInfo();
                                // move the items already on this row left to keep the row centred
                                for (int n = 0; n < rowItems.size(); n++) {
                                    ServerInfo rowItem = (ServerInfo) rowItems.elementAt(n);
                                    rowItem.size -= w / 2;
                                }
                                shift += w / 2;
                                lineItemt2.size = x - shift;
                                lineItemt2.title = line;
                                lineItemt2.level = y;
                                lineItemt2.code = txSegment.getValue().getOffsetX();
                                lastX = x + w;
                                lastY = y;
                                lines.addElement(lineItemt2);
                                rowItems.addElement(lineItemt2);
                                x = lastX + 3;
                                pending = false;
                                remainder = "";
                            } else {
                                // grow the head until it no longer fits, remembering the last break position
                                int p = 1;
                                char ch = '\0';
                                int breakPos = -1;
                                String head;
                                int w2;
                                while ((w2 = Resources.mediumFont.measureWidth(head = line.substring(0, p++))) < (right - x) - 5
                                        && p - 1 != line.length() && ch != '\n') {
                                    if (p < line.length() && ((ch = line.charAt(p)) == '\n' || ch == ' ')) {
                                        breakPos = p;
                                    }
                                }
                                if (breakPos >= 0) {
                                    head = line.substring(0, breakPos);
                                    w2 = Resources.mediumFont.measureWidth(head);
                                }
                                ServerInfo lineItem3 = new ServerInfo();
                                // A wrapped head is centred the same way, and then the row is
                                // closed: shift and rowItems reset, and the remainder starts a new
                                // row at left.
                                for (int n = 0; n < rowItems.size(); n++) {
                                    ServerInfo rowItem = (ServerInfo) rowItems.elementAt(n);
                                    rowItem.size -= w2 / 2;
                                }
                                lineItem3.size = x - (shift + w2 / 2);
                                lineItem3.level = y;
                                lineItem3.title = head;
                                lineItem3.code = txSegment.getValue().getOffsetX();
                                lastX = x + w2;
                                lastY = y;
                                lines.addElement(lineItem3);
                                p = breakPos >= 0 ? breakPos + 2 : p;
                                if (p - 1 <= line.length()) {
                                    remainder = line.substring(p - 1);
                                }
                                x = left;
                                y += Resources.mediumFont.getLineHeight();
                                shift = 0;
                                rowItems.removeAllElements();
                                lineIndex--;
                                pending = true;
                            }
                        }
                    }
                    if (!pending) {
                        x = lastX;
                        y = lastY;
                    }
                }
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }

    // splits the text into segments at the <r>, <b>, <l>, <s> and <color=...> tags
    private void parseMarkup() {
        // Every '<' needs a later '>', or substring throws out of the constructor. Text with no
        // '<' at all skips the loop and becomes one segment with a fresh OffsetHolder.
        int tagStart = text.indexOf("<");
        int lastTagEnd = 0;
        boolean tagMatched = false;
        boolean colorSet = false;
        boolean styleSet = false;
        boolean firstSegment = true;
        DataItem segment = new DataItem();
        OffsetHolder offsetHolder = new OffsetHolder();
        Vector stack = new Vector();
        for (; tagStart >= 0; ) {
            // Text before the first tag becomes the first segment, with a fresh OffsetHolder.
            if (firstSegment) {
                String plainText = text.substring(0, tagStart);
                segment.label = plainText;
                segment.setValue(offsetHolder);
                segments.addElement(segment);
                firstSegment = false;
                segment = new DataItem();
                offsetHolder = new OffsetHolder();
            }
            int tagClose = text.indexOf(">", tagStart);
            String tagContent = text.substring(tagStart + 1, tagClose);
            tagContent = tagContent.trim().toLowerCase();
            int idx = tagContent.indexOf("/");
            // A closing tag only pops the holder of the innermost open tag, and only when its name
            // is r, b, l, s or color and the stack is not empty. The segment labelled here is
            // replaced before it is ever added to segments.
            if (idx >= 0) {
                String closingTag = tagContent.substring(idx + 1);
                for (int i = 0; i < strongTags.length; i++) {
                    if ((closingTag).equals(strongTags[i])) {
                        tagMatched = true;
                        break;
                    }
                }
                if (!tagMatched) {
                    for (int i = 0; i < emphasisTags.length; i++) {
                        if ((closingTag).equals(emphasisTags[i])) {
                            tagMatched = true;
                            break;
                        }
                    }
                }

                if ((closingTag).equals("color")) {
                    tagMatched = true;
                }
                final String closedText = text.substring(lastTagEnd + 1, tagStart);
                segment.label = closedText;
                if (tagMatched && !stack.isEmpty()) {
                    offsetHolder = (OffsetHolder) stack.lastElement();
                    segment.setValue(offsetHolder);
                    stack.removeElement(offsetHolder);
                }
                lastTagEnd = tagClose;
                tagStart = text.indexOf("<", tagClose);
                segment = new DataItem();
                offsetHolder = new OffsetHolder();
            } else {
                // Colour tags match by prefix: a tag starting with r takes colorValues[1], and one
                // starting with b takes colorValues[2]. When no colour tag matched, l and s must
                // match exactly and set offsetY to 1 or 2.
                for (int i = 0; i < strongTags.length; i++) {
                    if (tagContent.startsWith(strongTags[i])) {
                        offsetHolder.setOffsetX(colorValues[i + 1]);
                        tagMatched = true;
                        colorSet = true;
                        break;
                    }
                }

                if (!tagMatched) {
                    for (int i = 0; i < emphasisTags.length; i++) {
                        if (tagContent.equals(emphasisTags[i])) {
                            offsetHolder.setOffsetY(i + 1);
                            styleSet = true;
                            break;
                        }
                    }
                }
                // color=N is read as a decimal int, the form MostLeastScreen writes. A value that
                // parseInt rejects is printed and leaves offsetX as it was, though colorSet still
                // becomes true.
                if (tagContent.startsWith("color=")) {
                    String colorText = tagContent.substring(6);
                    try {
                        int i = Integer.parseInt(colorText);
                        offsetHolder.setOffsetX(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    colorSet = true;
                }
                // Inside another tag, a holder with no colour of its own copies the parent's
                // colour, and one with a colour but no style copies the parent's style.
                if (!stack.isEmpty()) {
                    OffsetHolder offset = (OffsetHolder) stack.elementAt(stack.size() - 1);
                    if (!colorSet) {
                        offsetHolder.setOffsetX(offset.getOffsetX());
                    } else if (!styleSet) {
                        offsetHolder.setOffsetY(offset.getOffsetY());
                    }
                }
                tagStart = text.indexOf("<", tagClose);
                // An opening tag with no tag after it: its text is the rest, read after the loop.
                if (tagStart < 0) {
                    lastTagEnd = tagClose;
                    break;
                }
                // If the next tag is a closing one, this tag's text runs up to it, and lastTagEnd
                // moves to that closing tag's '>'.
                int closeIdx = text.indexOf("</", tagClose);
                lastTagEnd = text.indexOf(">", tagStart);
                if (tagStart == closeIdx) {
                    String matchTag = text.substring(closeIdx + 2, lastTagEnd).trim().toLowerCase();
                    // Matching uses containment, so "color=13553358" is closed by "</color>". The
                    // inner text gets this tag's holder on a match and a fresh holder otherwise.
                    if (tagContent.indexOf(matchTag) >= 0) {
                        String innerText = text.substring(tagClose + 1, closeIdx);
                        segment.label = innerText;
                        segment.setValue(offsetHolder);
                        segments.addElement(segment);
                        segment = new DataItem();
                        offsetHolder = new OffsetHolder();
                    } else {
                        String innerText = text.substring(tagClose + 1, closeIdx);
                        segment.label = innerText;
                        segment.setValue(new OffsetHolder());
                        segments.addElement(segment);
                        segment = new DataItem();
                    }
                    tagMatched = false;
                    tagStart = text.indexOf("<", lastTagEnd);
                    // Text between the closing tag and the next '<' is emitted with the holder of
                    // the enclosing open tag, or with a fresh one at top level. If no '<' follows,
                    // the loop ends and that text is taken after the loop.
                    if (tagStart > lastTagEnd) {
                        final String afterTagContent = text.substring(lastTagEnd + 1, tagStart);
                        segment.label = afterTagContent;
                        if (!stack.isEmpty()) {
                            offsetHolder = (OffsetHolder) stack.elementAt(stack.size() - 1);
                            segment.setValue(offsetHolder);
                        } else {
                            segment.setValue(new OffsetHolder());
                        }
                        segments.addElement(segment);
                        segment = new DataItem();
                    }
                } else {
                    // Another opening tag follows, so this one stays open: its holder is pushed,
                    // and the text up to the nested tag is emitted with it.
                    stack.addElement(offsetHolder);
                    final String segText = text.substring(tagClose + 1, tagStart);
                    segment.label = segText;
                    segment.setValue(offsetHolder);
                    segments.addElement(segment);
                    segment = new DataItem();
                    offsetHolder = new OffsetHolder();
                    tagMatched = false;
                }
            }
        }

        // With no tag at all, a lastTagEnd of -1 makes the substring below the whole text.
        // Otherwise the text after the last handled '>' is added with a fresh holder.
        if (firstSegment) {
            lastTagEnd = -1;
        }
        String remainingText = text.substring(lastTagEnd + 1);
        segment.label = remainingText;
        segment.setValue(new OffsetHolder());
        segments.addElement(segment);
    }

    /**
     * lastY is the y of the last piece or blank part laid out; lines holds the ServerInfo pieces
     * in layout order.
     */
    int lastY;
    private int lastX;
    private Vector lines = new Vector();
    private Vector segments;
    private int alignment;
    private String text;
    /**
     * Tags r and b pick colorValues index 1 and 2, and l and s give style 1 and 2, each by its
     * array position plus one.
     */
    private final String[] strongTags = { "r", "b" };
    private final String[] emphasisTags = { "l", "s" };
    private final int[] colorValues = { 0x000000, 0xdb0000, 0x046eff };
}
