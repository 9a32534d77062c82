package unnamed;

/**
 * Pairs a fixed name with a value that stays null until setValue.
 */
public final class NamedValue
{
    private String name;
    private Object value;

    // The second argument is not stored; the value is set via setValue
    public NamedValue(String name, String value)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final void setValue(Object value)
    {
        this.value = value;
    }

    public final Object getValue()
    {
        return value;
    }
}
