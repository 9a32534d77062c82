/*
 * Holds a name, an array of shorts and a kind byte, and getValues returns that same array.
 */
package unnamed;

public final class NamedShortList {

	private String name;
	private short[] values;
	private byte kind;

	public NamedShortList(String name, short[] values, byte kind) {
		this.name = "";
		this.values = new short[2];
		this.kind = 3;
		this.name = name;
		this.values = values;
		this.kind = kind;
	}

	public final byte getKind() {
		return kind;
	}

	public final String getName() {
		return name;
	}

	public final short[] getValues() {
		return values;
	}
}
