/*
 * Leaves the owner screen through the screen manager, then drops its overlay.
 */
package unnamed;

final class MostLeastBackAction implements Action
{
	private final MostLeastScreen owner;

	MostLeastBackAction(MostLeastScreen owner)
	{
		this.owner = owner;
	}

	public final void execute()
	{
		ScreenManager.getInstance().goBack(this.owner);
		this.owner.overlay = null;
	}
}
