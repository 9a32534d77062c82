/*
 * Shuts the app down by calling destroyImpl on the default KuixMIDlet.
 */
package unnamed;

import core.KuixMIDlet;

final class ExitAction implements Action
{
	ExitAction(ServerClient client)
	{
	}

	public final void execute()
	{
		KuixMIDlet.getDefault().destroyImpl();
	}
}
