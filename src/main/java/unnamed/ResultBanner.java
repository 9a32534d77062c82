/*
 * Header strip that renders its background once into an off-screen image and copies that image on
 * each paint. Modes 100, 98 and 99 are text banners: updateLayout draws a filled bar sized to the
 * medium font. For these modes paint first lets onLeave refresh the text (a date field for 98, a
 * countdown to the region's draw for 99). It then draws the text centered, or as a scrolling
 * marquee once setText has found it wider than the banner. Mode 0 and every other mode use banner
 * images from resources and draw no text.
 */
package unnamed;

import core.CanvasHost;

import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ResultBanner extends Panel {
   private Image bannerImage;
   private byte mode = 100;
   private String text = "News";
   /**
    * scrollX is the marquee's current left edge, and scrolling becomes 1 once a text wider than
    * the banner has been set.
    */
   private int scrollX = 5;
   private int textWidth = 0;
   private int scrolling = 0;

   public ResultBanner(byte mode) {
      this.mode = mode;
      this.updateLayout();
   }

   public final void updateLayout() {
      this.width = CanvasHost.getCanvas().screenWidth;
      Image source;
      Graphics graphics;
      try {
         if (this.mode == 100 || this.mode == 98 || this.mode == 99) {
            // text banner: filled background with a two-tone bottom line
            this.height = Resources.mediumFont.getLineHeight() + 2;
            this.clipRight = this.width + 1;
            this.bannerImage = Image.createImage(CanvasHost.getCanvas().screenWidth, this.height);
            graphics = this.bannerImage.getGraphics();
            graphics.setClip(0, 0, this.width, this.height);
            graphics.setColor(5833476);
            // The rectangle starts above the image, but the clip keeps the fill inside it.
            graphics.fillRect(0, -10, this.width, this.height + 10);
            graphics.setColor(0);
            graphics.drawLine(this.x, this.y + this.height - 2, this.x + this.width, this.y + this.height - 2);
            graphics.setColor(12451840);
            graphics.drawLine(this.x, this.y + this.height - 1, this.x + this.width, this.y + this.height - 1);
         } else if (this.mode == 0) {
            source = Image.createImage("/banner.jpg");
            this.height = source.getHeight();
            this.bannerImage = Image.createImage(CanvasHost.getCanvas().screenWidth, this.height);
            graphics = this.bannerImage.getGraphics();
            graphics.setClip(0, 0, this.width, this.height);
            // Anchor 20 is Graphics.TOP | Graphics.LEFT, so images are placed by their top-left
            // corner.
            graphics.drawImage(source, 0, 0, 20);
            // fill the rest of the width with the one-pixel background strip
            if (source.getWidth() < this.width) {
               // Example: a 176-pixel source on a 240-pixel screen gets 64 copies of the strip, at
               // x 176 through 239.
               Image backImage = Image.createImage("/banner_back.png");

               for (int column = source.getWidth(); column < this.width; ++column) {
                  graphics.drawImage(backImage, column, 0, 20);
               }
            }
         } else {
            this.width = CanvasHost.getCanvas().screenWidth;
            byte pattern = this.mode;
            // only patterns 4..7 are used, anything else falls back to pattern 1
            if (this.mode < 4) {
               // Example: mode 5 loads banner_5.png and banner_back_5.png, while mode 3 falls back
               // to banner_1.png.
               pattern = 1;
            } else if (this.mode > 7) {
               pattern = 1;
            }

            source = Image.createImage(new StringBuffer().append("/patt/banner_").append(pattern).append(".png").toString());
            this.height = source.getHeight();
            this.bannerImage = Image.createImage(CanvasHost.getCanvas().screenWidth, this.height);
            graphics = this.bannerImage.getGraphics();
            graphics.setClip(0, 0, this.width, this.height);
            graphics.drawImage(source, 0, 0, 20);
            if (source.getWidth() < this.width) {
               Image backImage = Image.createImage(new StringBuffer().append("/patt/banner_back_").append(pattern).append(".png").toString());

               for (int column = source.getWidth(); column < this.width; ++column) {
                  graphics.drawImage(backImage, column, 0, 20);
               }
            }
         }
      } catch (java.io.IOException e) {
         // When a resource cannot be loaded the error is only printed, and the height and image
         // set before the failure stay in place.
         e.printStackTrace();
      }

   }

   /**
    * Only switches scrolling on, when the measured text is wider than the banner; scrollX is left
    * where it was.
    */
   public final void setText(String text) {
      this.text = text;
      this.textWidth = Resources.mediumFont.measureWidth(this.text);
      if (this.textWidth > this.width) {
         this.scrolling = 1;
      }

   }

   public final void paint(Graphics g) {
      g.setClip(this.x, this.y, this.width, this.height);
      g.drawImage(this.bannerImage, this.x, this.y, 20);
      if (this.mode == 100 || this.mode == 98 || this.mode == 99) {
         // Runs on every paint so that modes 98 and 99 recompute their text; for mode 100 it
         // changes nothing.
         this.onLeave();
         if (this.scrolling == 0) {
            Resources.mediumFont.drawText(g, this.text, this.width / 2, this.y, 1, 16777215, 5448995, true);
         } else {
            // marquee: text too wide, scroll it left and draw a trailing copy
            --this.scrollX;
            Resources.mediumFont.drawText(g, this.text, this.scrollX, this.y, 0, 16777215, 5448995, true);
            if (this.scrollX + this.textWidth > this.x && this.scrollX + this.textWidth < this.x + this.width) {
               Resources.mediumFont.drawText(g, this.text, this.scrollX + this.textWidth + 30, this.y, 0, 16777215, 5448995, true);
            } else if (this.scrollX + this.textWidth < this.x) {
               this.scrollX = 5;
            }
         }
      }

   }

   public final void onLeave() {
      if (this.mode == 98) {
         String[] parts;
         // show the fourth field of the current date string
         if ((parts = StringRecord.split((new Date()).toString(), " ")) != null && this.text.length() > 3) {
            this.text = parts[3];
         }
      } else if (this.mode == 99) {
         // countdown until the region's draw time
         long remaining = 0L;
         if (AppState.currentRegion.getKind() == 0) {
            remaining = AppState.startTime - System.currentTimeMillis();
         } else if (AppState.currentRegion.getKind() == 1) {
            remaining = AppState.lastTime - System.currentTimeMillis();
         } else if (AppState.currentRegion.getKind() == 2) {
            remaining = AppState.elapsedTime - System.currentTimeMillis();
         }

         // Example: 3,725,000 ms gives 1 hour, then 125,000 ms left and 2 minutes, then 5,000 ms
         // left and 5 seconds, shown as 01:02:05. The int products stay exact up to 596 hours.
         int hours = (int)(remaining / 1000L / 60L / 60L);
         long afterHours;
         int minutes = (int)((afterHours = remaining - (long)(hours * 1000 * 3600)) / 1000L / 60L);
         long afterMinutes;
         int seconds = (int)((afterMinutes = afterHours - (long)(minutes * 1000 * 60)) / 1000L);
         this.text = new StringBuffer().append("XS ").append(AppState.currentRegion.getName()).append(" ").append("còn").append(" ").append(hours < 10 ? "0" : "").append(hours).append(":").append(minutes < 10 ? "0" : "").append(minutes).append(":").append(seconds < 10 ? "0" : "").append(seconds).toString();
         // Once the draw time has passed, remaining and therefore afterMinutes are negative, so
         // the banner becomes a plain mode 100 title and later paints stop counting.
         if (afterMinutes < 0L) {
            this.mode = 100;
            this.text = new StringBuffer().append("XS ").append(AppState.currentRegion.getName()).toString();
         }
      }

   }

   public final boolean handleKey(int keyCode) {
      return false;
   }

   public final boolean handlePointer(int[] pos) {
      return true;
   }
}
