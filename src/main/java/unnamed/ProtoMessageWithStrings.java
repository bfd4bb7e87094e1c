/*
 * Message type with two text fields and three int fields, whose default instance is registered
 * with w42 at class initialization.
 */
package unnamed;

public final class ProtoMessageWithStrings extends w42 {
    private static final ProtoMessageWithStrings DEFAULT_INSTANCE;
    private int bitField0;
    private String firstText = "";
    private int firstValue;
    private String secondText = "";
    private int secondValue;
    private int thirdValue;

    @Override
    public final Object i(int operation, w42 message) {
        // Operation codes are one-based: 1 returns the byte 1, 3 a v52 over the default instance
        // with a six-entry array, 4 a new empty instance, 5 a vx1 over the default instance and 6
        // the default instance; 2 and any other code return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoMessageWithStrings();
            case 4:
                return new vx1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageWithStrings protoMessageWithStrings = new ProtoMessageWithStrings();
        DEFAULT_INSTANCE = protoMessageWithStrings;
        w42.registerDefaultInstance(ProtoMessageWithStrings.class, protoMessageWithStrings);
    }
}
