// Stand-in for the app's lottery server, which can't be had: the payloads it computes from its
// own draws (results, live draw, bridges, statistics), in the wire format that the app's
// ServerClient and ResponseParser read.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class Answers {
    private final DrawMachine draws;

    Answers(DrawMachine draws) {
        this.draws = draws;
    }

    /** A DataOutputStream that collects the payload. */
    static final class Out extends DataOutputStream {
        Out() {
            super(new ByteArrayOutputStream());
        }

        byte[] bytes() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    /** Type 4: up to 7 drawn days up to the date, newest first. */
    byte[] resultsBook(Province p, String date) throws IOException {
        LocalDate upTo = DrawMachine.parse(date);
        List<Sheet> sheets = upTo == null ? new ArrayList<Sheet>() : draws.sheets(p, draws.drawnDays(p, upTo, 7, null));
        Out o = new Out();
        o.writeByte(sheets.size());
        for (Sheet s : sheets) {
            writeSheet(o, s.title(), s.rowTexts(), s.footer());
        }
        return o.bytes();
    }

    private static void writeSheet(Out o, String title, String[] rows, String footer) throws IOException {
        o.writeUTF(title);
        o.writeByte(rows.length);
        for (String row : rows) {
            o.writeUTF(row);
        }
        o.writeUTF(footer);
    }

    /** Type 30: the last drawn day before today's draw, the live draw in its 30 minutes, then today. */
    byte[] live(Province p) throws IOException {
        LocalDateTime now = draws.now();
        LocalDate today = now.toLocalDate();
        Out o = new Out();
        Sheet sheet = null;
        if (draws.isDrawn(p, today, now)) {
            sheet = new Sheet(p, today);
            long elapsed = Duration.between(draws.drawMoment(p, today), now).toMillis();
            if (elapsed < DrawMachine.LIVE_MILLIS) {
                sheet = sheet.drawnSoFar((int) (elapsed * sheet.size() / DrawMachine.LIVE_MILLIS));
            }
        } else {
            List<LocalDate> last = draws.drawnDays(p, today.minusDays(1), 1, null);
            if (!last.isEmpty()) {
                sheet = new Sheet(p, last.get(0));
            }
        }
        o.writeBoolean(sheet != null);
        if (sheet != null) {
            writeSheet(o, sheet.title(), sheet.rowTexts(), sheet.footer());
        }
        return o.bytes();
    }

    private static int pair(String digits, int i, int j) {
        return (digits.charAt(i) - '0') * 10 + (digits.charAt(j) - '0');
    }

    /**
     * Type 21: the bridges of d days. (i, j) is one when, for each of the d latest pairs of
     * consecutive drawn days, digits i and j of the older sheet make a lô of the newer one.
     */
    byte[] bridges(Province p, int d) throws IOException {
        List<Sheet> sheets = draws.history(p, d + 1);
        short[][] gave = new short[100][];
        short[][] gives = new short[100][];
        if (sheets.size() == d + 1) {
            String[] digits = new String[d + 1];
            int[][] lo = new int[d + 1][];
            for (int k = 0; k <= d; k++) {
                digits[k] = sheets.get(k).digits();
                lo[k] = sheets.get(k).loCounts();
            }
            int n = digits[0].length();
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    if (i == j || !isBridge(digits, lo, i, j, d)) {
                        continue;
                    }
                    int a = pair(digits[1], i, j);
                    int b = pair(digits[0], i, j);
                    if (gave[a] == null) {
                        gave[a] = new short[] {(short) i, (short) j};
                    }
                    if (gives[b] == null) {
                        gives[b] = new short[] {(short) i, (short) j};
                    }
                }
            }
        }
        Out o = new Out();
        o.writeByte(d);
        writeBridges(o, gave);
        writeBridges(o, gives);
        return o.bytes();
    }

    private static boolean isBridge(String[] digits, int[][] lo, int i, int j, int d) {
        for (int k = 0; k < d; k++) {
            if (lo[k][pair(digits[k + 1], i, j)] == 0) {
                return false;
            }
        }
        return true;
    }

    private static void writeBridges(Out o, short[][] bridges) throws IOException {
        for (short[] b : bridges) {
            if (b == null) {
                o.writeShort(-1);
            } else {
                o.writeShort(b[0]);
                o.writeShort(b[1]);
            }
        }
    }

    /** Type 22: the latest d+1 sheets with the bridge's digits blue and the number's endings red. */
    byte[] bridgeDetail(Province p, String number, int i, int j, int d) throws IOException {
        int target = parseNumber(number);
        List<Sheet> sheets = draws.history(p, d + 1);
        Out o = new Out();
        o.writeByte(sheets.size());
        for (Sheet s : sheets) {
            String digits = s.digits();
            boolean valid = i >= 0 && j >= 0 && i < digits.length() && j < digits.length();
            String footer = (valid ? "Cầu cho số " + DrawMachine.two(pair(digits, i, j)) + ". " : "") + s.footer();
            writeSheet(o, s.title(), s.markedRows(i, j, target), footer);
        }
        return o.bytes();
    }

    /** "07" → 7; -1 for anything but two digits. */
    static int parseNumber(String text) {
        return text.matches("[0-9]{2}") ? Integer.parseInt(text) : -1;
    }

    /** Type 24: most / least frequent special endings and lô of the last n draws, then the absent. */
    byte[] mostLeast(Province p, int n) throws IOException {
        int[] special = new int[100];
        int[] lo = new int[100];
        count(draws.history(p, n), special, lo);
        int[] yearSpecial = new int[100];
        int[] yearLo = new int[100];
        LocalDate today = draws.today();
        count(draws.sheets(p, draws.drawnDays(p, today, Integer.MAX_VALUE, today.minusDays(364))), yearSpecial, yearLo);
        Out o = new Out();
        writeRanking(o, special, true);
        writeRanking(o, special, false);
        writeRanking(o, lo, true);
        writeRanking(o, lo, false);
        o.writeUTF(absent(yearSpecial));
        o.writeUTF(absent(yearLo));
        return o.bytes();
    }

    private static void count(List<Sheet> sheets, int[] special, int[] lo) {
        for (Sheet s : sheets) {
            special[s.specialEnding()]++;
            int[] c = s.loCounts();
            for (int k = 0; k < 100; k++) {
                lo[k] += c[k];
            }
        }
    }

    /** The five highest (or lowest) counts seen: label = the count, value = its numbers. */
    private static void writeRanking(Out o, int[] counts, boolean most) throws IOException {
        TreeSet<Integer> seen = new TreeSet<Integer>();
        for (int c : counts) {
            if (c > 0) {
                seen.add(c);
            }
        }
        List<Integer> chosen = new ArrayList<Integer>(most ? seen.descendingSet() : seen);
        chosen = chosen.subList(0, Math.min(5, chosen.size()));
        o.writeByte(chosen.size());
        for (int c : chosen) {
            StringBuilder numbers = new StringBuilder();
            for (int k = 0; k < 100; k++) {
                if (counts[k] == c) {
                    numbers.append(numbers.length() == 0 ? "" : ", ").append(DrawMachine.two(k));
                }
            }
            o.writeUTF(String.valueOf(c));
            o.writeUTF(numbers.toString());
        }
    }

    private static String absent(int[] counts) {
        StringBuilder numbers = new StringBuilder();
        for (int k = 0; k < 100; k++) {
            if (counts[k] == 0) {
                numbers.append(numbers.length() == 0 ? "" : ", ").append(DrawMachine.two(k));
            }
        }
        return numbers.toString();
    }

    /** Type 25: the special prizes of the last 30 Miền Bắc draws, newest first. */
    byte[] specialCalendar() throws IOException {
        List<Sheet> sheets = draws.history(draws.find("MB"), 30);
        Out o = new Out();
        o.writeShort(sheets.size());
        o.writeByte(sheets.isEmpty() ? 0 : weekday(sheets.get(0).date));
        o.writeByte(sheets.isEmpty() ? 0 : weekday(sheets.get(sheets.size() - 1).date));
        for (Sheet s : sheets) {
            o.writeUTF(s.title());
            o.writeUTF(s.special());
        }
        return o.bytes();
    }

    private static int weekday(LocalDate day) {
        return day.getDayOfWeek().getValue() - 1;
    }

    /** Type 26: the gaps (in draws) between the number's returns as lô, then as special ending. */
    byte[] pairGaps(Province p, String number) throws IOException {
        int target = parseNumber(number);
        List<Sheet> sheets = draws.history(p, 365);
        Out o = new Out();
        writeGaps(o, sheets, target, false);
        writeGaps(o, sheets, target, true);
        return o.bytes();
    }

    private static void writeGaps(Out o, List<Sheet> sheets, int target, boolean special) throws IOException {
        List<Integer> hits = new ArrayList<Integer>();
        for (int k = 0; target >= 0 && k < sheets.size(); k++) {
            Sheet s = sheets.get(k);
            if (special ? s.specialEnding() == target : s.loCounts()[target] > 0) {
                hits.add(k);
            }
        }
        String what = special ? "Giải ĐB đuôi " : "Lô ";
        String title;
        if (target < 0) {
            title = "Số không hợp lệ";
        } else if (hits.isEmpty()) {
            title = what + DrawMachine.two(target) + " chưa về trong " + sheets.size() + " lượt gần nhất";
        } else {
            title = what + DrawMachine.two(target) + " về gần nhất ngày " + sheets.get(hits.get(0)).title();
        }
        TreeMap<Integer, Integer> gaps = new TreeMap<Integer, Integer>();
        for (int k = 1; k < hits.size(); k++) {
            int gap = hits.get(k) - hits.get(k - 1);
            gaps.put(gap, gaps.containsKey(gap) ? gaps.get(gap) + 1 : 1);
        }
        o.writeUTF(title);
        int count = Math.min(127, gaps.size());
        o.writeByte(count);
        for (Map.Entry<Integer, Integer> e : gaps.entrySet()) {
            if (count-- == 0) {
                break;
            }
            o.writeInt(e.getKey());
            o.writeInt(e.getValue());
        }
    }

    /** Type 27: how often each number was a lô in the last n draws. */
    byte[] frequency(Province p, int n) throws IOException {
        int[] lo = new int[100];
        count(draws.history(p, n), new int[100], lo);
        Out o = new Out();
        for (int c : lo) {
            o.writeInt(c);
        }
        return o.bytes();
    }

    /** Type 34: a column per drawn day (newest first), a row per number: its lô count that day. */
    byte[] lookup(Province p, int days) throws IOException {
        List<Sheet> sheets = draws.history(p, days);
        int[][] counts = new int[sheets.size()][];
        Out o = new Out();
        o.writeInt(sheets.size());
        for (int c = 0; c < sheets.size(); c++) {
            LocalDate day = sheets.get(c).date;
            o.writeUTF(DrawMachine.two(day.getDayOfMonth()));
            o.writeUTF(DrawMachine.two(day.getMonthValue()));
            counts[c] = sheets.get(c).loCounts();
        }
        for (int r = 0; r < 100; r++) {
            for (int[] column : counts) {
                o.writeUTF(column[r] == 0 ? "" : String.valueOf(column[r]));
            }
        }
        return o.bytes();
    }
}
