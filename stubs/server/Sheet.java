// Stand-in for the app's lottery server, which can't be had: the result sheet of one province on
// one day, made by the stand-in's own draw machine (a Random seeded from the code and the date).
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

final class Sheet {
    /** Miền Bắc, special prize first: {numbers, digits} per row (ĐB, nhất, nhì ... bảy). */
    private static final int[][] NORTH = {{1, 5}, {1, 5}, {2, 5}, {6, 5}, {4, 4}, {6, 4}, {3, 3}, {4, 2}};
    /** Miền Trung and Miền Nam, special prize last (tám, bảy ... nhất, ĐB). */
    private static final int[][] SOUTH = {{1, 2}, {1, 3}, {3, 4}, {1, 4}, {7, 5}, {2, 5}, {1, 5}, {1, 5}, {1, 6}};
    /** Shown for a number that the live draw has not reached yet. */
    static final String PENDING = "...";

    final LocalDate date;
    private final boolean north;
    private final String[][] rows;

    Sheet(Province province, LocalDate date) {
        this.date = date;
        this.north = province.region == 0;
        int[][] layout = north ? NORTH : SOUTH;
        Random random = new Random(seed(province.code, date));
        rows = new String[layout.length][];
        for (int r = 0; r < layout.length; r++) {
            rows[r] = new String[layout[r][0]];
            int digits = layout[r][1];
            for (int k = 0; k < rows[r].length; k++) {
                String n = String.valueOf(random.nextInt((int) Math.pow(10, digits)));
                while (n.length() < digits) {
                    n = "0" + n;
                }
                rows[r][k] = n;
            }
        }
    }

    /**
     * Seeds of neighbouring days must not be neighbours: Random's first numbers follow its seed
     * closely, so the code and the date are mixed first (the SplitMix64 finaliser).
     */
    private static long seed(String code, LocalDate date) {
        long z = code.hashCode() * 1000003L + date.toEpochDay();
        z = (z ^ (z >>> 30)) * 0xbf58476d1ce4e5b9L;
        z = (z ^ (z >>> 27)) * 0x94d049bb133111ebL;
        return z ^ (z >>> 31);
    }

    private Sheet(Sheet whole, String[][] rows) {
        this.date = whole.date;
        this.north = whole.north;
        this.rows = rows;
    }

    String title() {
        return DrawMachine.format(date);
    }

    int size() {
        int n = 0;
        for (String[] row : rows) {
            n += row.length;
        }
        return n;
    }

    String special() {
        return north ? rows[0][0] : rows[rows.length - 1][0];
    }

    int specialEnding() {
        return ending(special());
    }

    static int ending(String number) {
        return Integer.parseInt(number.substring(number.length() - 2));
    }

    /** The lô: last two digits of every (drawn) number, sorted. */
    int[] lo() {
        List<Integer> list = new ArrayList<Integer>();
        for (String[] row : rows) {
            for (String n : row) {
                if (!PENDING.equals(n)) {
                    list.add(ending(n));
                }
            }
        }
        int[] lo = new int[list.size()];
        for (int k = 0; k < lo.length; k++) {
            lo[k] = list.get(k);
        }
        Arrays.sort(lo);
        return lo;
    }

    /** How often each number 00-99 is a lô of this sheet. */
    int[] loCounts() {
        int[] counts = new int[100];
        for (int n : lo()) {
            counts[n]++;
        }
        return counts;
    }

    /** Every digit of the sheet, rows in sheet order, left to right (the bridges' positions). */
    String digits() {
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            for (String n : row) {
                sb.append(n);
            }
        }
        return sb.toString();
    }

    String[] rowTexts() {
        String[] texts = new String[rows.length];
        for (int r = 0; r < rows.length; r++) {
            texts[r] = String.join(" - ", rows[r]);
        }
        return texts;
    }

    String footer() {
        StringBuilder sb = new StringBuilder("Lô: ");
        int[] lo = lo();
        for (int k = 0; k < lo.length; k++) {
            sb.append(k == 0 ? "" : ", ").append(DrawMachine.two(lo[k]));
        }
        return sb.toString();
    }

    /**
     * This sheet as the live draw shows it after its first {@code drawn} numbers. Draw order:
     * Miền Bắc nhất, nhì ... bảy, then ĐB; the other regions tám, bảy ... nhất, then ĐB.
     */
    Sheet drawnSoFar(int drawn) {
        String[][] partial = new String[rows.length][];
        for (int r = 0; r < rows.length; r++) {
            partial[r] = new String[rows[r].length];
            Arrays.fill(partial[r], PENDING);
        }
        for (int k = 0; k < rows.length && drawn > 0; k++) {
            int r = north ? (k + 1) % rows.length : k;
            for (int i = 0; i < rows[r].length && drawn > 0; i++, drawn--) {
                partial[r][i] = rows[r][i];
            }
        }
        return new Sheet(this, partial);
    }

    /**
     * The rows with the digits at positions i and j in blue (b) and, elsewhere, the endings equal
     * to {@code number} in red (r), in the app's markup.
     */
    String[] markedRows(int i, int j, int number) {
        String[] texts = new String[rows.length];
        int position = 0;
        for (int r = 0; r < rows.length; r++) {
            StringBuilder row = new StringBuilder();
            for (int k = 0; k < rows[r].length; k++) {
                String n = rows[r][k];
                boolean red = ending(n) == number;
                char[] colours = new char[n.length()];
                for (int c = 0; c < n.length(); c++, position++) {
                    boolean blue = position == i || position == j;
                    colours[c] = blue ? 'b' : red && c >= n.length() - 2 ? 'r' : ' ';
                }
                row.append(k == 0 ? "" : " - ").append(markup(n, colours));
            }
            texts[r] = row.toString();
        }
        return texts;
    }

    /** Wraps each run of equally coloured characters in its tag; ' ' is plain text. */
    private static String markup(String text, char[] colours) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (int c = 1; c <= text.length(); c++) {
            if (c == text.length() || colours[c] != colours[start]) {
                String run = text.substring(start, c);
                char tag = colours[start];
                sb.append(tag == ' ' ? run : "<" + tag + ">" + run + "</" + tag + ">");
                start = c;
            }
        }
        return sb.toString();
    }
}
