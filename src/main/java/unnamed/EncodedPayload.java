package unnamed;

public final class EncodedPayload {
    public final int version;
    public final byte[] payload;
    public final boolean compressed;
    public Priority priority;

    public EncodedPayload(int version, byte[] payload, boolean compressed) {
        this.version = version;
        // The array is stored by reference, so later changes to it show through.
        this.payload = payload;
        this.compressed = compressed;
    }

    /** A transport event: the bytes as they are (no version, not compressed), sent at priority. */
    public EncodedPayload(byte[] payload, Priority priority) {
        this(0, payload, false);
        this.priority = priority;
    }
}
