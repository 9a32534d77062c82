package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A grid cell showing an icon and a name. Its type (0 to 8) picks the screen opened on select.
 */
public final class LotoCell extends Panel{
    private NamedValue entry;
    private byte type;
    private byte textMode;
    private short scrollStep;
    public boolean highlighted;
    private int textX;
    private int textWidth;
    private String label;
    /**
     * These are static, so one background buffer and size are shared by every cell.
     */
    private static int[] backBuffer;
    private static int bufferSize;
    private int lastBufferSize;

    /**
     * The value can be an Image, used as-is, or PNG-style bytes decoded here. If decoding fails,
     * icon is left unset; any other type is ignored. scrollStep starts at -2, so scrolling begins
     * leftward.
     */
    private LotoCell(NamedValue pair) {
        type = 0;
        textMode = 0;
        scrollStep = -2;
        highlighted = false;
        label = "";
        lastBufferSize = 1;
        entry = pair;
        textX = x + 3;

        if (entry.getValue() != null) {
            if (entry.getValue() instanceof Image) {
                icon = (Image) entry.getValue();
            } else if (entry.getValue() instanceof byte[]) {
                byte[] imageBytes = (byte[]) entry.getValue();
                try {
                    icon = Image.createImage(imageBytes, 0, imageBytes.length);
                } catch (Exception e) {
                }
            }
        }
    }

    public LotoCell(NamedValue pair, byte kind) {
        this(pair);
        type = kind;
    }

    public final void setSize(int w, int h) {
        width = w;
        height = h;
        // Example: a width of 24 with a 50-pixel focus image gives 24 * 68 = 1632 ints.
        bufferSize = width * (Resources.focusImage.getHeight() + 18);
        Vector list;
        // A name that needs more than one line within width - 5 switches to scrolling mode. The
        // short label becomes the first line plus "..", and textWidth holds the full name's width.
        if ((list = Resources.smallFont.wrap(entry.getName(), width - 5)).size() > 1) {
            textMode = 2;
            label = new StringBuffer().append((String) list.elementAt(0)).append("..").toString();
            textWidth = Resources.smallFont.measureWidth(entry.getName());
        } else {
            label = entry.getName();
        }
    }

    public final void setPosition(int x2, int y2) {
        // Moving the cell restarts the text scroll at x + 3.
        x = x2;
        y = y2;
        textX = x + 3;
    }

    public final void paint(Graphics g) {
        // A cell entirely outside the clip draws nothing, and highlighted stays set.
        if (y + height < clipTop || (y > clipBottom)) {
            return;
        }

        // Thiết lập vùng clip
        g.setClip(clipLeft, clipTop, clipRight - clipLeft, clipBottom - clipTop);

        // Tạo lại buffer nếu kích thước thay đổi
        if (bufferSize != lastBufferSize) {
            // The fill 0xA0450000 has alpha 0xA0, and drawRGB is called with processAlpha true, so
            // the background blends over what is behind it.
            backBuffer = new int[bufferSize = width * (Resources.focusImage.getHeight() + 18)];
            for (int n = 0; n < bufferSize; n++) {
                backBuffer[n] = 0xA0450000; // Màu nền bán trong suốt
            }
        }

        // Any exception from drawRGB is swallowed, so the cell still draws its text and icon.
        try {
            // Vẽ nền
            g.drawRGB(backBuffer, 0, width, x, y, width, Resources.focusImage.getHeight() + 18, true);
        } catch (Exception ignored) {
        }

        if (highlighted) {
            // Vẽ ảnh highlight
            g.drawImage(Resources.focusImage, x + width / 2, y + 9, Graphics.HCENTER | Graphics.TOP);

            // Vẽ text
            g.setClip(x, y, width, height);
            // The clip above limits text to the cell's own bounds, so scrolling text cannot spill
            // into neighbours.
            if (textMode == 0) {
                Resources.smallFont.drawText(
                        g, label,
                        x + width / 2,
                        y + height - Resources.smallFont.getLineHeight() - 3,
                        1, 0xFFFFFF, 0, false);
            } else {
                // The text moves 2 pixels per paint and bounces between the edges. With textWidth
                // 60 and width 24, it moves left until textX < x - 36, then right until textX > x.
                textX += scrollStep;

                // Đổi hướng cuộn text khi chạm biên
                if (textX > x) {
                    scrollStep = -2;
                } else if (textX + textWidth < x + width) {
                    scrollStep = 2;
                }

                Resources.smallFont.drawText(
                        g, entry.getName(),
                        textX,
                        y + height - Resources.smallFont.getLineHeight() - 3,
                        0, 0xFFFFFF, 0, false);
            }
        } else {
            // Vẽ text mờ nếu không highlight
            Resources.smallFont.setTint(0x60000000);
            // The tint is reset right after drawing, so other text using smallFont is unaffected.
            Resources.smallFont.drawText(
                    g, label,
                    x + width / 2,
                    y + height - Resources.smallFont.getLineHeight() - 3,
                    1, 0x111111, 0, false);
            Resources.smallFont.resetTint();
        }

        // Vẽ biểu tượng nếu có
        if (icon != null) {
            // The icon is drawn last, at the same anchor as the focus image, so it sits on top.
            g.drawImage(icon, x + width / 2, y + 9, Graphics.HCENTER | Graphics.TOP);
        }

        // The highlight lasts for one paint. The owner must set it again before every paint to
        // keep it.
        highlighted = false;
    }

    public final void onLeave() {
    }

    /**
     * Only code 16 acts. Type 1 returns false; every other path returns true.
     */
    public final boolean handleKey(int keyCode) {
        // Nếu phím được nhấn là phím chọn
        if (keyCode == 16) {
            // Nếu loại cell là 0 → mở màn hình 'LiveDrawScreen'
            if (type == 0) {
                // For the types that send a request, the new screen is shown before the request
                // goes out.
                LiveDrawScreen screen = new LiveDrawScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị màn hình mới

                // Gửi yêu cầu tới server với mã vùng hiện tại
                ServerClient.getInstance().requestLiveDraw(AppState.currentRegion.getValue(), 0);
            }
            // Nếu loại cell là 1 → mở màn hình 'ResultsBookScreen'
            else if (type == 1) {
                ResultsBookScreen draw_lookup = new ResultsBookScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(draw_lookup); // Hiển thị màn hình mở thưởng

                // Gửi yêu cầu lấy kết quả ngày mở thưởng
                ServerClient.getInstance().requestDailyResult(AppState.currentRegion.getValue(), DateInfo.getCurrentDate());
                return false; // Không tiếp tục xử lý
            }
            // Nếu loại cell là 2 → mở màn hình 'PredictionResultScreen'
            else if (type == 2) {
                PredictionResultScreen screen = new PredictionResultScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị màn hình dự đoán

                // Gửi cờ kèm mã vùng hiện tại tới server
                ServerClient.getInstance().requestBridgePrediction(AppState.currentRegion.getValue(), (byte) 3);
            }
            // Nếu loại cell là 3 → mở màn hình 'FrequencyScreen'
            else if (type == 3) {
                FrequencyScreen screen = new FrequencyScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị màn hình thống kê 3
            }
            // Nếu loại cell là 4 → mở màn hình 'MostLeastScreen'
            else if (type == 4) {
                MostLeastScreen screen = new MostLeastScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị màn hình thống kê 2
            }
            // Nếu loại cell là 5 → mở màn hình 'SpecialPrizeStatsScreen'
            else if (type == 5) {
                SpecialPrizeStatsScreen s = new SpecialPrizeStatsScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(s); // Hiển thị màn hình thống kê giải đặc biệt

                // Gửi yêu cầu lấy thông tin tài khoản
                ServerClient.getInstance().requestSpecialPrize();
            }
            // Nếu loại cell là 6 → mở màn hình 'PairNumberScreen'
            else if (type == 6) {
                PairNumberScreen screen = new PairNumberScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị màn hình thống kê tổng quát
            }
            // Nếu loại cell là 7 → mở màn hình 'LookupGridScreen'
            else if (type == 7) {
                LookupGridScreen screen = new LookupGridScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị hướng dẫn

                // Gửi mã 36 tới server
                ServerClient.getInstance().requestLookupGrid(36);
            }
            // Nếu loại cell là 8 → mở màn hình 'GuideScreen'
            else if (type == 8) {
                GuideScreen screen = new GuideScreen();
                ScreenManager.getInstance();
                ScreenManager.showScreen(screen); // Hiển thị màn hình hướng dẫn
            }
        }

        return true;
    }

    public final boolean handlePointer(int[] event) {
        System.out.println("lotogrid cell update");
        // Any pointer event counts as a select key press.
        return handleKey(16);
    }
}
