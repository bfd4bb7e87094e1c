/*
 * Message type with four sub-message fields, whose default instance is registered with w42 during
 * class initialization.
 */
package unnamed;

public final class ProtoMessageWithSubMessages extends w42 {
    private static final ProtoMessageWithSubMessages DEFAULT_INSTANCE;
    private int bitField0;
    private uw1 firstSubMessage;
    private yw1 secondSubMessage;
    private ww1 thirdSubMessage;
    private bx1 fourthSubMessage;

    @Override
    public final Object i(int operation, w42 message) {
        // One-based operation codes: 1 gives the byte 1, 3 a v52 with a five-entry array, 4 a new
        // instance, 5 a SerializeWrapException wrapping the default instance and 6 the default
        // instance; other codes give null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessageWithSubMessages();
            case 4:
                return new SerializeWrapException(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageWithSubMessages protoMessageWithSubMessages = new ProtoMessageWithSubMessages();
        DEFAULT_INSTANCE = protoMessageWithSubMessages;
        w42.registerDefaultInstance(ProtoMessageWithSubMessages.class, protoMessageWithSubMessages);
    }
}
