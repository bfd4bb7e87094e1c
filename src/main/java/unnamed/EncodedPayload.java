package unnamed;

public final class EncodedPayload {
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public EncodedPayload(int version, byte[] payload, boolean compressed) {
        this.version = version;
        // The array is stored by reference, so later changes to it show through.
        this.payload = payload;
        this.compressed = compressed;
    }
}
