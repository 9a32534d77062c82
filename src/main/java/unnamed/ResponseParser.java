/*
 * Static decoders for server replies. Each one takes a ByteRecord and does nothing when its data
 * is null or empty, or when ScreenManager.currentScreen is not the screen type it serves.
 * Otherwise it reads the bytes in one fixed order with DataInputStream and hands the decoded
 * values to that screen. Strings come through readUTF, so each carries a two-byte length prefix,
 * and counts are read as byte, short or int depending on the reply. A reply shorter than its
 * layout makes a read throw EOFException, which propagates to the caller before the stream is
 * closed.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class ResponseParser {
   private static ResponseParser instance;
   public String text = "";
   public String subtitle = "";

   public static ResponseParser getInstance() {
      if (instance == null) {
         instance = new ResponseParser();
      }

      return instance;
   }

   /**
    * Layout: an int column count, then a title and subtitle per column, then exactly 100 rows of
    * one string per column. The headers reach the screen through setTableData before any row is
    * read.
    */
   public static void processMatchData(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof LookupGridScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));

         try {
            String[] titles = new String[stream.readInt()];
            String[] subtitles = new String[titles.length];

            for (int i = 0; i < titles.length; ++i) {
               titles[i] = stream.readUTF();
               subtitles[i] = stream.readUTF();
            }

            ((LookupGridScreen)ScreenManager.currentScreen).setTableData(titles, subtitles);
            String[][] rows = new String[100][titles.length];

            try {
               // 100 rows with one cell per column; empty cells become null
               for (int cell = 0; cell < titles.length * 100; ++cell) {
                  // Cells map row-major: with 3 columns, cell 7 is row 7 / 3 = 2, column 7 % 3 =
                  // 1. With 0 columns the loop runs no times, so nothing is divided.
                  int row = cell / titles.length;
                  int column = cell % titles.length;
                  rows[row][column] = stream.readUTF();
                  if (rows[row][column].length() == 0) {
                     rows[row][column] = null;
                  }
               }
            } catch (OutOfMemoryError e) {
               // Rows read before memory ran out are kept and the rest stay null, and the partial
               // table still goes to setTableRows below.
               System.out.println("loi tran bo nho");
            }

            System.out.println("data is ok");
            ((LookupGridScreen)ScreenManager.currentScreen).setTableRows(rows);
         } catch (OutOfMemoryError e) {
            // Reached when allocation fails before the row loop, for example with a very large
            // column count; setTableRows is then skipped.
            e.printStackTrace();
         }

         stream.close();
      }
   }

   /**
    * Layout: a short entry count, then per entry a name, a value, a region byte and a flag.
    * Consecutive entries with the same region form one group, so setEntries runs once per run of
    * equal regions.
    */
   public static void processRegionResults(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof ProvinceScreen)) {
            return;
         }

         DataInputStream stream;
         short count = (stream = new DataInputStream(new ByteArrayInputStream(record.getData()))).readShort();
         Vector items = new Vector();
         // -1 means no region has been seen yet, so the first entry adopts its own region.
         byte currentRegion = -1;

         String regionName;
         SelectableList group;
         // entries arrive sorted by region; each region becomes one group
         for (int i = 0; i < count; ++i) {
            String name = stream.readUTF();
            String value = stream.readUTF();
            byte region = stream.readByte();
            boolean flag = stream.readBoolean();
            ItemInfo item = new ItemInfo(name, value, flag, region);
            if (currentRegion == -1) {
               currentRegion = region;
            }

            if (region == currentRegion) {
               items.addElement(item);
            } else {
               // A region change closes the group built so far. Example: regions 0, 0, 1 give a
               // two-entry group named Miền Bắc when the 1 arrives, and that entry starts the next
               // group, which is flushed after the loop. Region 1 is named Miền Trung and any
               // value other than 0 or 1 is named Miền Nam.
               if (currentRegion == 0) {
                  regionName = "Miền Bắc";
               } else if (currentRegion == 1) {
                  regionName = "Miền Trung";
               } else {
                  regionName = "Miền Nam";
               }

               group = new SelectableList(items, regionName);
               items.removeAllElements();
               ((ProvinceScreen)ScreenManager.currentScreen).setEntries(group);
               currentRegion = region;
               items.addElement(item);
            }
         }

         // Flushes the last group; with a count of 0 nothing is sent to the screen.
         if (items.size() > 0) {
            if (currentRegion == 0) {
               regionName = "Miền Bắc";
            } else if (currentRegion == 1) {
               regionName = "Miền Trung";
            } else {
               regionName = "Miền Nam";
            }

            group = new SelectableList(items, regionName);
            ((ProvinceScreen)ScreenManager.currentScreen).setEntries(group);
         }

         stream.close();
      }
   }

   /**
    * Layout: a byte count, then per draw a title, a byte option count, that many option strings
    * and a footer. refresh runs on the screen before the loop, and each draw is then added as its
    * own ResultPanel through setResults.
    */
   public static void processDrawList(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof ResultsBookScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         // readByte is signed, so a count byte above 127 reads as negative and the loop does not
         // run.
         byte count = stream.readByte();
         ((ResultsBookScreen)ScreenManager.currentScreen).refresh();

         for (int i = 0; i < count; ++i) {
            String title = stream.readUTF();
            String[] options = new String[stream.readByte()];

            for (int j = 0; j < options.length; ++j) {
               options[j] = stream.readUTF();
            }

            String footer = stream.readUTF();
            VersionInfo data = new VersionInfo(title, options, footer);
            ResultPanel panel = new ResultPanel(data);
            ((ResultsBookScreen)ScreenManager.currentScreen).setResults(panel);
         }

         stream.close();
      }
   }

   /**
    * Reads a kind byte, then two blocks of 100 entries, one per number 00 to 99, and passes both
    * lists to the screen in one call.
    */
   public static void processLotteryGrid(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof PredictionResultScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         byte kind = stream.readByte();
         Vector firstList = new Vector();

         int number;
         short first;
         String label;
         short second;
         // one entry per two-digit number; -1 marks a missing entry
         for (number = 0; number < 100; ++number) {
            // A missing entry is a single short of -1, otherwise the entry is two shorts, so
            // entries take 2 or 4 bytes and must be read strictly in order. Missing entries keep
            // their slot with an empty label and -1, -1.
            if ((first = stream.readShort()) == -1) {
               firstList.addElement(new NamedShortList("", new short[]{-1, -1}, kind));
            } else {
               // Numbers below 10 get a leading zero, so 7 becomes 07.
               label = new StringBuffer().append(number < 10 ? "0" : "").append(number).toString();
               second = stream.readShort();
               firstList.addElement(new NamedShortList(label, new short[]{first, second}, kind));
            }
         }

         Vector secondList = new Vector();

         for (number = 0; number < 100; ++number) {
            if ((first = stream.readShort()) == -1) {
               secondList.addElement(new NamedShortList("", new short[]{-1, -1}, kind));
            } else {
               label = new StringBuffer().append(number < 10 ? "0" : "").append(number).toString();
               second = stream.readShort();
               secondList.addElement(new NamedShortList(label, new short[]{first, second}, kind));
            }
         }

         ((PredictionResultScreen)ScreenManager.currentScreen).setResults(firstList, secondList);
         stream.close();
      }
   }

   /**
    * Uses the same per-draw layout as processDrawList, but collects the draws and passes them in a
    * single setResults call, with no refresh beforehand.
    */
   public static void processCoupleResults(ByteRecord record) throws IOException {
      System.out.println("process Result By BridgeCouple");
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof PairResultScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         int count = stream.readByte();
         Vector results = new Vector();

         for (int i = 0; i < count; ++i) {
            String title = stream.readUTF();
            String[] options = new String[stream.readByte()];

            for (int j = 0; j < options.length; ++j) {
               options[j] = stream.readUTF();
            }

            String footer = stream.readUTF();
            results.addElement(new VersionInfo(title, options, footer));
         }

         ((PairResultScreen)ScreenManager.currentScreen).setResults(results);
         stream.close();
      }
   }

   /**
    * Layout: a byte count, then two ints per entry, shown as the first value with (lượt) and the
    * second with (lần). refreshItems runs before the entries are read, and setItems receives the
    * whole list.
    */
   public static void processFrequencyStats(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof StatisticsScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         byte count = stream.readByte();
         ((StatisticsScreen)ScreenManager.currentScreen).refreshItems();
         Vector items = new Vector();

         for (int i = 0; i < count; ++i) {
            int turns = stream.readInt();
            int times = stream.readInt();
            items.addElement(new DateInfo(new StringBuffer().append(turns).append(" (lượt)").toString(), new StringBuffer().append(times).append(" (lần)").toString()));
         }

         ((StatisticsScreen)ScreenManager.currentScreen).setItems(items);
         stream.close();
      }
   }

   /**
    * Each of the four lists is a byte count followed by label and value string pairs, and they go
    * to showList with ids 1 to 4 in that order.
    */
   public static void processStatistics(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof MostLeastScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         byte count = stream.readByte();
         Vector items = new Vector();

         String label;
         String value;
         int i;
         // four lists in a row, followed by a pair of summary strings
         for (i = 0; i < count; ++i) {
            label = stream.readUTF();
            value = stream.readUTF();
            items.addElement(new DateInfo(label, value));
         }

         ((MostLeastScreen)ScreenManager.currentScreen).showList(items, (byte)1);
         // The same Vector is emptied and refilled for each list.
         items.removeAllElements();
         count = stream.readByte();

         for (i = 0; i < count; ++i) {
            label = stream.readUTF();
            value = stream.readUTF();
            items.addElement(new DateInfo(label, value));
         }

         ((MostLeastScreen)ScreenManager.currentScreen).showList(items, (byte)2);
         items.removeAllElements();
         count = stream.readByte();

         for (i = 0; i < count; ++i) {
            label = stream.readUTF();
            value = stream.readUTF();
            items.addElement(new DateInfo(label, value));
         }

         ((MostLeastScreen)ScreenManager.currentScreen).showList(items, (byte)3);
         items.removeAllElements();
         count = stream.readByte();

         for (i = 0; i < count; ++i) {
            label = stream.readUTF();
            value = stream.readUTF();
            items.addElement(new DateInfo(label, value));
         }

         ((MostLeastScreen)ScreenManager.currentScreen).showList(items, (byte)4);
         items.removeAllElements();
         label = stream.readUTF();
         value = stream.readUTF();
         ((MostLeastScreen)ScreenManager.currentScreen).setSummaryText(label, value);
         stream.close();
      }
   }

   /**
    * Serves either of two screens. Layout: a short count and two flag bytes, then a label and a
    * value per entry.
    */
   public static void processPrizeList(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof SpecialPrizeStatsScreen) && !(ScreenManager.currentScreen instanceof PrizeStatsScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         short count = stream.readShort();
         Vector items = new Vector();
         byte firstFlag = stream.readByte();
         byte lastFlag = stream.readByte();

         // only the first and the last entry carry a flag
         for (int i = 0; i < count; ++i) {
            String label = stream.readUTF();
            String value = stream.readUTF();
            byte flag = 0;
            // Example: with count 3 the flags are firstFlag, 0, lastFlag. With count 1 only
            // firstFlag is used, since i == 0 is checked first.
            if (i == 0) {
               flag = firstFlag;
            } else if (i == count - 1) {
               flag = lastFlag;
            }

            items.addElement(new PrizeDay(label, value, flag));
         }

         // The list goes to setItems or to setResults depending on which screen is current, and
         // the Vector is emptied afterwards.
         if (ScreenManager.currentScreen instanceof SpecialPrizeStatsScreen) {
            ((SpecialPrizeStatsScreen)ScreenManager.currentScreen).setItems(items);
         } else {
            ((PrizeStatsScreen)ScreenManager.currentScreen).setResults(items);
         }

         items.removeAllElements();
         stream.close();
      }
   }

   /**
    * Layout: a date string, a byte count and int pairs, then a second date, count and pairs. The
    * first int of each pair becomes plain decimal text, without the zero padding processCountStats
    * adds, and the second gets lần appended. All four values reach setStats in one call.
    */
   public static void processCoupleDetail(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof PairNumberScreen)) {
            return;
         }

         System.out.println("process statistic CoupleDetail");
         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         String nearestDate = stream.readUTF();
         byte firstCount = stream.readByte();
         System.out.println(new StringBuffer().append("nearest date=").append(nearestDate).append(" size=").append(firstCount).toString());
         Vector firstList = new Vector();

         for (int i = 0; i < firstCount; ++i) {
            String number = new StringBuffer().append(stream.readInt()).append("").toString();
            String times = new StringBuffer().append(stream.readInt()).append(" lần").toString();
            firstList.addElement(new DateInfo(number, times));
         }

         String secondDate = stream.readUTF();
         byte secondCount = stream.readByte();
         Vector secondList = new Vector();

         for (int i = 0; i < secondCount; ++i) {
            String number = new StringBuffer().append(stream.readInt()).append("").toString();
            String times = new StringBuffer().append(stream.readInt()).append(" lần").toString();
            secondList.addElement(new DateInfo(number, times));
         }

         ((PairNumberScreen)ScreenManager.currentScreen).setStats(nearestDate, firstList, secondDate, secondList);
         stream.close();
      }
   }

   /**
    * Fixed layout of exactly 100 ints, one per number 00 to 99, each shown with (lần).
    */
   public static void processCountStats(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof FrequencyScreen)) {
            return;
         }

         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record.getData()));
         Vector items = new Vector();

         for (int number = 0; number < 100; ++number) {
            String label = new StringBuffer().append(number < 10 ? "0" : "").append(number).toString();
            int times = stream.readInt();
            items.addElement(new DateInfo(label, new StringBuffer().append(times).append(" (lần)").toString()));
         }

         ((FrequencyScreen)ScreenManager.currentScreen).showResults(items);
         items.removeAllElements();
         stream.close();
      }
   }

   /**
    * A leading boolean tells whether a result follows; when it is false, LiveDrawScreen is left as
    * it was. A result uses the title, options and footer layout of processDrawList and replaces
    * the screen's list through showResult.
    */
   public static void processLiveResult(ByteRecord record) throws IOException {
      if (record.getData() != null && record.getData().length != 0) {
         if (!(ScreenManager.currentScreen instanceof LiveDrawScreen)) {
            return;
         }

         DataInputStream stream;
         boolean hasResult = (stream = new DataInputStream(new ByteArrayInputStream(record.getData()))).readBoolean();
         if (hasResult) {
            String title = stream.readUTF();
            String[] options = new String[stream.readByte()];

            for (int i = 0; i < options.length; ++i) {
               options[i] = stream.readUTF();
            }

            String footer = stream.readUTF();
            VersionInfo data = new VersionInfo(title, options, footer);
            ((LiveDrawScreen)ScreenManager.currentScreen).showResult(data);
         }

         stream.close();
      }
   }

   /**
    * Outside this package, instances come only from getInstance.
    */
   protected ResponseParser() {
   }
}
