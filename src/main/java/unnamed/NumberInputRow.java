/*
 * Draws a one-line numeric entry row: a label, an InputField inside a white rounded box, and, in
 * modes 2 and 3, a unit text after the box. The constructor fixes the label, unit, maximum digit
 * count and widths for each mode. paint moves the field to the row's current y each time, and key
 * and leave events are passed through to the field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class NumberInputRow extends BaseCanvas {
    public NumberInputRow(byte mode) {
        label = "";
        unit = "";
        labelWidth = 0;
        inputWidth = 10;
        this.mode = mode;
        height = FontUtil.fontHeight() + 14;
        width = CanvasHost.getCanvas().screenWidth;
        int maxLength = 2;

        if (mode == 1) {
            label = "Ch\u1ECDn c\u1EB7p s\u1ED1:";
            // labelWidth is where the field begins: the label's width plus x plus 13 pixels of
            // padding. Mode 1 gives the field the rest of the row less 10.
            labelWidth = Resources.smallFont.measureWidth(label) + x + 13;
            inputWidth = width - labelWidth - 10;
        } else if (mode == 2) {
            maxLength = 3;
            label = "Trong";
            unit = "l\u01b0\u1ee3t XS qua";
            labelWidth = Resources.smallFont.measureWidth(label) + x + 13;
            int unitWidth = Resources.smallFont.measureWidth(unit);
            // The field gets the width left after the label, the unit and 20 pixels. If that is
            // under 25, a shorter unit is used and the field is set to exactly 25.
            inputWidth = (width - labelWidth) - unitWidth - 20;
            if (inputWidth < 25) {
                unit = "l\u01b0\u1ee3t XS";
                Resources.smallFont.measureWidth(unit);
                inputWidth = 25;
            }
        } else if (mode == 3) {
            maxLength = 2;
            label = "C\u1EA7u";
            unit = "ng\u00E0y";
            labelWidth = Resources.smallFont.measureWidth(label) + x + 13;
            int unitWidth = Resources.smallFont.measureWidth(unit);
            inputWidth = (width - labelWidth) - unitWidth - 20;
            if (inputWidth < 25) {
                unit = "l\u01b0\u1ee3t XS";
                Resources.smallFont.measureWidth(unit);
                inputWidth = 25;
            }
        }
        // A mode outside 1 to 3 keeps an empty label, labelWidth 0, a 10-pixel field and two
        // digits.
        inputField = new InputField("", maxLength, 1);
        inputField.setBounds(labelWidth, y + 6, inputWidth, height - 12);
        if (mode == 3) {
            inputField.setText("3");
        }
        setSelectedFillColor(0x636363);
    }

    public final String getValue() {
        return inputField.getText();
    }

    public final void paint(Graphics graphics) {
        if (y > clipBottom) {
            return;
        }
        // The field is re-bounded on every paint so it follows the row when y changes, and its
        // listener is set to whichever screen is current.
        inputField.setBounds(labelWidth, y + 6, inputWidth, height - 12);
        inputField.listener = ScreenManager.currentScreen;
        graphics.setClip(0, y, width + 2, height);
        graphics.setColor(isFocused() ? 0xfccb4a : 0x96938b);
        graphics.fillRect(1, y, width, height - 1);
        graphics.setColor(0xffffff);
        graphics.fillRoundRect(inputField.x - 3, inputField.y - 1, inputField.width + 6, inputField.height + 2, 5, 5);
        graphics.setColor(0x222222);
        graphics.drawRoundRect(inputField.x - 3, inputField.y - 1, inputField.width + 6, inputField.height + 2, 5, 5);
        // The label and unit are centred vertically: for a height of 30 and a line height of 16
        // the offset is 7.
        int yOffset = (height - Resources.smallFont.getLineHeight()) / 2;
        Resources.smallFont.setColor(0);
        Resources.smallFont.drawText(graphics, label, x + 5, y + yOffset);
        if (mode == 2 || mode == 3) {
            Resources.smallFont.drawText(graphics, unit, x + 8 + labelWidth + inputField.width, y + yOffset);
        }
        inputField.paint(graphics);
        graphics.setColor(0x000000);
    }

    public final void onLeave() {
        inputField.onLeave();
        inputField.setFocused(isFocused());
    }

    public final boolean handleKey(int keyCode) {
        // Key codes 12 and 13 clear the field's focus before the field still handles the key.
        if (keyCode == 12 || keyCode == 13) {
            inputField.setFocused(false);
        }
        return inputField.handleKey(keyCode);
    }

    private InputField inputField;
    private String label;
    private String unit;
    private int labelWidth;
    private int inputWidth;
    private byte mode;
}
