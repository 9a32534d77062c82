/*
 * Single background HTTP client for the app's binary request protocol. Each public request method
 * serializes its arguments (most start with AppState.sender) into a ByteRecord tagged with a type
 * byte and appends it to a shared queue; most also show the current screen's overlay. One worker
 * thread, started by getInstance, takes records in order and skips any whose stamped count no
 * longer matches the current screen's pendingCount. It POSTs the header byte, type and body, and
 * checks the reply's header byte. handleResponse then reads type, status and a length-prefixed
 * body, dispatches to ResponseParser or updates AppState and screens directly, and clears the
 * overlay.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import core.CanvasHost;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

public final class ServerClient implements Runnable {

    // response status sent when the account balance is not enough for the service
    private static final byte ACCOUNT_NO = 4;
    /**
     * Shares the value 4 with ACCOUNT_NO, but this one is compared with the reply's type byte and
     * ACCOUNT_NO only with its status byte, so the two do not collide.
     */
    private static final byte DAILY_RESULT_REQUEST = 4;
    /**
     * Framing byte written first on every request and expected first on every reply; a reply that
     * starts with any other byte fails the exchange.
     */
    private static final byte HTTP_MY_HEADER = 15;
    /**
     * handleResponse switches on the type byte read from the reply with these same values, so a
     * reply is routed by its own type and not by the request that was sent.
     */
    private static final byte SUBMIT_FORM = 20;
    private static final byte FLAG_REQUEST = 21;
    private static final byte SCORE_SUBMIT_REQUEST = 22;
    private static final byte RATING_REQUEST = 23;
    private static final byte LEVEL_REQUEST = 24;
    private static final byte ACCOUNT_REQUEST = 25;
    private static final byte NAME_QUERY_REQUEST = 26;
    private static final byte ORDER_HISTORY_PAGE = 27;
    private static final byte CANCEL_REQUEST = 30;
    private static final byte ORDER_SUBMIT_REQUEST = 31;
    private static final byte MODEM_RECEIPT = 32;
    private static final byte MAIN_MENU = 33;
    private static final byte ITEM_CHOSEN = 34;
    private static final byte COIN_REQUEST = 35;
    private static final byte FEEDBACK_RECORD = 36;

    /**
     * Counts calls to startWorker; getInstance makes one such call when it creates the instance.
     */
    private short connectionCount = (short) 0;
    private static ServerClient instance;
    /**
     * FIFO of pending ByteRecords shared by the request methods and the worker thread; it is only
     * touched inside the synchronized enqueue and takeNextMessage.
     */
    private Vector queue;
    private boolean started;
    /**
     * Becomes true after the first reply that is fully handled; until then any failure shows the
     * cannot-connect alert with an exit button, and afterwards failures only clear the overlay.
     */
    private static boolean connectedOnce = false;
    private String url;
    /**
     * Progress counter shared by readBody and readFully; it is static and reset to 0 after each
     * handled or failed reply.
     */
    private static int bytesRead;
    /**
     * Length of the last reply body; reset to 1 when the server sends a length of zero or less.
     */
    private static int bodyLength = 1;

    private ServerClient(String url) {
        this.url = url;
        this.queue = new Vector();
    }

    /**
     * The first call creates the singleton and starts its one worker thread; later calls return
     * the same instance without starting another thread.
     */
    public static ServerClient getInstance() {
        if (instance == null) {
            // The system property server.url, when set, replaces the address in the code.
            String url = System.getProperty("server.url");
            instance = new ServerClient(url != null ? url : "http://lottery.example:8081/service/service");
            // Without this start, queued records would never be taken off the queue or sent.
            instance.startWorker();
        }

        return instance;
    }

    /**
     * Queues a MAIN_MENU record with no data set, so the request carries only the header and type
     * bytes; the reply goes to processRegionResults. Returns false only if showing the overlay or
     * queuing throws.
     */
    public final boolean requestProvinceList() {
        try {
            ScreenManager.currentScreen.showOverlay();
            enqueue(new ByteRecord((byte) MAIN_MENU));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Body is sender and message (each modified UTF-8 with a 2-byte length prefix) followed by a
     * 4-byte rating; unlike the other requests this one does not show the overlay.
     */
    public final boolean sendFeedback(String message, int rating) {
        try {
            System.out.println("sendFeedBack");
            ByteRecord msg = new ByteRecord((byte) FEEDBACK_RECORD);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(message);
            dos.writeInt(rating);
            msg.setData(outByte.toByteArray());
            outByte.close();
            enqueue(msg);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Body is sender, app version and the screen width as a 4-byte int; the SUBMIT_FORM reply
     * handled below performs startup: clock offsets, region choice, home screen and upgrade
     * prompt.
     */
    public final boolean sendVersionCheck() {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) SUBMIT_FORM);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            System.out.println("currentVersion:" + AppState.appVersion);
            dos.writeUTF(AppState.appVersion);
            dos.writeInt(CanvasHost.getCanvas().screenWidth);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Body is sender, code as a 4-byte int and the current region's value; a null
     * AppState.currentRegion throws inside the try, so the method returns false and queues
     * nothing.
     */
    public final boolean requestLookupGrid(int code) {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) ITEM_CHOSEN);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeInt(code);
            dos.writeUTF(AppState.currentRegion.getValue());
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Body is sender, region and date as three UTF strings; the DAILY_RESULT_REQUEST reply goes to
     * processDrawList.
     */
    public final boolean requestDailyResult(String region, String date) {
        try {
            System.out.println("request ResultByDay:" + date);
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord(DAILY_RESULT_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(region);
            dos.writeUTF(date);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Body is sender, region and count written as a single byte; the FLAG_REQUEST reply goes to
     * processLotteryGrid.
     */
    public final boolean requestBridgePrediction(String region, byte count) {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) FLAG_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(region);
            dos.writeByte(count);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * highScore needs at least two elements: indexes 0 and 1 are written as 2-byte shorts, and a
     * shorter array makes the method return false. For example, {3, 7} adds bytes 00 03 00 07
     * before the status byte. The reply goes to processCoupleResults.
     */
    public final boolean requestBridgeDetail(String date, String value, short[] highScore, byte status) {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) SCORE_SUBMIT_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(date);
            dos.writeUTF(value);
            dos.writeShort(highScore[0]);
            dos.writeShort(highScore[1]);
            dos.writeByte(status);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * rating is written as a 2-byte short after sender, date and note; the RATING_REQUEST reply
     * goes to processFrequencyStats.
     */
    public final boolean requestPairFrequency(String date, String note, short rating) {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord msg = new ByteRecord((byte) RATING_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(date);
            dos.writeUTF(note);
            dos.writeShort(rating);
            msg.setData(outByte.toByteArray());
            outByte.close();
            enqueue(msg);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Body is sender, date and level as a 2-byte short; the LEVEL_REQUEST reply goes to
     * processStatistics.
     */
    public final boolean requestMostLeast(String date, short level) {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) LEVEL_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(date);
            dos.writeShort(level);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Body holds only the sender; the COIN_REQUEST reply is parsed inline and applied only while
     * the current screen is an AccountInfoScreen.
     */
    public final boolean requestAccountInfo() {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) COIN_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Body holds only the sender and uses the ACCOUNT_REQUEST type, whose reply goes to
     * processPrizeList.
     */
    public final boolean requestSpecialPrize() {
        try {
            ScreenManager.currentScreen.showOverlay();
            ByteRecord req = new ByteRecord((byte) ACCOUNT_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The overlay is shown outside the try here, so an exception from it reaches the caller
     * instead of producing false; the reply goes to processCountStats.
     */
    public final boolean requestFrequency(String date, short page) {
        ScreenManager.currentScreen.showOverlay();
        try {
            ByteRecord req = new ByteRecord((byte) ORDER_HISTORY_PAGE);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(date);
            dos.writeShort(page);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * As in requestFrequency, the overlay call is outside the try; count is a 4-byte int, and the
     * CANCEL_REQUEST reply goes to processLiveResult.
     */
    public final boolean requestLiveDraw(String date, int count) {
        ScreenManager.currentScreen.showOverlay();
        try {
            ByteRecord msg = new ByteRecord((byte) CANCEL_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(date);
            dos.writeInt(count);
            msg.setData(outByte.toByteArray());
            outByte.close();
            enqueue(msg);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Body is sender, date and key; the NAME_QUERY_REQUEST reply goes to processCoupleDetail. The
     * overlay call is again outside the try.
     */
    public final boolean requestPairNumber(String date, String key) {
        ScreenManager.currentScreen.showOverlay();
        try {
            ByteRecord req = new ByteRecord((byte) NAME_QUERY_REQUEST);
            ByteArrayOutputStream outByte = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(outByte);
            dos.writeUTF(AppState.sender);
            dos.writeUTF(date);
            dos.writeUTF(key);
            req.setData(outByte.toByteArray());
            outByte.close();
            enqueue(req);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Stamps the record with the current screen's pendingCount so run can drop it later: if
     * pendingCount has moved from 3 to 4 before the worker takes the record, no connection is made
     * for it. notifyAll wakes the worker waiting on this same monitor in takeNextMessage.
     */
    private synchronized void enqueue(ByteRecord msg) {
        msg.count = ScreenManager.currentScreen.pendingCount;
        this.queue.addElement(msg);
        this.notifyAll();
    }

    /**
     * Reads the type byte and the status byte; unless the status is ACCOUNT_NO, it then reads a
     * 4-byte length and that many body bytes and dispatches on the type. Returns false for a
     * non-positive length or any exception, which run turns into a failure. Returns true for
     * handled replies and for the ACCOUNT_NO notice.
     */
    private boolean handleResponse(DataInputStream input) {
        try {
            byte type = input.readByte();
            byte status = input.readByte();
            // Nothing after the status byte is read in this case, and the exchange still counts as
            // successful, so connectedOnce can become true.
            if (status == ACCOUNT_NO) {
                ScreenManager.currentScreen.overlay = null;
                ScreenManager.currentScreen
                        .showNotice("Tài khoản của quý khách không đủ để sử dụng dịch vụ này,"
                                + "vui lòng vào mục tài khỏan để nạp thêm coin");
                return true;
            }
            // A length of zero or less is treated as an error, and bodyLength falls back to 1.
            if ((bodyLength = input.readInt()) <= 0) {
                bodyLength = 1;
                System.out.println("total=" + bodyLength);
                return false;
            }
            // readBody returns null if the stream ends before length bytes arrive; that becomes an
            // exception here and a false return.
            byte[] body = readBody(input, bodyLength);
            if (body == null) {
                throw new Exception("read false");
            }

            ByteRecord res = new ByteRecord(type);
            res.setData(body);
            switch (type) {
                case FLAG_REQUEST:
                    ResponseParser.getInstance().processLotteryGrid(res);
                    break;
                case SCORE_SUBMIT_REQUEST:
                    ResponseParser.getInstance().processCoupleResults(res);
                    break;
                case RATING_REQUEST:
                    ResponseParser.getInstance().processFrequencyStats(res);
                    break;
                case LEVEL_REQUEST:
                    ResponseParser.getInstance().processStatistics(res);
                    break;
                case ACCOUNT_REQUEST:
                    ResponseParser.getInstance().processPrizeList(res);
                    break;
                case NAME_QUERY_REQUEST:
                    ResponseParser.getInstance().processCoupleDetail(res);
                    break;
                case ORDER_HISTORY_PAGE:
                    ResponseParser.getInstance().processCountStats(res);
                    break;
                case CANCEL_REQUEST:
                    ResponseParser.getInstance().processLiveResult(res);
                    break;
                case ORDER_SUBMIT_REQUEST: {
                    ResponseParser.getInstance();
                    if (res.getData() != null && res.getData().length != 0) {
                        if (ScreenManager.currentScreen instanceof StatisticsScreen) {
                            DataInputStream data = new DataInputStream(new ByteArrayInputStream(res.getData()));
                            data.close();
                        }
                    }
                    break;
                }
                // Body is a replacement sender string followed by an int that is read and
                // discarded.
                case MODEM_RECEIPT: {
                    ResponseParser.getInstance();
                    if (res.getData() != null && res.getData().length != 0) {
                        DataInputStream data = new DataInputStream(new ByteArrayInputStream(res.getData()));
                        AppState.sender = data.readUTF();
                        data.readInt();
                        data.close();
                    }
                    break;
                }
                case DAILY_RESULT_REQUEST:
                    ResponseParser.getInstance().processDrawList(res);
                    break;
                case MAIN_MENU:
                    ResponseParser.getInstance().processRegionResults(res);
                    break;
                case ITEM_CHOSEN:
                    ResponseParser.getInstance().processMatchData(res);
                    break;
                // The body is ignored unless the current screen is still an AccountInfoScreen.
                // Layout: activated flag, then phone, receiver, syntax, activation date and an int
                // balance stored in AppState.retryCount.
                case COIN_REQUEST: {
                    ResponseParser.getInstance();
                    if (res.getData() != null && res.getData().length != 0) {
                        if (ScreenManager.currentScreen instanceof AccountInfoScreen) {
                            DataInputStream data = new DataInputStream(new ByteArrayInputStream(res.getData()));
                            boolean activated = data.readBoolean();
                            if (activated) {
                                String phone = data.readUTF();
                                AppState.receiver = data.readUTF();
                                String syntax = data.readUTF();
                                String activationDate = data.readUTF();
                                AppState.retryCount = data.readInt();

                                Vector lines = new Vector();

                                lines.addElement("Để nạp coin,soạn cú pháp: " + syntax + " "
                                        + AppState.receiver + " gửi 6351,6551,6651 hoặc 6751");
                                lines.addElement("tel:" + phone);
                                lines.addElement("Số dư tài khoản:" + AppState.retryCount);
                                lines.addElement("Ngày kích hoạt: " + activationDate);
                                ((AccountInfoScreen) ScreenManager.currentScreen).setAccountLines(lines);
                                // lines is emptied right after setAccountLines returns, so any
                                // reference the screen keeps to this Vector sees no elements.
                                lines.removeAllElements();
                            } else {
                                // An inactive account clears the sender identity and asks the user
                                // to restart so the system can activate it again.
                                AppState.sender = "";
                                ScreenManager.currentScreen
                                        .showNotice("Tài khoản của bạn chưa được kích hoạt đúng cách, "
                                                + "vui lòng khởi động lại ứng dụng để hệ thống kích hoạt lại");
                            }
                        }
                    }
                    break;
                }
                // Startup reply layout: an upgrade flag with an optional welcome message,
                // parser.text and parser.subtitle; sender; receiver; an ignored int; and a notice
                // flag. With a notice come title, message and a length-prefixed image, and then
                // the home screen shows them. Without one come an ignored boolean and four longs
                // for clock sync, followed by either the first-run region choice or the home
                // screen.
                case SUBMIT_FORM: { //getAppStartInfo
                    ResponseParser parser = ResponseParser.getInstance();
                    if (res.getData() != null && res.getData().length != 0) {
                        DataInputStream data = new DataInputStream(new ByteArrayInputStream(res.getData()));

                        boolean hasUpgrade = data.readBoolean();
                        String wellcomingMessages = "";
                        if (hasUpgrade) {
                            wellcomingMessages = data.readUTF();
                            parser.text = data.readUTF();
                            System.out.println("syntax=" + parser.text);
                            parser.subtitle = data.readUTF();
                        }
                        AppState.sender = data.readUTF();
                        AppState.receiver = data.readUTF();
                        data.readInt();
                        boolean hasNotice = data.readBoolean();
                        if (hasNotice) {
                            Image image = null;
                            String title = data.readUTF();
                            String message = data.readUTF();
                            int imageLength;
                            // The image bytes are read only when the length is positive and no
                            // larger than the bytes left in the body; if decoding fails, image
                            // stays null and the notice is shown without it.
                            if ((imageLength = data.readInt()) > 0 && imageLength <= data.available()) {
                                byte[] imageData = new byte[imageLength];
                                data.read(imageData, 0, imageLength);
                                try {
                                    image = Image.createImage(imageData, 0, imageLength);
                                } catch (Exception e) {
                                }
                            }
                            data.close();
                            // a first run gets the default region, as without a notice
                            if (AppState.currentRegion == null) {
                                AppState.currentRegion = new ItemInfo("Miền Bắc", "MB", true, (byte) 0);
                            }
                            ScreenManager.getInstance();
                            ScreenManager.showHomeScreen();
                            ScreenManager.currentScreen.showMessageImage(title, message, image);
                        } else {
                            data.readBoolean();
                            long serverTime = data.readLong() + 15000L;
                            long startOffset = data.readLong();
                            long elapsedOffset = data.readLong();
                            long lastOffset = data.readLong();
                            // difference between the local clock and the server clock
                            long clockOffset = System.currentTimeMillis() - serverTime;
                            // Each server timestamp is shifted into local time. For example, a
                            // local clock of 1,000,000 and a server time of 980,000 give
                            // serverTime 995,000 and clockOffset 5,000, so a startOffset of
                            // 2,000,000 becomes startTime 2,005,000.
                            AppState.startTime = clockOffset + startOffset;
                            AppState.lastTime = clockOffset + lastOffset;
                            AppState.elapsedTime = clockOffset + elapsedOffset;
                            // A missing or blank region value counts as a first run: the default
                            // region is set and the user is asked whether to pick a province. The
                            // default button's label is shortened on screens narrower than 240
                            // pixels, and no upgrade prompt is shown on this path.
                            if (AppState.currentRegion == null
                                    || AppState.currentRegion.getValue().trim().length() == 0) {
                                AppState.currentRegion = new ItemInfo("Miền Bắc", "MB", true, (byte) 0);
                                String defaultLabel = "Mặc định(XS Miền Bắc)";
                                if (CanvasHost.getCanvas().screenWidth < 240) {
                                    defaultLabel = "Miền Bắc";
                                }
                                ScreenManager.currentScreen
                                        .showChoice(
                                                10,
                                                null,
                                                "Đây là lần đầu chạy ứng dụng,bạn có muốn chọn tỉnh thành cần xem?",
                                                new SoftKey("Có", new UpdateAction(parser)),
                                                null,
                                                new SoftKey(defaultLabel, new GoHomeAction(parser)));
                                data.close();
                            } else {
                                data.close();
                                ScreenManager.getInstance();
                                ScreenManager.showHomeScreen();
                                // The upgrade prompt is shown over the home screen only when the
                                // reply's upgrade flag was set.
                                if (hasUpgrade) {
                                    ScreenManager.currentScreen
                                            .showChoice(10, null, wellcomingMessages, new SoftKey("Có",
                                                            new UpgradeAction(parser)), null,
                                                    new SoftKey("Hủy",
                                                            new CancelUpgradeAction(parser)));
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Every handled type ends here, clearing the overlay and resetting the shared read
            // counter; the catch below does the same on failure.
            ScreenManager.currentScreen.overlay = null;
            bytesRead = 0;
        } catch (Exception e) {
            ScreenManager.currentScreen.overlay = null;
            bytesRead = 0;
            return false;
        }

        return true;
    }

    /**
     * Reads exactly length bytes through a buffer of at most 4096 bytes and returns null if the
     * stream ends first. For example, length 10000 takes reads of up to 4096, 4096 and 1808 bytes,
     * or more reads if the stream returns less. Progress is kept in the static bytesRead.
     */
    private static byte[] readBody(DataInputStream input, int length) throws IOException {
        int chunkSize = Math.min(length, 4096);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        bytesRead = 0;
        while (bytesRead < length) {
            int read = input.read(chunk, 0, Math.min(chunk.length, length - bytesRead));
            if (read < 0) {
                return null;
            }
            out.write(chunk, 0, read);
            bytesRead += read;
        }

        return out.toByteArray();
    }

    /**
     * Fills buffer and returns its length, or -(bytesRead + 1) if the stream ends first, so even
     * zero bytes read gives a negative result. Each read asks for a quarter of the remaining space
     * plus one: a 100-byte buffer asks for 26 bytes, then 19 of the remaining 74.
     */
    private static int readFully(byte[] buffer, DataInputStream input) throws IOException {
        bytesRead = 0;
        while (bytesRead < buffer.length) {
            int read;
            if ((read = input.read(buffer, bytesRead, (buffer.length - bytesRead) / 4 + 1)) < 0) {
                return -(bytesRead + 1);
            }
            bytesRead += read;
        }

        return bytesRead;
    }

    /**
     * Starts one thread running this object's run loop; getInstance calls it once when it creates
     * the instance.
     */
    private synchronized void startWorker() {
        ++this.connectionCount;
        (new Thread(this)).start();
    }

    /**
     * Blocks on this object's monitor until enqueue adds a record, then removes and returns the
     * oldest one; the while loop checks the size again after each wakeup.
     */
    private synchronized ByteRecord takeNextMessage() throws InterruptedException {
        while (this.queue.size() == 0) {
            this.wait();
        }

        ByteRecord req = (ByteRecord) this.queue.elementAt(0);
        this.queue.removeElementAt(0);
        return req;
    }

    /**
     * Loops forever: each pass takes one record, sends it over a new HTTP POST connection and
     * hands the reply to handleResponse. A non-200 code, a wrong header byte or a false from
     * handleResponse is thrown and handled in the catch, so one failed exchange does not stop the
     * loop.
     */
    public final void run() {
        DataInputStream input = null;
        if (!this.started) {
            this.started = true;
        }

        while (true) {
            HttpConnection connection = null;

            //get next message trong queue
            try {
                ByteRecord msg = this.takeNextMessage();

                // A stale record is dropped before any connection is opened; continue still runs
                // the finally block, where connection is null.
                if (msg.count != ScreenManager.currentScreen.pendingCount) {
                    System.out.println("goi tin va current page khong cung pageid");
                    continue;
                }

                connection = (HttpConnection) Connector.open(this.url);
                connection.setRequestMethod("POST");
                DataOutputStream output = connection.openDataOutputStream();

                //write header type
                output.writeByte(HTTP_MY_HEADER);
                //write type goi tin
                output.writeByte(msg.getType());
                //write body send data
                if (msg.getData() != null) {
                    output.write(msg.getData());
                }

                output.flush();
                output.close();

                int responseCode = connection.getResponseCode();
                if (responseCode != HttpConnection.HTTP_OK) {
                    String message = "response code return error:" + responseCode;
                    throw new Exception(message);
                }

                input = connection.openDataInputStream();
                System.gc();
                byte header = input.readByte();
                if (header != HTTP_MY_HEADER) {
                    throw new Exception("not http my header");
                }

                if (!this.handleResponse(input)) {
                    throw new Exception("read data error");
                }
                // The first fully handled reply sets this flag, which turns off the exit alert for
                // later failures.
                if (!connectedOnce) {
                    connectedOnce = true;
                }
            } catch (Exception e) {
                // Any failure clears the overlay; the exit alert appears only while no exchange
                // has yet succeeded.
                ScreenManager.currentScreen.overlay = null;
                if (!connectedOnce) {
                    ScreenManager.currentScreen
                            .showAlert(
                                    "Không thể kết nối tới máy chủ,bạn vui lòng xem lại cấu hình mạng trước khi sử dụng lại ứng dụng",
                                    null, new SoftKey("Đồng ý", new ExitAction(this)), null);

                }
            } finally {
                // Errors while closing are printed and swallowed so the worker moves on to the
                // next record.
                try {
                    if (input != null) {
                        input.close();
                    }

                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
        }
    }
}
