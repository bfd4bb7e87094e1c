/*
 * A lite message with an int, two strings, a value list and a field list, all starting empty or
 * zero. Its default instance is registered with LiteMessage when the class loads. dispatchMethod
 * returns that instance, a fresh instance, a FlagsBuilder or the field description by code, or
 * null for any other code.
 */
package unnamed;

public final class ProtoMessageFlags extends LiteMessage {
    private static final ProtoMessageFlags DEFAULT_INSTANCE = new ProtoMessageFlags();
    private int bitField0_;
    private int version;
    private String name_ = "";
    /**
     * Starts as the shared ValueArrayList.EMPTY, just as extras starts as EmptyFieldList.EMPTY.
     */
    private ValueList items = ValueArrayList.EMPTY;
    private String label = "";
    private FieldList extras = EmptyFieldList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageFlags.class, DEFAULT_INSTANCE);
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
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return new ProtoMessageFlags();
            case 5:
                return new FlagsBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
