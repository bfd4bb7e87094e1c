// Stand-in for CameraX's dynamic range: only the members this project calls.
package unnamed;

/** An encoding with its bit depth; d is standard dynamic range. */
public final class kv {
    public static final kv d = new kv(1, 8);

    public final int encoding;
    public final int bitDepth;

    public kv(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof kv && ((kv) o).encoding == encoding && ((kv) o).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        // CameraX prints the encoding's name here, while this stub prints its number.
        return "DynamicRange@" + Integer.toHexString(System.identityHashCode(this)) + "{encoding=" + encoding + ", bitDepth=" + bitDepth + "}";
    }
}
