/*
 * Message type with a single float field whose default, 0.3, is the value the registered default
 * instance carries.
 */
package unnamed;

public final class ProtoMessageWithThreshold extends w42 {
    private static final ProtoMessageWithThreshold DEFAULT_INSTANCE;
    private int bitField0;
    private float threshold = 0.3f;

    @Override
    public final Object i(int operation, w42 message) {
        // Same one-based dispatch as the other message types: code 3 builds a v52 with a two-entry
        // array and code 5 a vx1 over the default instance.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessageWithThreshold();
            case 4:
                return new vx1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageWithThreshold protoMessageWithThreshold = new ProtoMessageWithThreshold();
        DEFAULT_INSTANCE = protoMessageWithThreshold;
        w42.registerDefaultInstance(ProtoMessageWithThreshold.class, protoMessageWithThreshold);
    }
}
