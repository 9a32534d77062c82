// Stand-in for the app's lottery server, which can't be had: its draw machine. It knows the
// provinces, their draw times and which days are drawn, and makes each day's sheet.
package server;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;

final class DrawMachine {
    /** How long a live draw lasts after its draw time. */
    static final long LIVE_MILLIS = 30 * 60 * 1000L;
    /** Draw times by region: Miền Bắc 19:15, Miền Trung 16:30, Miền Nam 17:30. */
    private static final LocalTime[] DRAW_TIMES = {LocalTime.of(19, 15), LocalTime.of(16, 30), LocalTime.of(17, 30)};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu");
    private static final DateTimeFormatter LOOSE_DATE =
            DateTimeFormatter.ofPattern("d/M/uuuu").withResolverStyle(ResolverStyle.STRICT);

    final List<Province> provinces = Province.load();
    private volatile Clock clock = Clock.systemDefaultZone();

    void setClock(Clock clock) {
        this.clock = clock;
    }

    Clock clock() {
        return clock;
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    Province find(String code) {
        for (Province p : provinces) {
            if (p.code.equals(code)) {
                return p;
            }
        }
        throw new IllegalArgumentException("unknown province " + code);
    }

    /** The draw time of a region on a day, in epoch ms of the clock's zone. */
    long drawMillis(int region, LocalDate day) {
        return day.atTime(DRAW_TIMES[region]).atZone(clock.getZone()).toInstant().toEpochMilli();
    }

    LocalDateTime drawMoment(Province p, LocalDate day) {
        return day.atTime(DRAW_TIMES[p.region]);
    }

    boolean isDrawn(Province p, LocalDate day, LocalDateTime now) {
        return p.drawsOn(day) && !now.isBefore(drawMoment(p, day));
    }

    /** Drawn days of p on or before upTo and not before notBefore (null: no limit), newest first. */
    List<LocalDate> drawnDays(Province p, LocalDate upTo, int max, LocalDate notBefore) {
        LocalDateTime now = now();
        List<LocalDate> days = new ArrayList<LocalDate>();
        LocalDate day = upTo.isAfter(now.toLocalDate()) ? now.toLocalDate() : upTo;
        while (days.size() < max && (notBefore == null || !day.isBefore(notBefore))) {
            if (isDrawn(p, day, now)) {
                days.add(day);
            }
            day = day.minusDays(1);
        }
        return days;
    }

    /** The sheets of the latest {@code max} drawn days of p, newest first. */
    List<Sheet> history(Province p, int max) {
        return sheets(p, drawnDays(p, today(), max, null));
    }

    List<Sheet> sheets(Province p, List<LocalDate> days) {
        List<Sheet> sheets = new ArrayList<Sheet>();
        for (LocalDate day : days) {
            sheets.add(new Sheet(p, day));
        }
        return sheets;
    }

    static String format(LocalDate day) {
        return DATE.format(day);
    }

    /** Parses "dd/MM/yyyy" (zero padding optional); null when it is no date. */
    static LocalDate parse(String text) {
        try {
            return LocalDate.parse(text.trim(), LOOSE_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String two(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
