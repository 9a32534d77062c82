/*
 * Holds an int pixel buffer of width × height and paints it with drawRGB, with alpha processing
 * on, at the panel position. fill sets every pixel to one colour and remembers it, so resize,
 * which allocates a new buffer, refills it with that colour. Key and pointer handlers return true
 * with no effect.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PixelBuffer extends Panel
{
    private int[] pixels;
    private int lastFillColor;

    public PixelBuffer(int x, int y, int width, int height)
    {
        super(0, y, width, height, false);
        lastFillColor = 0;
        pixels = new int[width * height];
    }

    public final void resize(int width, int height)
    {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        fill(lastFillColor);
    }

    public final void fill(int color)
    {
        lastFillColor = color;
        for (int idx = 0; idx < pixels.length; ++idx) {
            pixels[idx] = color;
        }
    }

    public final void paint(Graphics graphics)
    {
        graphics.setClip(x, y, width, height);
        try {
            // The scan length equals width, so the buffer must hold width * height entries, as the
            // constructor and resize allocate. Any exception from drawRGB is swallowed.
            graphics.drawRGB(pixels, 0, width, x, y, width, height, true);
        } catch (Exception ex) { }
    }

    public final void onLeave()
    {
    }

    public final boolean handleKey(int key)
    {
        return true;
    }

    public final boolean handlePointer(int[] token)
    {
        return true;
    }
}
