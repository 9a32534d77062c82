/*
 * Item storing display text and a separate value string returned by getValue.
 */
package unnamed;

public final class LabeledValue extends LabeledItem
{
	private String value = "";

	public LabeledValue(String text, String label, String value)
	{
		super.text = text;
		this.value = value;
	}

	public final String getValue()
	{
		return this.value;
	}
}
