package unnamed;

/**
 * The back stack of screens. The newest screen is the tail of the list.
 */
public final class FrameStack {
	private final NodeList nodes = new NodeList();

	public final void push(Paintable screen) {
		nodes.append(new ListNode(this, screen));
	}

	/** Takes the screen out of the stack, wherever it stands. */
	public final void remove(Paintable screen) {
		for (ListNode n = nodes.getHead(); n != null; n = ListNode.nextOf(n)) {
			if (ListNode.dataOf(n) == screen) {
				nodes.remove(n);
				return;
			}
		}
	}

	public final Paintable top() {
		ListNode tail = nodes.getTail();
		return tail == null ? null : ListNode.dataOf(tail);
	}

	public final void clear() {
		while (nodes.getTail() != null) {
			nodes.remove(nodes.getTail());
		}
	}

	/** Lays every stacked screen out again. */
	public final void updateAll() {
		for (ListNode n = nodes.getHead(); n != null; n = ListNode.nextOf(n)) {
			ListNode.dataOf(n).update();
		}
	}
}
