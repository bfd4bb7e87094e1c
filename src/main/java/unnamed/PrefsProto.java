/*
 * Declares a lite protobuf message type with seven private fields and registers one shared default
 * instance when the class loads. The method i answers the runtime's requests for metadata, new
 * instances, builders and the default instance.
 */
package unnamed;

public final class PrefsProto extends GeneratedMessageLite {
    private static final PrefsProto DEFAULT_INSTANCE;

    private int zbd;
    private int zbe;
    private int zbh;
    private int zbi;
    private float zbj;
    private String zbf = "";
    private EntryList zbg = ProtoArrayList.EMPTY;

    static {
        PrefsProto instance = new PrefsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PrefsProto.class, instance);
    }

    @Override
    public final Object i(int method, GeneratedMessageLite other) {
        // The method code is shifted down by one. Code 1 returns the byte 1, 3 the message info, 4
        // a new instance, 5 a builder and 6 the default instance; 2 and any other code return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PrefsProto();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
