/*
 * Keeps a doubly linked list of ListNode objects through head, tail and size. append links a node
 * after the tail and clears its next pointer. remove walks from the head to find a node by
 * reference, relinks its neighbours and clears its links.
 */
package unnamed;

public final class NodeList {
    private ListNode head;
    private ListNode tail;
    private int size;

    public final ListNode getHead() {
        return this.head;
    }

    public final ListNode getTail() {
        return this.tail;
    }

    /**
     * A null node is ignored; the node's own prev and next are set here, so any links it had
     * before are replaced.
     */
    public final void append(ListNode node) {
        if (node != null) {
            if (this.head == null) {
                this.tail = node;
                this.head = node;
                node.setPrev(null);
                // On an empty list the size is set to 1, not incremented.
                this.size = 1;
            } else {
                node.setPrev(this.tail);
                this.tail.setNext(node);
                this.tail = node;
                ++this.size;
            }
            node.setNext(null);
        }
    }

    /**
     * A node not in this list leaves the list and size unchanged; only the first match by
     * reference is unlinked.
     */
    public final void remove(ListNode node) {
        ListNode current = this.head;
        while (current != null) {
            if (current == node) {
                // Head and tail move before the neighbours are relinked; removing the only node
                // sets both to null.
                if (current == this.head) {
                    this.head = (ListNode) current.getNext();
                }
                if (current == this.tail) {
                    this.tail = (ListNode) current.getPrev();
                }
                if (current.getPrev() != null) {
                    current.getPrev().setNext(current.getNext());
                }
                if (current.getNext() != null) {
                    current.getNext().setPrev(current.getPrev());
                    current.setNext(null);
                }
                current.setPrev(null);
                --this.size;
                return;
            }
            current = (ListNode) current.getNext();
        }
    }
}
