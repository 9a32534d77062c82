package unnamed;

final class CloseDialogAction implements Action
{
	private final StatisticsScreen2 owner;

	CloseDialogAction(StatisticsScreen2 owner)
	{
		this.owner = owner;
	}

	/**
	 * Navigates back from the owner first, then clears the owner's overlay.
	 */
	public final void execute()
	{
		ScreenManager.getInstance().goBack(this.owner);
		this.owner.overlay = null;
	}
}
