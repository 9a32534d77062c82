/*
 * Shows a new ProvinceScreen and then asks the server client for the province list; the
 * constructor argument is not kept.
 */
package unnamed;

final class OpenSettingsAction implements Action {
	OpenSettingsAction(LiveDrawMenuAction action) {
	}
	
	public final void execute() {
		ProvinceScreen screen = new ProvinceScreen();
		ScreenManager.getInstance();
		ScreenManager.showScreen(screen);
		ServerClient.getInstance().requestProvinceList();
	}
}
