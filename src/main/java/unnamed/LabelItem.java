/*
 * Draws a one-line text label as a focusable item, filling its box with a two-tone background
 * taken from the colors array. Alignment 1 centres the text. Alignment 0 draws it from textX,
 * which paint moves left one pixel per frame while the label is focused and the text is too wide,
 * giving a looping marquee. Keys 12 and 13 reset that offset. Key 16, or a pointer press, runs the
 * middle command when one is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class LabelItem extends BaseCanvas
{
    private String text;
    private byte alignment = 1;
    /**
     * Entries 0 to 3 paint the focused look and entries 4 and 5 the unfocused one, so any array
     * passed to setColors needs at least six entries.
     */
    private int[] colors = new int[] {
        0xf9cd59, 0xffb60f, 0xa17604, 0xfdf2d5, 0xeceeea, 0xd3d5d4
    };
    private int textX = 5;
    private boolean truncated = false;
    /**
     * Measured only by the two-argument constructor with alignment 0; in every other case it stays
     * 0.
     */
    private int textWidth = 0;

    public LabelItem(String text)
    {
        this.text = text;
        height = 25;
        setBorderColor(12303291);
        setSelectedBorderColor(5592405);
    }

    public LabelItem(String text, byte alignment)
    {
        this(text);
        this.alignment = alignment;
        // Text wider than the screen scrolls as a marquee while focused
        if (this.alignment == 0 && (textWidth = Resources.mediumFont.measureWidth(this.text)) > CanvasHost.getCanvas().screenWidth - 10)
            truncated = true;
    }

    public final void setColors(int[] colors)
    {
        this.colors = colors;
    }

    public final void paint(Graphics graphics)
    {
        // Skips drawing when the item starts below the clip or its top lies more than five pixels
        // above the clip top.
        if (y + 5 < clipTop || y > clipBottom) {
            return;
        }
        graphics.setClip(clipLeft, clipTop, clipRight - clipLeft, clipBottom - clipTop);
        if (isFocused()) {
            graphics.setColor(colors[0]);
            graphics.fillRect(0, y + 1, width + 2, height - 1);
            graphics.setColor(colors[1]);
            graphics.fillRect(0, y + height / 2 + 1, width + 2, height / 2);
            graphics.setColor(colors[2]);
            graphics.drawLine(0, y, width + 2, y);
            graphics.setColor(colors[3]);
            graphics.drawLine(0, y + 1, width + 2, y + 1);
        } else {
            graphics.setColor(colors[4]);
            graphics.fillRect(0, y + 1, width + 2, height - 1);
            graphics.setColor(colors[5]);
            graphics.fillRect(0, y + height / 2 + 1, width + 2, height / 2 - 1);
            graphics.setColor(isFocused() ? getSelectedBorderColor() : getBorderColor());
            graphics.drawRect(0, y, width + 2, height);
        }
        // Only alignments 0 and 1 draw text; any other value paints just the background.
        if (isFocused()) {
            if (alignment == 1) {
                Resources.mediumFont.drawText(graphics, text, x + width / 2 + 1, y + 3, 1,
                    0xffffff, 0, false);
                return;
            }
            if (alignment == 0) {
                if (!truncated) {
                    Resources.mediumFont
                        .drawText(graphics, text, textX, y + 3, 0, 0xffffff, 0, false);
                    return;
                }
                // With x 0, width 176 and textWidth 200, a second copy appears 30 pixels after the
                // first once textX drops below -54. When textX passes -200 it jumps to 30, one
                // pixel from where the second copy stood, so the loop looks continuous.
                textX--;
                Resources.mediumFont.drawText(graphics, text, textX, y + 3, 0, 0xffffff, 0, false);
                if (textX + textWidth < x + width - 30) {
                    Resources.mediumFont.drawText(graphics, text, textX + textWidth + 30, y + 3, 0, 0xffffff, 0, false);
                }
                if (textX + textWidth < x) {
                    textX = x + 30;
                    return;
                }
            }
        } else {
            if (alignment == 1) {
                Resources.mediumFont.drawText(graphics, text, x + width / 2 + 1, y + 3, 1, 0, 0, false);
                return;
            }
            if (alignment == 0) {
                Resources.mediumFont.drawText(graphics, text, textX, y + 3, 0, 0, 0, false);
                return;
            }
        }
    }

    public final boolean handlePointer(int[] token)
    {
        if (token[0] == Constants.EVENT_PRESS) {
            // A press acts like key 16. Other pointer events do nothing but still return true.
            return handleKey(16);
        }
        return true;
    }

    public final boolean handleKey(int key)
    {
        if ((key == 12) || (key == 13)) {
            // Puts the marquee back at its starting offset of 5.
            textX = 5;
        } else if (key == 16 && middleCommand != null) {
            middleCommand.listener.execute();
        }
        return true;
    }
}
