/*
 * Builds a statistics screen from a banner naming the current region, a DateInputField, and a
 * scrolling ListPanel that fills the space down to the footer image. showList creates four
 * TableViews and two TextLabels inside the panel on its first call, then refills one chosen table.
 * setSummaryText rewrites the two labels, so showList must have run first or the labels are still
 * null. The soft keys hand the screen to MostLeastSubmitAction and MostLeastBackAction.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class MostLeastScreen extends ItemScreen {

    public MostLeastScreen() {
        margin2 = 4;
        header = new ResultBanner((byte) 100);
        header.setText((new StringBuffer())
                .append("Th\u1ED1ng k\u00EA c\u1EB7p v\u1EC1 nhi\u1EC1u nh\u1EA5t-\u00EDt nh\u1EA5t XS ").append(AppState.currentRegion.getName()).toString());
        addItem(header);
        int i = 0 + (header.getHeight() + 6);
        // Below 240 pixels wide the margin becomes -1, so the date field starts at x 0 and spans
        // the full width, and the panel starts at x -1 and is 2 pixels wider than the screen. At
        // 240 wide the field is at x 5 and 230 wide, and the panel is at x 4 and 232 wide.
        if (CanvasHost.getCanvas().screenWidth < 240) {
            margin2 = -1;
        }
        header2 = new DateInputField(margin2 + 1, i, CanvasHost.getCanvas().screenWidth - ((margin2 + 1) * 2), (byte) 2);
        addItem(header2);
        i += header2.getHeight();
        // The panel's height is whatever remains between the bottom of the date field and the top
        // of the footer image.
        contentPanel = new ListPanel(margin2, i, CanvasHost.getCanvas().screenWidth - margin2 * 2, CanvasHost.getCanvas().screenHeight - i - Resources.footerImage.getHeight());
        addItem(contentPanel);
        isSelectable(header2);
        contentPanel.hideScrollbar(false);
        contentPanel.setMinAccel(1);
        contentPanel.setBaseAccel(5);
        contentPanel.setSelectedFillColor(0x8c0000);
        contentPanel.markEndReached(true);
        backgroundColor = 0x8c0000;
        contentPanel.setSelectedBorderColor(0x8c0000);
        contentPanel.setFillColor(0x8c0000);
        contentPanel.setBorderColor(0x8c0000);
        if (rightCommand == null) {
            rightCommand = new SoftKey("Th\u1ed1ng k\u00EA", new MostLeastSubmitAction(this));
        }
        leftCommand = new SoftKey("Tr\u1EDF l\u1EA1i", new MostLeastBackAction(this));
    }

    public final void setSummaryText(String specialPrizePairs, String allPrizePairs) {
        // Both labels are rebuilt from a fixed lead-in plus the trimmed pair list. The colour is
        // appended as a decimal int, the form a color= tag is read in by RichTextLayout. A null
        // argument throws on trim.
        summaryLabel1.setText((new StringBuffer()).append("<color=").append(0xcecece).append(">Gi\u1ea3i \u0111\u1eb7c bi\u00eat: c\u00e1c c\u1eb7p kh\u00f4ng v\u1ec1 trong 365 ng\u00e0y:").append(specialPrizePairs.trim()).append("</color>").toString());
        summaryLabel2.setText((new StringBuffer()).append("<color=").append(0xcecece).append(">T\u1EA5t c\u1EA3 c\u00E1c gi\u1EA3i: c\u00e1c c\u1eb7p kh\u00f4ng v\u1ec1 trong 365 ng\u00e0y:").append(allPrizePairs.trim()).append("</color>").toString());
    }

    /**
     * Children are added to the panel only once, in the fixed order A, B, first label, C, D,
     * second label, whatever byte0 is. A byte0 of 1 to 4 then replaces that table's rows with the
     * vector; any other value only makes sure they exist.
     */
    public final void showList(Vector vector, byte byte0) {
        if (listA == null) {
            listA = new TableView(margin2, CanvasHost.getCanvas().screenWidth - (margin2 << 1), (byte) 1);
            contentPanel.addItem(listA);
        }
        if (listB == null) {
            listB = new TableView(margin2, CanvasHost.getCanvas().screenWidth - (margin2 << 1), (byte) 2);
            contentPanel.addItem(listB);
        }
        if (summaryLabel1 == null) {
            summaryLabel1 = new TextLabel((new StringBuffer()).append("<color=").append(0xcecece).append(">Gi\u1ea3i \u0111\u1eb7c bi\u00eat: c\u00e1c c\u1eb7p kh\u00f4ng v\u1ec1 trong 365 ng\u00e0y:</color>").toString(), CanvasHost.getCanvas().screenWidth - 20, 0);
            contentPanel.addItem(summaryLabel1);
        }
        if (listC == null) {
            listC = new TableView(margin2, CanvasHost.getCanvas().screenWidth - (margin2 << 1), (byte) 3);
            contentPanel.addItem(listC);
        }
        if (listD == null) {
            listD = new TableView(margin2, CanvasHost.getCanvas().screenWidth - (margin2 << 1), (byte) 4);
            contentPanel.addItem(listD);
        }
        if (summaryLabel2 == null) {
            summaryLabel2 = new TextLabel((new StringBuffer()).append("<color=").append(0xcecece).append(">T\u1EA5t c\u1EA3 c\u00E1c gi\u1EA3i: c\u00e1c c\u1eb7p kh\u00f4ng v\u1ec1 trong 365 ng\u00e0y: </color>").toString(), CanvasHost.getCanvas().screenWidth - 10, 0);
            contentPanel.addItem(summaryLabel2);
        }
        switch (byte0) {
            case 1:
                listA.clearRows();
                listA.setRows(vector);
                break;

            case 2:
                listB.clearRows();
                listB.setRows(vector);
                break;

            case 3:
                listC.clearRows();
                listC.setRows(vector);
                break;

            case 4:
                listD.clearRows();
                listD.setRows(vector);
                break;

            default:
                break;
        }
    }

    private int margin2;
    private ListPanel contentPanel;
    private TableView listA;
    private TableView listB;
    private TableView listC;
    private TableView listD;
    DateInputField header2;
    private TextLabel summaryLabel1;
    private TextLabel summaryLabel2;
}
