/*
 * Getters and setters for a node's next and previous Linkable neighbours.
 */
package unnamed;

public interface Linkable {

    public abstract Linkable getNext();

    public abstract void setNext(Linkable linkable);

    public abstract Linkable getPrev();

    public abstract void setPrev(Linkable linkable);
}
