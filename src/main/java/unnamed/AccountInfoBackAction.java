/*
 * Back action: clears the owner's account list, leaves the current screen, then drops the owner's
 * overlay.
 */
package unnamed;

final class AccountInfoBackAction implements Action
{
	private final AccountInfoScreen owner;

	AccountInfoBackAction(AccountInfoScreen owner)
	{
		this.owner = owner;
	}

	public final void execute()
	{
		this.owner.accountList.clearItems();
		ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
		this.owner.overlay = null;
	}
}
