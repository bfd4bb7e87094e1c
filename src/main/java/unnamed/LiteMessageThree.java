/*
 * Defines a message type with a single repeated items field, which starts out as the shared empty
 * value. A default instance is registered with the base class at load.
 */
package unnamed;

public final class LiteMessageThree extends GeneratedMessage {

    private static final LiteMessageThree DEFAULT_INSTANCE;
    private RepeatedValues items = PackedValues.EMPTY;

    static {
        LiteMessageThree instance = new LiteMessageThree();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LiteMessageThree.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Cases are the method number minus one. Method 1 gives byte 1, 3 the message info, 4 a
        // new instance, 5 a builder over the default, and 6 the default. Method 2 and unknown
        // numbers give null.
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
                Object[] objectArray = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new LiteMessageThree();
            case 4:
                return new RepeatedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
