/*
 * Holds a name, a value, a selected flag and a kind byte, set in the constructor and only read
 * back through getters.
 */
package unnamed;

public final class ItemInfo {
	private String name = "";
	private String value = "";
	private boolean selected;
	private byte kind;
	
	public ItemInfo(String name, String value, boolean selected, byte kind) {
		this.name = name;
		this.value = value;
		this.selected = selected;
		this.kind = kind;
	}
	
	public final byte getKind() {
		return this.kind;
	}
	
	public final String getValue() {
		return this.value;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final boolean isSelected() {
		return this.selected;
	}
}
