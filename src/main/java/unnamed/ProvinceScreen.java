package unnamed;

import core.CanvasHost;

/**
 * Province list: one SelectableList per region, added as the check-in answer arrives. Both soft
 * keys keep a region and go back.
 */
public final class ProvinceScreen extends ItemScreen {
    private ListPanel regionList;

    public ProvinceScreen() {
        header = new ResultBanner((byte) 100);
        header.setText("Chọn tỉnh thành");
        int top = 0 + header.getHeight();
        // The list fills the space between the header and the footer image.
        regionList = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        regionList.setScrollStep(30);
        regionList.setScrollbarWidth(7);
        regionList.setBaseAccel(4);
        regionList.setSelectedFillColor(0x8c0000);
        backgroundColor = 0x8c0000;
        regionList.setSelectedBorderColor(0x8c0000);
        regionList.setFillColor(0x8c0000);
        regionList.setBorderColor(0x8c0000);
        regionList.markEndReached(true);
        addItem(regionList);
        // Added last, so it is drawn over rows scrolled up under it.
        addItem(header);
        isSelectable(regionList);
        // A group's own "Chọn" stores its highlighted province, then runs this left command.
        leftCommand = new SoftKey("Chọn", new SelectRegionAction(this));
        rightCommand = new SoftKey("Trở lại", new SelectRegionAction(this));
    }

    /**
     * Appends one region group; called once per group.
     */
    public final void setEntries(SelectableList group) {
        regionList.addItem(group);
    }
}
