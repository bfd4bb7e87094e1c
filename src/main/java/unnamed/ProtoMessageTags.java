/*
 * A lite message with a long timestamp, a name and two list fields. Its default instance is
 * registered with LiteMessage at class load. dispatchMethod returns that instance, a fresh
 * instance, a SharedBuilder or the description by code, and null for other codes.
 */
package unnamed;

public final class ProtoMessageTags extends LiteMessage {
    private static final ProtoMessageTags DEFAULT_INSTANCE = new ProtoMessageTags();
    private int bitField0_;
    private long timestamp_;
    private String name_ = "";
    private FieldList items_ = EmptyFieldList.EMPTY;
    /**
     * items_ is already set because initializers run in order, so both lists start as
     * EmptyFieldList.EMPTY.
     */
    private FieldList tags_ = items_;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageTags.class, DEFAULT_INSTANCE);
    }

    // Runtime dispatch: 1 = initialized flag, 3 = message info, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object dispatchMethod(
            int method,
            LiteMessage other) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects = new Object[]{"", "", "", "", TagEntry.class, ""};
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return new ProtoMessageTags();
            case 5:
                return new SharedBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
