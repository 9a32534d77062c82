/*
 * Holds a label, text, hint and flags byte fixed by the constructor, and provides the static split
 * that the date code uses to cut strings on a delimiter.
 */
package unnamed;

import java.util.Vector;

public class StringRecord {
  private byte flags;
  private String label;
  private String text;
  private String hint;

  public StringRecord(String label, String text, String hint, byte flags) {
    this.label = label;
    this.text = text;
    this.hint = hint;
    this.flags = flags;
  }

  public final String getText() {
    return this.text;
  }

  public final String getLabel() {
    return this.label;
  }

  public final String getHint() {
    return this.hint;
  }

  public final byte getFlags() {
    return this.flags;
  }

  public StringRecord() {
  }

  /**
   * Null or empty input gives an empty array. A leading or doubled delimiter yields empty tokens
   * and a trailing one yields none: "a/b/" gives a, b while "/a" gives an empty token, then a. The
   * delimiter must be non-empty for the loop to advance.
   */
  public static String[] split(String str, String delimiter) {
    if (str == null || str.length() == 0) {
      return new String[0];
    } else {
      Vector temp = new Vector();
      for (; str != null && str.length() > 0;) {
        int index;
        if ((index = str.indexOf(delimiter)) >= 0) {
          temp.addElement(str.substring(0, index));
        }

        if (str.length() > 0) {
          int next = str.indexOf(delimiter);
          if (next < 0) {
            if (str.length() > 0) {
              temp.addElement(str);
            }

            str = "";
          } else {
            // When the delimiter ends the string, the remainder becomes empty and no trailing
            // empty token is added.
            if (next + delimiter.length() < str.length()) {
              str = str.substring(next + delimiter.length(), str.length());
            } else {
              str = "";
            }
          }
        }
      }

      String[] result = new String[temp.size()];
      for (int i = 0; i < result.length; ++i) {
        result[i] = (String) temp.elementAt(i);
      }

      return result;
    }
  }
}
