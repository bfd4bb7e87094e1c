/*
 * Defines a message type holding a single repeated list of entries, which starts empty. A shared
 * default instance is registered with the base class at class load.
 */
package unnamed;

public final class LiteMessageFour extends GeneratedMessage {

    private static final LiteMessageFour DEFAULT_INSTANCE;
    private RepeatedMessages entries = MessageList.EMPTY;

    static {
        LiteMessageFour instance = new LiteMessageFour();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LiteMessageFour.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Cases are the method number minus one. Method 1 gives byte 1, 3 info that also
        // references ProtoMessageTags, 4 a new instance, 5 a builder over the default, and 6 the
        // default itself; 2 and unknown numbers give null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 1:
                return null;
            case 2:
                Object[] objectArray = new Object[]{"", ProtoMessageTags.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new LiteMessageFour();
            case 4:
                return new RepeatedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
