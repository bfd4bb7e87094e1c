/*
 * Message with one repeated entries field, which starts as the shared empty list, and a default
 * instance registered by class at load time. dynamicMethod shifts codes down by one. Code 3
 * returns message info referring to LiteMessageFive, code 4 a new instance, code 5 a
 * ParseWrapException on the default, and code 6 the default.
 */
package unnamed;

public final class ProtoMessageTwo extends GeneratedLiteMessage {
    private static final ProtoMessageTwo DEFAULT_INSTANCE;
    private FieldList entries_ = EmptyFieldList.EMPTY;

    static {
        ProtoMessageTwo defaultInstance = new ProtoMessageTwo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessageTwo.class, defaultInstance);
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
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", LiteMessageFive.class});
            case 3:
                return new ProtoMessageTwo();
            case 4:
                return new ParseWrapException(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
