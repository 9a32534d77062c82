/*
 * Screen that shows one label/value text panel inside a scrolling list under a header banner, with
 * an options soft key and a back soft key. The constructor and onLayout build the same layout and
 * differ only in the header text; addWidget appends further widgets to the list.
 */
package unnamed;

import core.CanvasHost;

public final class MenuScreen extends ItemScreen {

    LabeledValue model;
    ListPanel list;


    public MenuScreen(LabeledValue model) {
        this.model = model;
        this.header = new ResultBanner((byte) 100);
        this.header.setText("Siêu Lô");
        int top = 0;
        top += this.header.getHeight();
        TextPanel content = new TextPanel(this.model.getLabel(), this.model.getValue());
        // The list fills the screen width and the height left between the header and the footer
        // image; for example, screen height 320, header 30 and footer 20 give a list 270 pixels
        // tall.
        this.list = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.list.addItem(content);
        this.list.setBaseAccel(2);
        this.list.setMinAccel(1);
        this.list.setScrollStep(20);
        this.addItem(this.list);
        this.addItem(this.header);
        this.initButtons();
    }

    public final void onLayout() {
        this.header = new ResultBanner((byte) 100);
        this.header.setText("Inews");
        int top = 0;
        top += this.header.getHeight();
        TextPanel content = new TextPanel(this.model.getLabel(), this.model.getValue());
        this.list = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.list.addItem(content);
        this.list.setBaseAccel(2);
        this.list.setMinAccel(1);
        this.list.setScrollStep(20);
        this.addItem(this.list);
        this.addItem(this.header);
        this.initButtons();
    }

    public final void addWidget(BaseCanvas widget) {
        this.list.addItem(widget);
    }

    private void initButtons() {
        // An existing left command is kept, while the right command is always replaced with a
        // fresh back action.
        if (this.leftCommand == null) {
            this.leftCommand = new SoftKey("Tùy chọn", new NoOpAction(this));
        }
        this.rightCommand = new SoftKey("Trở lại", new MenuBackAction(this));
    }
}
