/*
 * Shows a new ProvinceScreen first, then requests the province list to fill it.
 */
package unnamed;

final class RefreshTask implements Action {
   RefreshTask(SummaryItem owner) {
   }

   public final void execute() {
      ProvinceScreen screen = new ProvinceScreen();
      ScreenManager.getInstance();
      ScreenManager.showScreen(screen);
      ServerClient.getInstance().requestProvinceList();
   }
}
