/*
 * Message with four scalar fields whose static block registers a shared default instance.
 * dynamicMethod subtracts one from the code. Code 1 gives a constant 1, 3 the message info, 4 a
 * new instance, 5 a builder on the default and 6 the default; 2 and anything else give null.
 */
package unnamed;

public final class ProtoMessageFour extends GeneratedLiteMessage {
    private static final ProtoMessageFour DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag_;
    private int maxRetries_;
    private int timeout_;
    /**
     * Starts at 0.8 rather than zero, so new instances begin with that threshold.
     */
    private float threshold_ = 0.8f;

    static {
        ProtoMessageFour defaultInstance = new ProtoMessageFour();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessageFour.class, defaultInstance);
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
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessageFour();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
