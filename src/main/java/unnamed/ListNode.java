/*
 * Doubly linked node holding one Paintable, reached through the Linkable next and prev accessors
 * or through static helpers that read a node's fields directly.
 */
package unnamed;

final class ListNode implements Linkable {
   private Paintable data;
   private boolean visited = false;
   private ListNode prev;
   private ListNode next;

   public ListNode(FrameStack owner, Paintable data) {
      this.data = data;
   }

   public final Linkable getNext() {
      return this.next;
   }

   public final Linkable getPrev() {
      return this.prev;
   }

   /**
    * The cast throws ClassCastException when handed a Linkable that is not a ListNode; null is
    * accepted.
    */
   public final void setNext(Linkable next) {
      this.next = (ListNode)next;
   }

   public final void setPrev(Linkable prev) {
      this.prev = (ListNode)prev;
   }

   static ListNode nextOf(ListNode node) {
      return node.next;
   }

   static Paintable dataOf(ListNode node) {
      return node.data;
   }

   static boolean isVisited(ListNode node) {
      return node.visited;
   }

   static ListNode prevOf(ListNode node) {
      return node.prev;
   }
}
