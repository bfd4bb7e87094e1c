/*
 * Lite protobuf message with two FieldList fields that start empty. A static block creates and
 * registers the default instance. dynamicMethod answers the runtime's requests by action number,
 * and returns schema info, new instances, a wrapper or the default instance.
 */
package unnamed;

/** Lite protobuf message with two repeated message fields. */
public final class ProtoMessage2 extends GeneratedMessage {
    /**
     * Starts as ArrayFieldList.EMPTY; the next field starts with the same list.
     */
    private FieldList fieldInfo = ArrayFieldList.EMPTY;
    private FieldList pendingFieldInfo = fieldInfo;

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessage unused) {
        // Shifted by one, so action 1 lands on case 0, and so on.
        switch (action - 1) {
            case 0:
                // Action 1 answers with byte 1.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Each field name string is followed by the class of its entries, in field order.
                Object[] content = new Object[] {
                        "", FieldInfoEntry.class, "", PendingFieldInfoEntry.class,
                };

                Object messageInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo((ProtoMessage2) messageInfo, "", content);
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                // Action 5 wraps the default instance; action 6 returns the default instance
                // itself.
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
