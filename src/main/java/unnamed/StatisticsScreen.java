/*
 * Builds a statistics screen from one scrolling container that fills the screen above the footer
 * image and holds, in order, a summary item, number-input rows tagged 1 and 2 and a table view,
 * with soft keys to submit and go back. setItems fills the table, refreshItems empties it and
 * onLayout re-lays out only the summary item.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class StatisticsScreen extends ItemScreen {
  private TableView itemList;
  /**
   * Created as a field initializer, so CanvasHost must already hold a canvas and
   * Resources.footerImage must be loaded before construction; getCanvas throws otherwise.
   */
  private ListPanel container = new ListPanel(
    0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight()
  );
  NumberInputRow leftButton;
  NumberInputRow rightButton;
  private SummaryItem chartPanel;

  public StatisticsScreen() {
    this.container.setScrollStep(40);
    this.addItem(this.container);
    this.isSelectable(this.container);

    this.container.setMinAccel(1);
    this.container.setBaseAccel(5);

    this.chartPanel = new SummaryItem();
    this.container.addItem(this.chartPanel);

    this.leftButton = new NumberInputRow((byte) 1);
    this.container.addItem(this.leftButton);

    this.rightButton = new NumberInputRow((byte) 2);
    this.container.addItem(this.rightButton);

    this.itemList = new TableView(4, CanvasHost.getCanvas().screenWidth
      - 10, (byte) 0);
    this.container.addItem(this.itemList);
    
    this.container.hideScrollbar(false);

    StatisticsScreen screen = this;
    {
      // A right command that is already set is kept. The left command is always replaced.
      if (rightCommand == null) {
        screen.rightCommand = new SoftKey("Thống kê", new SubmitStatAction(screen));
      }

      screen.leftCommand = new SoftKey("Trở lại", new StatisticsBackAction(screen));
    }
  }

  public final void refreshItems() {
    this.itemList.clearRows();
  }

  public final void onLayout() {
  	this.chartPanel.updateLayout();
  }

  public final void setItems(Vector items) {
	this.itemList.setRows(items);
  }
}
