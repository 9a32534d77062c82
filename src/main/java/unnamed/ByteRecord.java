/*
 * Pairs a fixed one-byte type with a settable byte array and a public count field, with no logic
 * of its own.
 */
package unnamed;

public final class ByteRecord
{
    private byte type;
    private byte[] data;
    public int count;

    public ByteRecord(byte type)
    {
        this.type = type;
    }

    public final void setData(byte[] data)
    {
        this.data = data;
    }

    public final byte[] getData()
    {
        return data;
    }

    public final byte getType()
    {
        return type;
    }
}
