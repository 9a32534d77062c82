/*
 * Draws a scrollable grid with a header row of seven weekday labels, then one cell per PrizeDay
 * showing its value and label. setDays copies the days in, and paint lays cells out from the
 * scroll origin (scrollX, scrollY). handleKey moves that origin in 3 px steps within limits set by
 * gridWidth and gridHeight, and updateLayout stretches the panel from its top down to the footer.
 */
package unnamed;

import core.CanvasHost;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class CalendarPanel extends Panel
{
    /**
     * Width of one day cell: the wider of a five-digit medium-font string and a date-shaped
     * small-font string, plus 2 px.
     */
    private int cellWidth;
    private int rowHeight;
    private int scrollX;
    private int scrollY;
    private int gridWidth;
    private int gridHeight;
    private int headerHeight;
    private Vector days = new Vector();
    
    public CalendarPanel(int x, int y, int width, int height)
    {
        super(0, y, width, height, true);
        
        try
        {
            cellWidth = Resources.mediumFont.measureWidth("44444") + 2;
                
            int dateWidth = Resources.smallFont.measureWidth("33/12/2010") + 2;

            if(cellWidth < dateWidth)
                cellWidth = dateWidth;

            rowHeight    = Resources.mediumFont.getLineHeight() << 1;
            // Seven columns of cell plus 3 px gap, plus 4; e.g. a cellWidth of 40 gives 43 * 7 + 4
            // = 305.
            gridWidth    = (3 + cellWidth) * 7 + 4;
            gridHeight   = (3 + rowHeight) * 5 + Resources.mediumFont.getLineHeight() + 15;
            headerHeight = Resources.mediumFont.getLineHeight();
        }

        catch (OutOfMemoryError e)
        {
        	// If measuring runs out of memory, the notice is shown and any size field not yet
        	// reached stays zero.
        	ScreenManager.currentScreen.showNotice(new StringBuffer().append("error:").append(e.toString()).toString());
        }

        scrollX = 0;
        scrollY = y;
    }
    
    public final void updateLayout()
    {
        this.width  = CanvasHost.getCanvas().screenWidth;
        this.height = CanvasHost.getCanvas().screenHeight - this.y - Resources.footerImage.getHeight();
    }
    
    public final void setDays(Vector source)
    {
        // An empty source leaves the current days untouched; otherwise the old list is replaced by
        // the source's elements in the same order.
        if(source.isEmpty())
            return;
        
        if(!this.days.isEmpty())
            this.days.removeAllElements();
        
        for(int index = 0; index < source.size(); ++index)
            this.days.addElement(source.elementAt(index));
    }
    
    private void scrollHorizontal(int delta)
    {
        this.scrollX += delta;
    }
    private void scrollVertical(int delta)
    {
        this.scrollY += delta;
    }
    
    public final void paint(Graphics g)
    {
    	g.setClip(x, this.y, this.width, this.height);
    	g.setColor(9175040);
    	g.fillRect(x, this.y, this.width, this.height);
    	if(this.days.isEmpty()) return;
    	
    	PrizeDay lastDay = (PrizeDay)this.days.lastElement();
    	// The last day's count gives the number of leading cells left blank before the first drawn
    	// day.
    	int startIndex      = lastDay.getCount();
    	int startPosX       = this.scrollX + 3;
    	String[] weekdays   = new String[]{"Thứ hai", "Thứ ba", "Thứ tư", "Thứ năm", "Thứ sáu", "Thứ bảy", "Chủ nhật"};

    	for(int i = 0; i < 7; ++i)
    	{
    		if((startPosX + this.gridWidth > x) && (this.scrollY + this.gridHeight > this.y))
    		{
    			g.setColor(4456447);
    			g.fillRect(startPosX, 3 + this.scrollY, cellWidth, headerHeight);
    			g.setColor(0);
    			g.drawRect(startPosX, 3 + this.scrollY, cellWidth, headerHeight);
    			Resources.mediumFont.setColor(0);
    			Resources.mediumFont.drawText(g, weekdays[i], startPosX + 2, this.scrollY + 5);
    		}

    		startPosX += cellWidth + 3;
    	}
    	
    	int rowY        = this.scrollY + headerHeight + 6;

    	// 6 weeks of 7 cells; days are stored newest first
    	for(int cell = 0; cell < 42; ++cell)
    	{
    		if(cell >= startIndex)
    		{
    			int cellX = this.scrollX + 3 + cell % 7 * (cellWidth + 3);

    			if((cellX + this.gridWidth > x) && (rowY + this.gridHeight > this.y))
    			{
    				// Cells map to days from the end of the vector: cell startIndex draws the last
    				// element, and the next cell draws the one before it.
    				PrizeDay day = (PrizeDay)this.days.elementAt(this.days.size() - (cell - startIndex) - 1);
    				g.setColor(0);
    				g.drawRect(cellX, rowY, cellWidth, this.rowHeight);
    				Resources.smallFont.setColor(10389535);
    				Resources.mediumFont.setColor(16777215);
    				Resources.mediumFont.drawText(g, day.getValue(), cellX + 2, rowY);
    				Resources.smallFont.drawText(g, day.getLabel(), cellX + 2, rowY + Resources.mediumFont.getLineHeight());

    				if(cell % 7 == 6)
    					rowY += this.rowHeight + 2;
    			}

    			// Stops after the cell that shows the first element; e.g. 30 days with startIndex
    			// 2 fill cells 2 to 31 and break at 31.
    			if(cell >= this.days.size() + startIndex - 1)
    				break;
    		}
    	}
    }
    /**
     * Action codes are handled as key codes; the returned flag is dropped.
     */
    public final void onAction(int action)
    {
        this.handleKey(action);
    }
    
    public final void onLeave() {}
    public final boolean handleKey(int keyCode)
    {
        // Codes 14 and 15 move the grid horizontally and 12 and 13 vertically; each returns false
        // even at its limit, and any other code returns true.
        if(keyCode == 14)
        {
            if(this.scrollX < this.x)
                this.scrollHorizontal(3);

            return false;
        }
        
        else if(keyCode == 15)
        {
            // Shifts left only while the grid's right edge still lies beyond the panel width.
            if(this.scrollX + this.gridWidth > this.width)
                this.scrollHorizontal(-3);

            return false;
        }
        
        else if(keyCode == 12)
        {
            if(this.scrollY < this.y)
                this.scrollVertical(3);

            return false;
        }
        
        else if(keyCode == 13)
        {
            if(this.scrollY + this.gridHeight > this.y + this.height)
                this.scrollVertical(-3);

            return false;
        }
        
        return true;
    }
    public final boolean handlePointer(int[] event)
    {
        return true;
    }
}
