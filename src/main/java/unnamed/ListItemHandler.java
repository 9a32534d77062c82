/*
 * Base for list items: three soft-key slots, plus default hooks that allow selecting and
 * deselecting and ignore moves.
 */
package unnamed;

public abstract class ListItemHandler {
    public SoftKey leftCommand;
    public SoftKey middleCommand;
    public SoftKey rightCommand;

    public boolean isSelectable(Panel canvas) {
        return true;
    }

    public boolean canDeselect(Panel canvas) {
        return true;
    }

    public void onItemMoved(Panel canvas, int itemHeight) {
    }
}
