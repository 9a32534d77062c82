/*
 * Screen that follows the live lottery draw for AppState.currentRegion, with a banner, a one-line
 * status panel and a list that holds at most one result. The constructor lays out these items from
 * the screen size. Each handleItemKeys call then recomputes the time to the region's draw and
 * rewrites the status text. While the post-draw window is open and no current result is held, it
 * also asks ServerClient for a live update every hundredth call. ResponseParser.processLiveResult
 * delivers results through showResult.
 */
package unnamed;

import core.CanvasHost;

public final class LiveDrawScreen extends ItemScreen {
   private ListPanel menuList;
   private ScrollingText resultPanel;
   /**
    * Used only as a horizontal layout offset: at -1 the status panel starts at x 0 and the list at
    * x -1.
    */
   private int selectedIndex = -1;
   private long remainingMillis = 0L;
   private ResultPanel userResult;
   private int liveUpdateRequests = 1;
   private int tickCount = 0;

   public LiveDrawScreen() {
      this.header = new ResultBanner((byte)100);
      this.header.setText(new StringBuffer().append("Trường thuật trực tiếp XS ").append(AppState.currentRegion.getName()).toString());
      this.addItem(this.header);
      int y = 0 + (this.header.getHeight() + 6);
      if (CanvasHost.getCanvas().screenWidth < 240) {
         this.selectedIndex = -1;
      }

      String drawTime;
      if (AppState.currentRegion.getKind() == 0) {
         drawTime = "19giờ15";
      } else if (AppState.currentRegion.getKind() == 1) {
         drawTime = "16giờ30";
      } else {
         drawTime = "17giờ30";
      }

      String message;
      // remainingMillis is still its initial 0 here, so the middle branch supplies the first text;
      // handleItemKeys overwrites it on its first call.
      if (this.remainingMillis > 0L) {
         message = new StringBuffer().append("Hiện chưa tới giờ quay xổ số ").append(AppState.currentRegion.getName()).append(".Vui lòng quay lại mục này vào lúc ").append(drawTime).toString();
      } else if (this.remainingMillis > -30L) {
         message = "Đang cập nhập";
      } else {
         message = new StringBuffer().append("Đã hết giờ xổ số trực tiếp ").append(AppState.currentRegion.getName()).toString();
      }

      int panelX = this.selectedIndex + 1;
      this.resultPanel = new ScrollingText(panelX, y, CanvasHost.getCanvas().screenWidth - (panelX << 1) - 1, 35, message);
      this.resultPanel.selected = true;
      this.addItem(this.resultPanel);
      y += this.resultPanel.getHeight();
      // The list fills the height left between the status panel and the footer image; with
      // selectedIndex -1 its width is screenWidth + 2 - 1.
      this.menuList = new ListPanel(this.selectedIndex, y, CanvasHost.getCanvas().screenWidth - (this.selectedIndex << 1) - 1, CanvasHost.getCanvas().screenHeight - y - Resources.footerImage.getHeight());
      this.menuList.setScrollStep(30);
      this.menuList.setScrollbarWidth(7);
      this.menuList.setBaseAccel(4);
      this.menuList.setBorderColor(9175040);
      this.backgroundColor = 9175040;
      this.menuList.setHighlightColor(9175040);
      this.menuList.setScrollbarColor(9175040);
      this.menuList.setTrackColor(9175040);
      this.menuList.markEndReached(true);
      this.addItem(this.menuList);
      this.isSelectable(this.menuList);
      ItemScreen screen = this;
      // A left soft key that is already present is kept, while the right one is always replaced by
      // the back action.
      if (screen.leftCommand == null) {
         screen.leftCommand = new SoftKey("Menu", new LiveDrawMenuAction(this));
      }

      screen.rightCommand = new SoftKey("Trở lại", new LiveDrawBackAction(this));
   }

   /**
    * Replaces whatever the list held with a single panel and keeps that panel in userResult, which
    * handleItemKeys checks to decide whether to stop polling.
    */
   public final void showResult(VersionInfo result) {
      this.userResult = new ResultPanel(result);
      this.menuList.clearItems();
      this.menuList.addItem(this.userResult);
   }

   protected final void handleItemKeys(boolean[] keyState, boolean[] invokeEvent, int[] singlePress) {
      super.handleItemKeys(keyState, invokeEvent, singlePress);
      LiveDrawScreen screen = this;
      // Region kinds other than 0, 1 and 2 leave remainingMillis at its previous value.
      ++screen.tickCount;
      if (AppState.currentRegion.getKind() == 0) {
         screen.remainingMillis = AppState.startTime - System.currentTimeMillis();
      } else if (AppState.currentRegion.getKind() == 1) {
         screen.remainingMillis = AppState.lastTime - System.currentTimeMillis();
      } else if (AppState.currentRegion.getKind() == 2) {
         screen.remainingMillis = AppState.elapsedTime - System.currentTimeMillis();
      }

      if (screen.remainingMillis > 0L) {
         screen.resultPanel.setText(new StringBuffer().append("Chưa tới giờ mở thưởng XS ").append(AppState.currentRegion.getName()).toString());
      } else if (screen.remainingMillis > -2400000L) {
         // within 40 minutes after the draw: poll until today's result has arrived
         boolean upToDate = false;
         if (screen.userResult != null) {
            upToDate = screen.userResult.getResult().isNumericOptions() && screen.userResult.getResult().getTitle().equals(DateInfo.getCurrentDate());
         }

         if (!upToDate) {
            // The dots cycle from 0 to 4: tickCount 14 gives phase 14 and 14 / 3 = 4 dots, and
            // tickCount 15 starts again with none.
            int dotPhase = screen.tickCount % 15;
            String dots = "";

            for (int dot = 0; dot < dotPhase / 3; ++dot) {
               dots = new StringBuffer().append(dots).append(".").toString();
            }

            screen.resultPanel.setText(new StringBuffer().append("Đang cập nhập ").append(dots).toString());
            // The post-increment sends 1 with the first request, then 2, 3 and so on.
            if (screen.tickCount % 100 == 0) {
               System.out.println("request live update");
               ServerClient.getInstance().requestLiveDraw(AppState.currentRegion.getValue(), screen.liveUpdateRequests++);
            }
         } else {
            screen.resultPanel.setText(new StringBuffer().append("Kết quả đã quay của ngày ").append(screen.userResult.getResult().getTitle()).toString());
         }
      } else if (screen.userResult != null) {
         screen.resultPanel.setText(new StringBuffer().append("Kết quả đã quay của ngày ").append(screen.userResult.getResult().getTitle()).toString());
      } else {
         screen.resultPanel.setText(new StringBuffer().append("Đã hết giờ mở thưởng XS ").append(AppState.currentRegion.getName()).toString());
      }

   }

   /**
    * Empties the list but leaves userResult set, so handleItemKeys still treats that result as
    * received.
    */
   static void clearMenu(LiveDrawScreen screen) {
      screen.menuList.clearItems();
   }
}
