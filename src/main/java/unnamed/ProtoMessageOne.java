/*
 * Message holding a settings record and a transform list, with a default instance registered by
 * class when loaded. In dynamicMethod, code 3 returns message info marked ProtoSyntax.PROTO2. Code
 * 5 returns a ParseWrapException built on the default instance, where some sibling messages return
 * a MessageBuilder.
 */
package unnamed;

public final class ProtoMessageOne extends GeneratedLiteMessage {
    private static final ProtoMessageOne DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private SettingsRecord settings_;
    private ItemList transform_;

    static {
        ProtoMessageOne defaultInstance = new ProtoMessageOne();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessageOne.class, defaultInstance);
    }

    @Override // unnamed.GeneratedLiteMessage
    public final Object dynamicMethod(int method, GeneratedLiteMessage arg) {
        // Codes start at 1, so code 1 lands on case 0 and code 6 on case 5.
        int i4 = method - 1;

        switch (i4) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoSyntax.PROTO2, "", ""});
            case 3:
                return new ProtoMessageOne();
            case 4:
                return new ParseWrapException(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
