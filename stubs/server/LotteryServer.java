// Stand-in for the app's lottery server, which can't be had. It listens on 127.0.0.1 and
// computes every answer from the request, the local clock and its own draw machine, in the
// wire format that the app's ServerClient and ResponseParser read. It is a billing stand-in:
// it answers unpaid, and nothing in it adds coins (only test code sets Account.balance).
//
// Usage: java -cp <classes> server.LotteryServer [options]
//   --port N                 port on 127.0.0.1 (default 8081; 0 = any free port)
//   --latest-version V       offer an upgrade when the app's version differs from V
//   --upgrade-message TEXT   the upgrade question (default: "Đã có phiên bản mới V, ...")
//   --upgrade-syntax TEXT    the upgrade SMS text (default "NANGCAP")
//   --upgrade-number N       the upgrade SMS number (default 6051)
//   --notice-title TEXT      show a notice at start (title and/or text given)
//   --notice-text TEXT
//   --notice-image FILE.png  optional picture of the notice
// The app posts to http://127.0.0.1:<port>/service/service (any path is served).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class LotteryServer {
    public static final int DEFAULT_PORT = 8081;
    private static final int HEADER = 15;
    private static final int STATUS_OK = 0;
    private static final int STATUS_NO_COINS = 4;

    private final HttpServer http;
    private final DrawMachine draws = new DrawMachine();
    private final Answers answers = new Answers(draws);
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Random ids = new Random();

    private String latestVersion;
    private String upgradeMessage;
    private String upgradeSyntax;
    private String upgradeNumber;
    private String noticeTitle;
    private String noticeText;
    private byte[] noticeImage = new byte[0];

    private String lastFeedback;
    private int lastRating;

    /** A payload that needs the paid request's coin first. */
    private interface Body {
        byte[] make() throws IOException;
    }

    private LotteryServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
    }

    /** Starts a stand-in on 127.0.0.1; port 0 takes a free port (see getPort). */
    public static LotteryServer start(int port) throws IOException {
        LotteryServer server = new LotteryServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app's server.url should be set to. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/service/service";
    }

    /** The account of a sender id, or null. Test code may set its balance (and phone). */
    public synchronized Account getAccount(String sender) {
        return accounts.get(sender);
    }

    public synchronized String getLastFeedback() {
        return lastFeedback;
    }

    public synchronized int getLastRating() {
        return lastRating;
    }

    /** Offers an upgrade to apps whose version differs from {@code version} (null: none). */
    public synchronized void setUpgrade(String version, String message, String syntax, String number) {
        latestVersion = version;
        upgradeMessage = message != null ? message
                : "Đã có phiên bản mới " + version + ", bạn có muốn nâng cấp không?";
        upgradeSyntax = syntax != null ? syntax : "NANGCAP";
        upgradeNumber = number != null ? number : "6051";
    }

    /** Shows a notice at start (title null: none); png may be null. */
    public synchronized void setNotice(String title, String text, byte[] png) {
        noticeTitle = title;
        noticeText = text != null ? text : "";
        noticeImage = png != null ? png : new byte[0];
    }

    /** The clock the draws follow (default: the system clock in the local zone). */
    public void setClock(Clock clock) {
        draws.setClock(clock);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            int code = 200;
            byte[] response;
            try {
                response = "POST".equals(ex.getRequestMethod()) ? answer(readAll(ex.getRequestBody())) : null;
                if (response == null) {
                    code = 404;
                    response = new byte[0];
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("bad request: " + e);
                code = 400;
                response = new byte[0];
            }
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(code, response.length == 0 ? -1 : response.length);
            if (response.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(response);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The whole response body for a request body; null when the type is not served. */
    synchronized byte[] answer(byte[] request) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(request));
        if (in.readByte() != HEADER) {
            throw new IOException("no header 15");
        }
        int type = in.readByte();
        Answers.Out o = new Answers.Out();
        int status = STATUS_OK;
        byte[] payload;
        switch (type) {
            case 20:
                payload = start(in.readUTF(), in.readUTF(), in.readInt());
                break;
            case 33:
                payload = provinceList();
                break;
            case 4: {
                in.readUTF();
                Province p = draws.find(in.readUTF());
                payload = answers.resultsBook(p, in.readUTF());
                break;
            }
            case 30: {
                in.readUTF();
                Province p = draws.find(in.readUTF());
                in.readInt();
                payload = answers.live(p);
                break;
            }
            case 21: {
                String sender = in.readUTF();
                Province p = draws.find(in.readUTF());
                int days = clamp(in.readByte(), 1, 99);
                payload = paid(sender, () -> answers.bridges(p, days));
                break;
            }
            case 22: {
                String sender = in.readUTF();
                Province p = draws.find(in.readUTF());
                String number = in.readUTF();
                int i = in.readShort();
                int j = in.readShort();
                int days = clamp(in.readByte(), 1, 99);
                payload = paid(sender, () -> answers.bridgeDetail(p, number, i, j, days));
                break;
            }
            case 24: {
                String sender = in.readUTF();
                Province p = draws.find(in.readUTF());
                int n = clamp(in.readShort(), 1, 3650);
                payload = paid(sender, () -> answers.mostLeast(p, n));
                break;
            }
            case 25:
                payload = paid(in.readUTF(), answers::specialCalendar);
                break;
            case 26: {
                String sender = in.readUTF();
                Province p = draws.find(in.readUTF());
                String number = in.readUTF();
                payload = paid(sender, () -> answers.pairGaps(p, number));
                break;
            }
            case 27: {
                String sender = in.readUTF();
                Province p = draws.find(in.readUTF());
                int n = clamp(in.readShort(), 1, 3650);
                payload = paid(sender, () -> answers.frequency(p, n));
                break;
            }
            case 34: {
                String sender = in.readUTF();
                int days = clamp(in.readInt(), 1, 365);
                Province p = draws.find(in.readUTF());
                payload = paid(sender, () -> answers.lookup(p, days));
                break;
            }
            case 35:
                payload = accountInfo(in.readUTF());
                break;
            case 36:
                feedback(in.readUTF(), in.readUTF(), in.readInt());
                payload = new byte[1];
                break;
            default:
                return null;
        }
        if (payload == null) {
            status = STATUS_NO_COINS;
            payload = new byte[1];
        }
        o.writeByte(HEADER);
        o.writeByte(type);
        o.writeByte(status);
        o.writeInt(payload.length);
        o.write(payload);
        return o.bytes();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Takes one coin and makes the payload; null (status 4) when the balance is short. */
    private byte[] paid(String sender, Body body) throws IOException {
        Account account = accounts.get(sender);
        if (account == null || account.balance < 1) {
            return null;
        }
        account.balance--;
        return body.make();
    }

    /** Type 20: makes an account for an empty or unknown sender; upgrade, notice or draw times. */
    private byte[] start(String sender, String version, int width) throws IOException {
        Account account = accounts.get(sender);
        if (account == null) {
            account = newAccount();
        }
        Answers.Out o = new Answers.Out();
        boolean upgrade = latestVersion != null && !latestVersion.equals(version);
        o.writeBoolean(upgrade);
        if (upgrade) {
            o.writeUTF(upgradeMessage);
            o.writeUTF(upgradeSyntax);
            o.writeUTF(upgradeNumber);
        }
        o.writeUTF(account.sender);
        o.writeUTF(account.receiver);
        o.writeInt(account.balance);
        o.writeBoolean(noticeTitle != null);
        if (noticeTitle != null) {
            o.writeUTF(noticeTitle);
            o.writeUTF(noticeText);
            o.writeInt(noticeImage.length);
            o.write(noticeImage);
        } else {
            LocalDate today = draws.today();
            o.writeBoolean(false);
            o.writeLong(draws.clock().millis());
            o.writeLong(draws.drawMillis(0, today));
            o.writeLong(draws.drawMillis(2, today));
            o.writeLong(draws.drawMillis(1, today));
        }
        return o.bytes();
    }

    private Account newAccount() {
        String sender;
        do {
            sender = Long.toHexString(0x100000000000L | (ids.nextLong() & 0xffffffffffL));
        } while (accounts.containsKey(sender));
        String receiver = String.valueOf(100001 + accounts.size());
        Account account = new Account(sender, receiver, DrawMachine.format(draws.today()));
        accounts.put(sender, account);
        return account;
    }

    /** Type 33: every province, sorted by region, and whether it draws today. */
    private byte[] provinceList() throws IOException {
        List<Province> sorted = new ArrayList<Province>(draws.provinces);
        Collections.sort(sorted, Comparator.comparingInt((Province p) -> p.region));
        LocalDate today = draws.today();
        Answers.Out o = new Answers.Out();
        o.writeShort(sorted.size());
        for (Province p : sorted) {
            o.writeUTF(p.name);
            o.writeUTF(p.code);
            o.writeByte(p.region);
            o.writeBoolean(p.drawsOn(today));
        }
        return o.bytes();
    }

    /** Type 35: the account, or false for an unknown sender. */
    private byte[] accountInfo(String sender) throws IOException {
        Account account = accounts.get(sender);
        Answers.Out o = new Answers.Out();
        o.writeBoolean(account != null);
        if (account != null) {
            o.writeUTF(account.phone);
            o.writeUTF(account.receiver);
            o.writeUTF("NAP");
            o.writeUTF(account.activationDate);
            o.writeInt(account.balance);
        }
        return o.bytes();
    }

    /** Type 36: printed and kept for tests. */
    private void feedback(String sender, String text, int rating) {
        lastFeedback = text;
        lastRating = rating;
        System.out.println("Feedback from " + sender + " (rating " + rating + "): " + text);
    }

    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        String version = null, message = null, syntax = null, number = null;
        String title = null, text = null, image = null;
        for (int k = 0; k < args.length; k++) {
            String option = args[k];
            if (k + 1 >= args.length || !option.startsWith("--")) {
                usage(option);
                return;
            }
            String value = args[++k];
            switch (option) {
                case "--port": port = Integer.parseInt(value); break;
                case "--latest-version": version = value; break;
                case "--upgrade-message": message = value; break;
                case "--upgrade-syntax": syntax = value; break;
                case "--upgrade-number": number = value; break;
                case "--notice-title": title = value; break;
                case "--notice-text": text = value; break;
                case "--notice-image": image = value; break;
                default:
                    usage(option);
                    return;
            }
        }
        LotteryServer server = start(port);
        if (version != null) {
            server.setUpgrade(version, message, syntax, number);
        }
        if (title != null || text != null) {
            server.setNotice(title != null ? title : "", text, image != null ? Files.readAllBytes(Paths.get(image)) : null);
        }
        System.out.println("Lottery stand-in on " + server.getUrl());
    }

    private static void usage(String option) {
        if (!"--help".equals(option)) {
            System.err.println("unknown or incomplete option: " + option);
        }
        System.err.println("usage: server.LotteryServer [--port 8081] [--latest-version V"
                + " [--upgrade-message TEXT] [--upgrade-syntax TEXT] [--upgrade-number N]]"
                + " [--notice-title TEXT] [--notice-text TEXT] [--notice-image FILE.png]");
        System.exit(2);
    }
}
