/*
 * Saves and loads app settings and a list of icons in two MIDP record stores, each holding a
 * single record with ID 1. saveConfig and loadConfig must write and read the same fields in the
 * same order: a leading string, the sender, the receiver, and the region's value, name and kind.
 * saveImages packs each image as a block of pixel count, width, height and pixel ints, and
 * loadImages reads blocks until the record ends. Exceptions are caught inside each method, so
 * callers see only the outcome.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class RmsStorage {
    static {
        new Vector();
    }

    public static void saveConfig() {
        RecordStore recordStore = null;
        try {
            recordStore = RecordStore.openRecordStore(StorageKeys.lotoStoreName, true);

            // The count decides whether to add the first record or to overwrite record 1; in a new
            // store, the first record added gets ID 1.
            int numRecords = recordStore.enumerateRecords(null, null, true).numRecords();
            ByteArrayOutputStream byteArrayOutputStream;
            DataOutputStream dataOutputStream;
            (dataOutputStream = new DataOutputStream(byteArrayOutputStream = new ByteArrayOutputStream())).writeUTF("");
            dataOutputStream.writeUTF(AppState.sender);
            dataOutputStream.writeUTF(AppState.receiver);
            dataOutputStream.writeUTF(AppState.currentRegion.getValue());
            dataOutputStream.writeUTF(AppState.currentRegion.getName());
            dataOutputStream.writeByte(AppState.currentRegion.getKind());
            byte[] data = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            if (numRecords <= 0) {
                recordStore.addRecord(data, 0, data.length);
            } else {
                recordStore.setRecord(1, data, 0, data.length);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                recordStore.closeRecordStore();
            } catch (Exception e) {
                // store was never opened or is already closed
            }
        }
    }

    public static void saveImages(Vector images, int count) {
        RecordStore recordStore = null;
        try {
            recordStore = RecordStore.openRecordStore(StorageKeys.iconStoreName, true);
            int numRecords = recordStore.enumerateRecords(null, null, true).numRecords();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

            // Every image goes into one record, which replaces whatever that record held before.
            for(int index = 0; index < images.size(); ++index) {
                Image image;
                // scale every image to a height of 34 pixels, keeping its aspect ratio
                int scaledWidth = (image = (Image)images.elementAt(index)).getWidth() * 34 / image.getHeight();

                // A 68 x 50 image becomes 46 wide, since 68 * 34 / 50 = 46.24 is truncated.
                int[] rgbData = ImageUtils.resizeToRgb(image, scaledWidth, 34, 0, true);
                // Block layout is the pixel count, width and height, then that many ints;
                // loadImages reads them in the same order.
                dataOutputStream.writeInt(rgbData.length);
                dataOutputStream.writeInt(scaledWidth);
                dataOutputStream.writeInt(34);
                for(int i = 0; i < rgbData.length; ++i) {
                    dataOutputStream.writeInt(rgbData[i]);
                }
            }

            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            // The same add-or-overwrite rule as in saveConfig.
            if (numRecords <= 0) {
                recordStore.addRecord(byteArray, 0, byteArray.length);
            } else {
                recordStore.setRecord(1, byteArray, 0, byteArray.length);
            }

            System.out.println("save success");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                recordStore.closeRecordStore();
            } catch (Exception e) {
                // store was never opened or is already closed
            }
        }
    }

    public static Vector loadImages() {
        Vector images = new Vector();
        RecordStore recordStore = null;

        try {
            recordStore = RecordStore.openRecordStore(StorageKeys.iconStoreName, true);
            int numRecords;
            // A store with no record yields an empty vector.
            if ((numRecords = recordStore.enumerateRecords(null, null, true).numRecords()) <= 0) {
                System.out.println("khong luu gi trong image rms");
                return images;
            }

            byte[] record = recordStore.getRecord(1);
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(record));

            // Every image saved is read, up to the end of the record.
            while(dataInputStream.available() > 0) {
                int length = dataInputStream.readInt();
                int width = dataInputStream.readInt();
                int height = dataInputStream.readInt();
                // The stored count, not width * height, sets the size of the pixel array.
                int[] ints = new int[length];
                for(int j = 0; j < ints.length; ++j) {
                    ints[j] = dataInputStream.readInt();
                }

                // Pixels are read as carrying alpha.
                images.addElement(Image.createRGBImage(ints, width, height, true));
            }

            return images;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure drops the images already read, so callers get either all of them or
            // none.
            images.removeAllElements();
            return images;
        } finally {
            try {
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void loadConfig() {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(StorageKeys.lotoStoreName, true);
            int numRecords;
            if ((numRecords = rs.enumerateRecords(null, null, true).numRecords()) <= 0) {
                System.out.println("khong luu gi trong config rms");
                return;
            }

            byte[] data = rs.getRecord(1);
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
            // Skips the leading string that saveConfig writes.
            dis.readUTF();
            AppState.sender = dis.readUTF();
            AppState.receiver = dis.readUTF();
            String value = dis.readUTF();
            String name = dis.readUTF();
            byte kind = dis.readByte();
            // ItemInfo takes the name before the value, the reverse of their stored order.
            AppState.currentRegion = new ItemInfo(name, value, false, kind);
        } catch (Exception e) {
            // an unreadable record leaves the current settings unchanged
        } finally {
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            } catch (Exception e) {
                // store is already closed
            }
        }
    }
}
