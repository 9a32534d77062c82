/*
 * Builds a top-up screen: a banner, then a scrolling list of four point packages in a single
 * background colour, with a back soft key. Each list item gets an empty-labelled right command
 * bound to its own action class, each constructed with this screen.
 */
package unnamed;

import core.CanvasHost;

public final class TopUpScreen extends ItemScreen
{
    ListPanel pointList;
    
    public TopUpScreen()
    {
        this.header = new ResultBanner((byte)100);
        this.header.setText("Nạp tiền");
        this.addItem(this.header);
        // The list starts under the banner and ends at the footer's top edge.
        int top = 0 + this.header.getHeight();
        this.pointList = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.pointList.setScrollStep(30);
        this.pointList.setScrollbarWidth(7);
        this.pointList.setBaseAccel(4);
        this.pointList.setSelectedFillColor(9175040);
        this.backgroundColor = 9175040;
        this.pointList.setSelectedBorderColor(9175040);
        this.pointList.setFillColor(9175040);
        this.pointList.setBorderColor(9175040);
        this.addItem(this.pointList);
        this.isSelectable(this.pointList);
        this.leftCommand   = new SoftKey("Trở lại", new TopUpBackAction(this));
        
        // One colour array object is passed to all four items.
        int[] colors = new int[]{240127, 627675, 9539985, 12566463, 15527146, 15527146};
        LabelItem item;

        item = new LabelItem("Nạp 30 điểm");
        item.setColors(colors);
        item.rightCommand = new SoftKey("", new TopUpSms6351Action(this));
        this.pointList.addItem(item);
        item = new LabelItem("Nạp 50 điểm");
        item.setColors(colors);
        item.rightCommand = new SoftKey("", new TopUpSms6551Action(this));
        this.pointList.addItem(item);
        item = new LabelItem("Nạp 100 điểm");
        item.setColors(colors);
        item.rightCommand = new SoftKey("", new SmsTopUp6651Action(this));
        this.pointList.addItem(item);
        item = new LabelItem("Nạp 150 điểm");
        item.setColors(colors);
        item.rightCommand = new SoftKey("", new SmsTopUp6751Action(this));
        this.pointList.addItem(item);
        
    }

}
