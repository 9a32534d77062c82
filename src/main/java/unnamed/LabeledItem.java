package unnamed;

/**
 * A list entry whose text is also its label.
 */
public abstract class LabeledItem {
	public String text;
	
	public final String getLabel() {
		return this.text;
	}
}
