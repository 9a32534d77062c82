package unnamed;

/**
 * Toggles the screen's dialogOpen flag, then shows a two-option dialog that opens the province
 * screen or a submenu, with "Chọn" and "Đóng" soft keys.
 */
final class LiveDrawMenuAction implements Action {
	private final LiveDrawScreen screen;
	
	LiveDrawMenuAction(LiveDrawScreen screen) {
		this.screen = screen;
	}
	
	public final void execute() {
		this.screen.dialogOpen = !this.screen.dialogOpen;
		String[] options = new String[] { "Chọn tỉnh thành", "Hướng dẫn" };
		// Callbacks and flags have three slots for two options; the third callback stays null.
		Action[] callbacks = new Action[3];
		boolean[] flags = new boolean[] { true, true, true };
		callbacks[0] = new OpenSettingsAction(this);
		callbacks[1] = new OpenSubmenuAction(this);
		
		this.screen.showDialog(options, callbacks, flags, this.screen.newLeftCommand("Chọn"), this.screen.newRightCommand("Đóng"), 0);
	}
}
