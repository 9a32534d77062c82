/*
 * Panel base whose handleKey returns true for every key; onLeave does nothing.
 */
package unnamed;

public abstract class StaticItem extends Panel{
    public final void onLeave() {

    }

    public final boolean handleKey(int k) {
        return true;
    }
}
