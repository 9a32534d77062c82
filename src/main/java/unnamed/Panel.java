/*
 * Base for rectangular widgets, holding bounds, a clip rectangle, normal and focused fill and
 * border colours, and an optional centred icon. Focus is not stored but asked of the listener each
 * time, and setHeight tells the listener about height changes. Subclasses supply onLeave,
 * handleKey and handlePointer, and may call this paint first to clip and draw the background.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Panel extends ListItemHandler
{
    public boolean selected;
    public int height;
    public int width;
    public int x;
    public int y;
    /**
     * Owner that decides focus and hears height changes; null means never focused.
     */
    public ListItemHandler listener;
    int fillColor           = 16777215;
    int borderColor         = 16777215;
    int selectedFillColor   = 16777215;
    private int selectedBorderColor = 16777215;
    public Image icon;
    /**
     * Clip rectangle used by paint; a right or bottom not past its left or top is replaced on the
     * next paint.
     */
    public int clipTop;
    public int clipBottom;
    public int clipRight;
    public int clipLeft;
    /**
     * Counter that subclasses may advance, as ScrollableText does on each action.
     */
    public int tick             = 0;
    public boolean drawBackground= true;
    public boolean enabledFlag               = true;
    
    public Panel()
    {
        selected = false;
    }
    
    public final int getSelectedFillColor()
    {
        return selectedFillColor;
    }
    
    public final int getSelectedBorderColor()
    {
        return selectedBorderColor;
    }
    
    public final int getFillColor()
    {
        return fillColor;
    }
    
    public final int getBorderColor()
    {
        return borderColor;
    }
    
    public Panel(int x, int y, int width, int height, boolean selected)
    {
        this.x              = x;
        this.y              = y;
        this.height         = height;
        this.width          = width;
        // The clip starts as the bounds widened 1 px left and 2 px down; e.g. x 10, y 20, width
        // 100, height 30 give left 9, right 110, top 20, bottom 52.
        clipTop             = y;
        clipBottom          = y + height + 2;
        clipLeft            = x - 1;
        clipRight           = x + width;
        this.selected       = selected;
    }
    
    public final void setFillColor(int color)
    {
        fillColor = color;
    }
    
    public final void setSelectedFillColor(int color)
    {
        selectedFillColor = color;
    }
    
    public void setY(int y)
    {
        this.y = y;
    }
    
    public final void setSelectedBorderColor(int color)
    {
        selectedBorderColor = color;
    }
    
    public final void setBorderColor(int color)
    {
        this.borderColor = color;
    }
    
    public final boolean isFocused()
    {
        if(this.listener == null)
            return false;

        // Focus is whatever the listener's canDeselect returns for this panel.
        return this.listener.canDeselect(this);
    }
    
    /**
     * Moves and resizes without touching the clip fields and without notifying the listener.
     */
    public final void setBounds(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
    
    public void updateLayout(){}
    
    public void setWidth(int width)
    {
        this.width = width;
    }
    
    public final void setHeight(int height)
    {
        this.height = height;

        // Of the size setters, only this one informs the listener; setSize and setBounds do not.
        if(this.listener != null)
            this.listener.onItemMoved(this, this.height);
    }
    
    public int getHeight()
    {
        return height;
    }
    
    public void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
    
    public void setClipBottom(int bottom)
    {
        this.clipBottom = bottom;
    }
    
    public void setClipRight(int right)
    {
        this.clipRight = right;
    }
    
    public void setClipBounds(int left, int top, int right, int bottom)
    {
        this.clipTop    = top;
        this.clipLeft   = left;
        this.clipRight  = right;
        this.clipBottom = bottom;
    }
    
    public void moveY(int dy)
    {
        this.y += dy;
    }
    
    public abstract void onLeave();
    public abstract boolean handleKey(int keyCode);
    public abstract boolean handlePointer(int[] event);
    
    public void paint(Graphics g)
    {
        // The vertical fallback is the top plus height plus 2 px.
        if(this.clipBottom <= this.clipTop)
            this.clipBottom = this.clipTop + this.height + 2;

        // The horizontal fallback is the left plus width plus 2 px; e.g. left 10, right 5 and width
        // 100 give right 112.
        if(this.clipRight <= this.clipLeft)
            this.clipRight = this.clipLeft + this.width + 2;

        g.setClip(this.clipLeft, this.clipTop, this.clipRight - this.clipLeft, this.clipBottom - this.clipTop);

        if(this.drawBackground)
        {
            g.setColor(this.isFocused() ? this.selectedFillColor : this.fillColor);
            // The background reaches 1 px left of x and is width + 2 wide, matching the clip's
            // widened left edge.
            g.fillRect(this.x - 1, this.y, this.width + 2, this.height);
            g.setColor(this.isFocused() ? this.selectedBorderColor : this.borderColor);
            g.drawRect(this.x - 1, this.y, this.width + 2, this.height);
        }
        
        if(this.icon != null)
            g.drawImage(this.icon, this.x + this.width / 2, this.y + this.height / 2, 3);
    }
    
    public void refresh() {}
    
    /**
     * Always returns false after clearing selected.
     */
    public final boolean deselect()
    {
        this.selected = false;
        return this.selected;
    }
    
    public void onAction(int action) {}
}
