// Stand-in for the app's lottery server, which can't be had: one row of its province table
// (provinces.txt beside this file).
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class Province {
    final String name;
    final String code;
    /** 0 Miền Bắc, 1 Miền Trung, 2 Miền Nam. */
    final int region;
    /** Indexed by ISO weekday, 1 Monday ... 7 Sunday. */
    private final boolean[] drawDays = new boolean[8];

    Province(String name, String code, int region, String weekdays) {
        this.name = name;
        this.code = code;
        this.region = region;
        for (char c : weekdays.toCharArray()) {
            if (c < '1' || c > '7') {
                throw new IllegalArgumentException("weekday " + c + " of " + code);
            }
            drawDays[c - '0'] = true;
        }
        if (weekdays.isEmpty() || region < 0 || region > 2) {
            throw new IllegalArgumentException("bad province " + code);
        }
    }

    boolean drawsOn(LocalDate day) {
        return drawDays[day.getDayOfWeek().getValue()];
    }

    /** Reads /server/provinces.txt: "name|code|region|weekdays", '#' starts a comment line. */
    static List<Province> load() {
        List<Province> list = new ArrayList<Province>();
        InputStream in = Province.class.getResourceAsStream("/server/provinces.txt");
        if (in == null) {
            throw new IllegalStateException("/server/provinces.txt is not on the classpath");
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                if (f.length != 4) {
                    throw new IllegalStateException("provinces.txt: bad line " + line);
                }
                list.add(new Province(f[0].trim(), f[1].trim(), Integer.parseInt(f[2].trim()), f[3].trim()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
