package midlet;

import core.KuixMIDlet;

import unnamed.RichTextLayout;
import unnamed.Resources;
import unnamed.RmsStorage;

public class appMidlet extends KuixMIDlet {
  /**
   * Fonts and config load before the layout below measures text; an exception from any step skips
   * the remaining steps and is printed.
   */
  public void initDesktopStyles() {
    try {
      Resources.loadFonts();
      RmsStorage.loadConfig();
      // Test RichTextLayout
      {
        String demo = "<color=" + 0xFF3333 + ">\nBản tin thử nghiệm</color>"
          + " hihi<b> đồ khốn</b>\n\n"
          + "<b>ê tao là ai hả</b>\n"
          + " đố biết. <r>sản phẩm được phát triển bởi Acme Studio. Email: acme@mail.example</r>";
        RichTextLayout t = new RichTextLayout(demo, 1, 120, 0, 120, 240);
        t.dumpSize();
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
