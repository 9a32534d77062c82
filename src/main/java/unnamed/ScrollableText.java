/*
 * Holds text wrapped into lines by a TextWrapper, the small font when none is given, and paints
 * the lines that fall inside its clip band. Its height is the line count times the line height.
 * Lines are drawn from scrollOffset, which setPosition and setY put 1 px below the top and moveY
 * shifts along with the panel.
 */
package unnamed;

import core.CanvasHost;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollableText extends BaseCanvas
{
    private TextWrapper font;
    private Vector lines = new Vector();
    private int scrollTarget;
    private int scrollOffset;
    private int textColor = 0;
    
    public ScrollableText(String text, TextWrapper font, int width)
    {
        this.font  = font;
        this.width = width;

        if(this.font == null)
            this.font = Resources.smallFont;

        this.lines = this.font.wrap(text, width - 12);
        this.height = this.lines.size() * this.font.getLineHeight();
    }
    
    public ScrollableText(String text, TextWrapper font)
    {
        // The font argument is passed on as null, so this form always uses the small font at full
        // screen width.
        this(text, null, CanvasHost.getCanvas().screenWidth);
    }
    
    public final void updateLayout()
    {
        // Rejoining the lines with spaces and rewrapping at the screen width minus 8 reflows the
        // text after a size change; setHeight then notifies the listener.
        String joined = "";
        this.width = CanvasHost.getCanvas().screenWidth;
        
        for(int index = 0; index < this.lines.size(); ++index)
            joined = joined + (String)this.lines.elementAt(index) + " ";
        
        this.lines = this.font.wrap(joined, this.width - 8);
        this.setHeight(this.lines.size() * this.font.getLineHeight());
    }
    
    public final void setTextColor(int color)
    {
        this.textColor = color;
    }
    
    public final void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
        this.scrollOffset = y + 1;
        this.scrollTarget = this.scrollOffset;
    }
    
    public final void setY(int y)
    {
        super.setY(y);
        this.scrollOffset = y + 1;
        this.scrollTarget = this.scrollOffset;
    }
    
    public final void onAction(int action)
    {
        ++this.tick;
    }
    
    public final boolean handleKey(int keyCode)
    {
        return true;
    }
    public final void paint(Graphics g)
    {
    	g.setClip(x, this.y, this.width, this.height + 2);
    	super.paint(g);
    	g.setClip(x, this.clipTop, this.width, this.height + this.y - this.clipTop);
		// ease the drawn offset halfway towards the scroll target
		this.scrollOffset += (this.scrollTarget - this.scrollOffset) / 2;
		// Integer halving stops short when the two differ by 1; e.g. target 100 from offset 120
		// goes 110, 105, 103, 102, 101 and stays at 101.
		int lineY = this.scrollOffset;

		for(int index = 0; index < this.lines.size(); ++index)
		{
			this.font.setColor(this.textColor);

			if(lineY + this.font.getLineHeight() > this.clipTop && lineY < this.clipBottom)
				this.font.drawText(g, (String)this.lines.elementAt(index), this.x + 3, lineY);

			lineY += this.font.getLineHeight();

			// Stops once a line starts below clipBottom; lines above clipTop are skipped but still
			// advance lineY.
			if(lineY > this.clipBottom)
				break;
		}

		g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
	}
    public final void moveY(int dy)
    {
        super.moveY(dy);
        this.scrollOffset += dy;
        this.scrollTarget += dy;
    }
}
