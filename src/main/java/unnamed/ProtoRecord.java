/*
 * Defines a message whose shared default instance is created and registered with MessageBase when
 * the class loads. dynamicMethod maps method numbers to results: 1 yields the byte 1, 2 null, 3 a
 * MessageLayout over the default instance and its field verifiers, 4 a new empty ProtoRecord, 5 a
 * builder wrapper, and 6 the default instance.
 */
package unnamed;

public final class ProtoRecord extends MessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;

    private int presenceBits;
    private int kind;
    private RecordDetail detail;
    private int status;
    private int mode;
    private int category;
    private FieldList entries = EmptyFieldList.EMPTY;
    /**
     * index starts at -1 rather than 0, unlike the other int fields.
     */
    private int index = -1;
    private String text = "";
    private NumberList items = EmptyNumberList.EMPTY;
    private String label = "";

    static {
        // Building the instance in the static initializer sets DEFAULT_INSTANCE before
        // registration and before any dynamicMethod call reads it.
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        MessageBase.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    // Dispatches on the requested operation; unknown operations return null.
    @Override
    public final Object dynamicMethod(int method, MessageBase arg) {
        Object obj = null;
        switch (method - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                break;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.KIND_VERIFIER, "", SettingsProto2.class, "", "", "", "", EnumVerifiers.STATUS_VERIFIER, "", EnumVerifiers.MODE_VERIFIER, "", "", "", EnumVerifiers.CATEGORY_VERIFIER};
                obj = new MessageLayout(DEFAULT_INSTANCE, "", objArr);
                break;
            case 3:
                obj = new ProtoRecord();
                break;
            case 4:
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return obj;
    }
}
