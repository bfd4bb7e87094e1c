/*
 * Message class whose static block registers one shared default instance by class. dynamicMethod
 * shifts request codes down by one. It maps them to a constant initialized flag of 1, message info
 * naming LiteMessage and NestedEntryMessage, a fresh instance, a builder on the default, or the
 * default itself.
 */
package unnamed;

public final class ProtoMessageFive extends GeneratedLiteMessage {
    private static final ProtoMessageFive DEFAULT_INSTANCE;
    private int bitField0;
    private Object body_;
    private int content_;
    private int length_;
    private int title_ = 0;
    /**
     * The repeated field starts as the shared EmptyFieldList.EMPTY rather than a new list.
     */
    private FieldList items_ = EmptyFieldList.EMPTY;

    static {
        ProtoMessageFive defaultInstance = new ProtoMessageFive();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessageFive.class, defaultInstance);
    }

    @Override // unnamed.GeneratedLiteMessage
    public final Object dynamicMethod(int method, GeneratedLiteMessage arg) {
        int i4 = method - 1;

        switch (i4) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", LiteMessage.class, "", NestedEntryMessage.class});
            case 3:
                return new ProtoMessageFive();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
