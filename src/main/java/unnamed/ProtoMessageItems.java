/*
 * A lite message with two list fields and no bit field. Its default instance is registered with
 * LiteMessage at class load, and dispatchMethod answers the runtime's codes with that instance, a
 * fresh instance, a SharedBuilder or the description, or null otherwise.
 */
package unnamed;

public final class ProtoMessageItems extends LiteMessage {
    private static final ProtoMessageItems DEFAULT_INSTANCE = new ProtoMessageItems();
    private FieldList items_ = EmptyFieldList.EMPTY;
    /**
     * Initialized from items_, so both lists start as the same EmptyFieldList.EMPTY object.
     */
    private FieldList options_ = items_;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageItems.class, DEFAULT_INSTANCE);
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
                Object[] objects = new Object[]{"", ListEntry.class, "", ListOption.class};
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return new ProtoMessageItems();
            case 5:
                return new SharedBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
