/*
 * Holds a label, a value and a count, set once in the constructor and read through getters; it has
 * no setters.
 */
package unnamed;

public final class PrizeDay {
    private String label;
    private String value;
    private int count = 0;

    public PrizeDay(String label, String value, int count) {
        this.label = label;
        this.value = value;
        this.count = count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getCount() {
        return this.count;
    }
}
