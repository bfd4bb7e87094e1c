// Stand-in for androidx ExifInterface: only the members this project calls.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF Orientation tag of a JPEG stream; any other tag, or none found, gives the default. */
public final class ExifReader {
    private int orientation = -1;

    /**
     * Only a JPEG stream's first Exif segment and its first directory are read, so other formats
     * give the default. Androidx ExifInterface also reads PNG, WebP, HEIF and raw images.
     */
    public ExifReader(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        if (in.readUnsignedShort() != 0xFFD8) return;
        while (true) {
            int marker = in.readUnsignedShort();
            if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA || marker == 0xFFD9) return;
            int length = in.readUnsignedShort() - 2;
            if (length < 0) return;
            byte[] segment = new byte[length];
            in.readFully(segment);
            if (marker == 0xFFE1 && length > 14 && segment[0] == 'E' && segment[1] == 'x' && segment[2] == 'i' && segment[3] == 'f') {
                readTiff(segment, 6);
                return;
            }
        }
    }

    private void readTiff(byte[] b, int base) {
        boolean little = b[base] == 'I';
        int ifd = base + read(b, base + 4, 4, little);
        if (ifd + 2 > b.length) return;
        int count = read(b, ifd, 2, little);
        for (int i = 0; i < count; i++) {
            int entry = ifd + 2 + i * 12;
            if (entry + 12 > b.length) return;
            if (read(b, entry, 2, little) == 0x0112) {
                orientation = read(b, entry + 8, 2, little);
                return;
            }
        }
    }

    private static int read(byte[] b, int at, int size, boolean little) {
        int value = 0;
        for (int i = 0; i < size; i++) {
            int v = b[at + (little ? size - 1 - i : i)] & 0xFF;
            value = (value << 8) | v;
        }
        return value;
    }

    public int getAttributeInt(int defaultValue, String tag) {
        return "Orientation".equals(tag) && orientation > 0 ? orientation : defaultValue;
    }
}
