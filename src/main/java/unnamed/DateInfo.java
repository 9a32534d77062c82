/*
 * Holds a named entry with a detail string and a Vector of children, and derives the current day,
 * month and year from the text of Date.toString(). getCurrentDate splits that text on spaces,
 * turns the three-letter month into two digits and returns day/month/year. getDay, getMonth and
 * getYear split that result on "/" and parse one field, giving -1 on failure. parseDate applies
 * the same month conversion to a given Date string and returns the three fields as ints.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

public class DateInfo {
  private String name;
  private String detail;
  /**
   * Only the two-argument constructor creates this Vector; after the no-argument constructor it
   * stays null until setChildren is called.
   */
  private Vector children;

  public final String getName() {return name;}
  public final String getDetail() {return detail;}
  public final Vector getChildren() {return children;}
  public final void setChildren(Vector children) {this.children = children;}

  public DateInfo(String name, String detail) {
    this.children = new Vector();
    this.name = name;
    this.detail = detail;
  }

  public DateInfo() {}

  public static int getDay() {
    String[] tokens = StringRecord.split(getCurrentDate(), "/");
    try {
      // A missing field throws ArrayIndexOutOfBoundsException, which is caught here too, so both a
      // short result and a non-numeric field give -1.
      return Integer.parseInt(tokens[0]);
    } catch (Exception e) {
      return -1;
    }
  }

  public static int getMonth() {
    String[] tokens = StringRecord.split(getCurrentDate(), "/");
    try {
      return Integer.parseInt(tokens[1]);
    } catch (Exception e) {
      return -1;
    }
  }

  public static int getYear() {
    String[] tokens = StringRecord.split(getCurrentDate(), "/");
    try {
      return Integer.parseInt(tokens[2]);
    } catch (Exception e) {
      return -1;
    }
  }

  public static String getCurrentDate() {
    String currentDate = new Date().toString();
    String[] parts = StringRecord.split(currentDate, " ");
    // Date.toString() yields six space-separated fields; any other shape falls back to a fixed
    // value, so the getters still have three numeric fields to parse.
    if (parts.length < 6) {
      return "01/01/2001";
    }
    // Date.toString(): weekday, month, day, time, zone, year
    String monthStr = parts[1].toLowerCase();
    String dayNumStr = parts[2];
    String yearNumStr = parts[5];
    // An unrecognised month name stays as the lowercased text, so getMonth then returns -1 for it.
    if (monthStr.equals("jan")) {
      monthStr = "01";
    } else if (monthStr.equals("feb")) {
      monthStr = "02";
    } else if (monthStr.equals("mar")) {
      monthStr = "03";
    } else if (monthStr.equals("apr")) {
      monthStr = "04";
    } else if (monthStr.equals("may")) {
      monthStr = "05";
    } else if (monthStr.equals("jun")) {
      monthStr = "06";
    } else if (monthStr.equals("jul")) {
      monthStr = "07";
    } else if (monthStr.equals("aug")) {
      monthStr = "08";
    } else if (monthStr.equals("sep")) {
      monthStr = "09";
    } else if (monthStr.equals("oct")) {
      monthStr = "10";
    } else if (monthStr.equals("nov")) {
      monthStr = "11";
    } else if (monthStr.equals("dec")) {
      monthStr = "12";
    }
    // The day keeps the two-digit form it has in Date.toString(); a month token "mar" and day "05"
    // give "05/03/" followed by the year.
    return dayNumStr + "/" + monthStr + "/" + yearNumStr;
  }

  public static int[] parseDate(String currentDate) {
    // day, month, year
    int[] result = new int[3];
    // Expects the Date.toString() shape; with fewer than six parts the index access below throws
    // out of the method, because it sits outside the try.
    String[] parts = StringRecord.split(currentDate, " ");
    String monthStr = parts[1].toLowerCase();
    String dayNumStr = parts[2];
    String yearNumStr = parts[5];
    if (monthStr.equals("jan")) {
      monthStr = "01";
    } else if (monthStr.equals("feb")) {
      monthStr = "02";
    } else if (monthStr.equals("mar")) {
      monthStr = "03";
    } else if (monthStr.equals("apr")) {
      monthStr = "04";
    } else if (monthStr.equals("may")) {
      monthStr = "05";
    } else if (monthStr.equals("jun")) {
      monthStr = "06";
    } else if (monthStr.equals("jul")) {
      monthStr = "07";
    } else if (monthStr.equals("aug")) {
      monthStr = "08";
    } else if (monthStr.equals("sep")) {
      monthStr = "09";
    } else if (monthStr.equals("oct")) {
      monthStr = "10";
    } else if (monthStr.equals("nov")) {
      monthStr = "11";
    } else if (monthStr.equals("dec")) {
      monthStr = "12";
    }
    // A parse failure stops at that field and only prints the trace, leaving it and the later
    // fields at 0; an unknown month yields the day, 0, 0.
    try {
      result[0] = Integer.parseInt(dayNumStr);
      result[1] = Integer.parseInt(monthStr);
      result[2] = Integer.parseInt(yearNumStr);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
