/*
 * Modal box drawn over a full-screen overlay, with an optional title, wrapped body text and
 * soft-key labels along its bottom. The constructor sizes the box from the wrapped text, caps it
 * at the screen height minus 10 and centres it vertically. Keys 14 and 15 choose between the
 * middle and left commands and key 16 runs one. A press in the bottom 50 px runs the command for
 * that third of the width, and a right command, when set, takes over both painting and key 16.
 */
package unnamed;

import core.CanvasHost;

import javax.microedition.lcdui.Graphics;

public final class MessageDialog extends Panel
{
    private String title;
    private ScrollableText body;
    private ListPanel list;
    private PixelBuffer overlay;
    private int selectedButton = 0;
    
    public MessageDialog(int x, String title, String text, SoftKey middle, SoftKey right, SoftKey left)
    {
        this.x      = x;
        // The box keeps an x-pixel margin on each side; e.g. x 10 on a 240 px screen gives width
        // 220.
        this.width  = CanvasHost.getCanvas().screenWidth - (  x << 1  );
        this.middleCommand  = middle;
        this.leftCommand   = left;
        this.rightCommand  = right;
        
        // Body wraps to width - 11, and ScrollableText wraps a further 12 px in, so text lines are
        // at most width - 23 wide.
        body        = new ScrollableText(text, null, this.width - 11);
        this.height = body.getHeight() + 16 + Resources.smallFont.getLineHeight();
        
        if(title != null)
        {
            this.title = title;
            this.height += Resources.mediumFont.getLineHeight() + 5;
        }
        
        if(this.height > CanvasHost.getCanvas().screenHeight - 10)
            this.height = CanvasHost.getCanvas().screenHeight - 10;
        
        // Centring uses the capped height, so a full-height box sits 5 px from the screen's top
        // and bottom.
        this.y = (CanvasHost.getCanvas().screenHeight - this.height) / 2;
        
        int textTop = this.y + 5;

        if(title != null)
            textTop += Resources.mediumFont.getLineHeight() + 2;

        this.list = new ListPanel(x + 5, textTop, this.width - 10, height - Resources.smallFont.getLineHeight() - 4);
        this.list.addItem(this.body);
        this.overlay = new PixelBuffer(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
        this.overlay.fill(1610612736);
    }
    
    public final void paint(Graphics g)
    {
        this.overlay.paint(g);
        int top = this.y;
        g.setColor(16777215);
        g.fillRoundRect(this.x, this.y, this.width, this.height, 12, 12);
        
        if(this.title != null)
        {
            Resources.mediumFont.drawText(g, this.title, this.x + 5, top + 3);
            top += Resources.mediumFont.getLineHeight() + 5;
        }

        this.body.paint(g);
        // The labels sit at the bottom of the box, which long text caps at the screen height.
        top = this.y + this.height - Resources.smallFont.getLineHeight() - 6;

        // With a right command only its label is drawn, centred, and the middle and left labels
        // are skipped.
        if(this.rightCommand != null)
        {
        	Resources.smallFont.drawText(g, rightCommand.label, this.x + this.width / 2, top, 1, 16711680, 0, false);

            return;
        }

        // selectedButton 0 gives the middle label the first colour and the left label the second;
        // 1 swaps them.
        int color = 16711680;

        if(this.selectedButton == 1)
            color = 10395294;

        Resources.smallFont.drawText(g, middleCommand.label,      this.x + 8,          top, 0, color, 0, false);

        color = 10395294;

        if(this.selectedButton == 1)
            color = 16711680;

        Resources.smallFont.drawText(g, leftCommand.label, this.x + this.width - 8, top, 8, color, 0, false);
    }
    
    public final void onLeave()
    {
    }
    
    public final boolean handleKey(int keyCode)
    {
        if(keyCode == 14)
        {
            this.selectedButton = 0;
            return false;
        }

        if(keyCode == 15)
        {
            this.selectedButton = 1;
            return false;
        }

        if(keyCode == 16)
        {
            if(this.rightCommand != null)
            {
                this.rightCommand.listener.execute();
                return false;
            }

            // Without a right command, key 16 runs the middle command for selection 0 or the left
            // command for 1, doing nothing if that command is null.
            if(this.selectedButton == 0)
            {
                if(this.middleCommand != null)
                    this.middleCommand.listener.execute();
            }
            else if(this.leftCommand != null)
                this.leftCommand.listener.execute();

            return false;
        }

        return true;
    }
    
    public final boolean handlePointer(int[] event)
    {
    	// The bottom 50 px splits into thirds: left runs the middle command, right the left
    	// command, centre the right command; e.g. x 10 and width 220 split at 83 and 156.
    	if((event[0] == Constants.EVENT_PRESS) && (event[1] < this.x + this.width / 3) && (event[1] > this.x) && (event[2] < this.y + this.height) && (event[2] > this.y + this.height - 50))
    	{
    		if(this.middleCommand != null)
    		{
    			this.middleCommand.listener.execute();
			return false;
    		}
    	}
    	else if((event[0] == Constants.EVENT_PRESS) && (event[1] > this.x + (this.width << 1) / 3) && (event[1] < this.x + this.width) && (event[2] < this.y + this.height) && (event[2] > this.y + this.height - 50))
    	{
    		if(this.leftCommand != null)
    		{
    			this.leftCommand.listener.execute();
			return false;
    		}
    	}
    	else if((event[0] == Constants.EVENT_PRESS) && (event[1] > this.x + this.width / 3) && (event[1] < this.x + (this.width << 1) / 3) && (event[2] < this.y + this.height) && (event[2] > this.y + this.height - 50))
    	{
    		if(this.rightCommand != null)
    		{
    			this.rightCommand.listener.execute();
			return false;
    		}
    	}
    	
        // Returns true for presses outside those zones and for zones whose command is null.
        return true;
    }
    
}
