/*
 * Shows option strings in a panel above the footer, greying rows whose enabled flag is false and
 * drawing a highlight strip behind the selected row. Row height comes from a shared header image
 * loaded once for all pickers, and the same image tiled across the width forms the highlight
 * strip. Selection changes only through pointer presses or setSelectedIndex, since handleKey does
 * nothing.
 */
package unnamed;

import core.CanvasHost;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OptionPicker extends Panel
{
    private boolean visible = false;
    private static int screenArea   = CanvasHost.getCanvas().screenWidth * CanvasHost.getCanvas().screenHeight;
    private int area        = 1;
    private String options[];
    private boolean enabled[];
    private int selectedIndex       = 0;
    private static int itemHeight   = 21;
    private static Image headImage;
    private Image pattern;
    
    static 
    {
        try
        {
            headImage = Image.createImage("/patt/head_1.png");
            // If the image cannot be loaded, itemHeight stays 21 and headImage stays null.
            itemHeight = headImage.getHeight();
        }
        catch (Exception e) {}
    }
    
    public OptionPicker(int x, int y, int width, int height, String[] options, boolean[] enabled)
    {
        super(x, y, width, height, true);
        this.options    = options;
        this.enabled    = enabled;
        
        try
        {
            // With no header image this throws, the error is printed and pattern stays null, so
            // paint draws no highlight.
            pattern         = Image.createImage(CanvasHost.getCanvas().screenWidth, headImage.getHeight());
            Graphics graphics   = pattern.getGraphics();
            
            // The image is drawn at every x offset from 0 to width - 1 with top-left anchoring
            // (20), so the copies overlap across the strip.
            for(int column = 0; column < width; ++column)
                graphics.drawImage(headImage, column, 0, 20);
        }
        
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public final void updateLayout()
    {
        try
        {
            if(this.options != null)
                this.y = CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight() - this.height + 1;
        }
        catch (Exception e) {}
        
        this.area = this.width * this.height;
    }
    
    public final int getSelectedIndex()
    {
        return this.selectedIndex;
    }
    
    public final String[] getOptions()
    {
        return this.options;
    }
    
    public final void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }
    
    public final void paint(Graphics g)
    {
    	OptionPicker self = this;
    	Graphics target = g;
    	target.setColor(16777215);
		target.fillRect(self.x, self.y, self.width, self.height + 1);
		// Clipping the round rectangle to the 11 px band above y leaves only its rounded top
		// corners, giving the panel a rounded top edge.
		target.setClip(self.x, self.y - 10, self.width, 11);
		target.fillRoundRect(self.x, self.y - 10, self.width, self.height, 15, 15);
		target.setColor(13816530);
		target.setClip(self.x, CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight(), self.width, 30);
		target.fillRoundRect(self.x, self.y + Resources.footerImage.getHeight() - 1, self.width, self.height, 15, 15);
		// The picker paints its own soft-key label at the footer's left side.
		Resources.mediumFont.drawText(target, "Chọn", ItemScreen.leftPadding + self.x + 1, CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight() - ItemScreen.margin, 0, 0, 0, false);
    	
        target.setClip(self.x, self.y, self.width, self.height + 2);

        // highlight bar behind the selected option
        if(self.pattern != null)
            target.drawImage(self.pattern, self.x, self.y + self.selectedIndex * itemHeight + 1, 20);

        target.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
        int rowY = self.y + 3;
        
        for(int index = 0; index < self.options.length; ++index)
        {
        	// enabled must be at least as long as options.
        	if(self.enabled[index])
                Resources.mediumFont.drawText(target, self.options[index], self.x + 5, rowY, 0, 0, 0, false);
            else
            	Resources.mediumFont.drawText(target, self.options[index], self.x + 5, rowY, 0, 8487297, 0, false);

            rowY += itemHeight;

            // A separator goes 2 px above the next row's top, so none follows the last row.
            if(index < self.options.length - 1)
            {
                target.setColor(9437184);
                target.drawLine(self.x, rowY - 2, self.x + self.width - 1, rowY - 2);
            }
        }
    }

    
    public final void onLeave() {}
    public final boolean handleKey(int keyCode)
    {
    	return true;
    }
    
    public final boolean handlePointer(int[] event)
    {
    	if((event[0] == Constants.EVENT_PRESS) && (event[1] > this.x) && (event[1] < this.x + this.width))
    	{
    		int rowY = this.y + 3;
		
    		for(int index = 0; index < this.options.length; ++index)
    		{
    			// Row i runs from just past y + 3 + i * itemHeight to the next row start; e.g. y
    			// 200 and itemHeight 21 give row 0 as 204 to 224 and row 1 as 225 to 245.
    			if(( event[2] > rowY ) && (event[2] <= rowY + itemHeight))
    			{
    				this.selectedIndex = index;
    				return false;
    			}
			
			rowY += itemHeight;
		}
    	}
    	
    	return true;
    }
}
