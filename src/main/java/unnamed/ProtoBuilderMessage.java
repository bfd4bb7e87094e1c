/*
 * Message with mode, level and tag fields and a shared default created at class load. Builders are
 * obtained through that default.
 */
package unnamed;

public final class ProtoBuilderMessage extends w42 {
    private static final ProtoBuilderMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int level = 2;
    private int mode;
    private String tag = "";

    static {
        ProtoBuilderMessage protoBuilderMessage = new ProtoBuilderMessage();
        DEFAULT_INSTANCE = protoBuilderMessage;
        w42.registerDefaultInstance(ProtoBuilderMessage.class, protoBuilderMessage);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.k();
    }

    /**
     * Stores i minus one and sets bit 0 of bitField0 to mark mode as set, so setMode(m, 3) stores
     * 2.
     */
    public static void setMode(ProtoBuilderMessage builderMessage, int i) {
        int i2 = i - 1;
        builderMessage.bitField0 |= 1;
        builderMessage.mode = i2;
    }

    @Override
    public final Object i(int i, w42 message) {
        // i(1, m) always returns 1. i(5, m) gives a ProtoBuilder over the default, and i(6, m)
        // gives the default itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldKind.ENUM, "", ""});
            case 3:
                return new ProtoBuilderMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
