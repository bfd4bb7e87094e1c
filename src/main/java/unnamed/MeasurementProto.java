/*
 * Message class with one shared default instance created at class load. Its i method dispatches on
 * its first argument minus one to report or record the initialization flag, build the field
 * description, or return new or default instances.
 */
package unnamed;

public final class MeasurementProto extends w42 {
    private static final MeasurementProto DEFAULT_INSTANCE;
    private int bitField0;
    private c52 entries;
    private byte memoizedIsInitialized;
    private float scale;
    private String label;
    private String sessionId;

    static {
        MeasurementProto measurementProto = new MeasurementProto();
        DEFAULT_INSTANCE = measurementProto;
        w42.registerDefaultInstance(MeasurementProto.class, measurementProto);
    }

    public MeasurementProto() {
        // 2 is the starting flag value, and the default branch of i overwrites it with 0 or 1.
        memoizedIsInitialized = (byte) 2;
        sessionId = "";
        label = "";
        entries = EmptyFieldList.EMPTY;
    }

    @Override
    public final Object i(int i, w42 message) {
        // Examples: i(1, m) returns the flag, i(4, m) a fresh instance and i(6, m) the shared
        // default. i(2, m) and values above 6 fall to default, which stores 0 when message is null
        // and 1 otherwise.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", MeasurementEntry.class, ""});
            case 3:
                return new MeasurementProto();
            case 4:
                return new ParseWrapException(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
