/*
 * Wraps one byte of bit flags and tests single bits: 1 active, 2 locked, 4 checked, 8 hidden.
 */
package unnamed;

public final class BitFlags {
	/**
	 * Only bit 2 is set, so isLocked is the only test that returns true for this instance.
	 */
	public static final BitFlags LOCKED = new BitFlags((byte) 2);
	
	public static final BitFlags CHECKED = new BitFlags((byte) 4);
	
	private byte flags;
	
	private BitFlags(byte flags) {
		this.flags = flags;
	}
	
	public final boolean isActive() {
		return (this.flags & 1) == 1;
	}
	
	public final boolean isHidden() {
		return (this.flags & 8) == 8;
	}
	
	public final boolean isLocked() {
		return (this.flags & 2) == 2;
	}
	
	public final boolean isChecked() {
		return (this.flags & 4) == 4;
	}
}
