/*
 * Lite message holding one list field that starts as EmptyFieldList.EMPTY, with its default
 * instance registered when the class loads.
 */
package unnamed;

public final class ListMessage extends LiteMessageBase {
    private FieldList fields_ = EmptyFieldList.EMPTY;
    private static final ListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ListMessage();
        LiteMessageBase.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        // Codes shift to zero-based cases: 1 yields byte 1, 3 schema info pairing the default
        // instance with ItemType.class, 4 a new message, 5 a wrapper, 6 the default; others yield
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"", ItemType.class};
                ListMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new ListMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
