/*
 * Holds a label and an OffsetHolder value; only the value has public accessors.
 */
package unnamed;

public final class DataItem {
  String label;
  private OffsetHolder value;

  public final OffsetHolder getValue(){
    return this.value;
  }

  public final void setValue(OffsetHolder value){
    this.value = value;
  }
}
