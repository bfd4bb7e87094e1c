/*
 * Defines a message type with count, ratio, payload and flags fields. Its single default instance
 * is registered with the base class when the class loads.
 */
package unnamed;

public final class LiteMessageOne extends GeneratedMessage {
    private static final LiteMessageOne DEFAULT_INSTANCE;
    private int count;
    private float ratio;
    private Object payload;
    private int flags = 0;

    static {
        LiteMessageOne instance = new LiteMessageOne();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LiteMessageOne.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Requests are numbered from 1. Method 1 yields byte 1, 3 the message info, 4 a fresh
        // instance, 5 a LiteMessageOneBuilder over the default, and 6 the default. Method 2 and
        // any other number return null.
        int index = method - 1;
        if (index == 0) {
            method = 1;
            return (byte)method;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new LiteMessageOneBuilder(DEFAULT_INSTANCE);
            }
            return new LiteMessageOne();
        }
        Object[] objectArray = new Object[]{"", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
    }
}
