/*
 * Defines a message type with a flags field and four edge coordinates: left, top, right and
 * bottom. A default instance is registered with LiteMessageBase when the class loads.
 */
package unnamed;

public final class LiteMessageTwo
extends LiteMessageBase
implements LiteMessageView {
    private static final LiteMessageTwo DEFAULT_INSTANCE;
    private int flags;
    private float leftEdge;
    private float topEdge;
    private float rightEdge;
    private float bottomEdge;

    static {
        LiteMessageTwo instance = new LiteMessageTwo();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(LiteMessageTwo.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase message) {
        // Requests are numbered from 1. Method 1 yields byte 1, 3 a LiteMessageInfo, 4 a fresh
        // instance, 5 a LiteBuilder over the default with byte 7, and 6 the default. Method 2 and
        // other numbers return null.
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
                return new LiteBuilder(DEFAULT_INSTANCE, (byte)7);
            }
            return new LiteMessageTwo();
        }
        Object[] objectArray = new Object[]{"", "", "", "", ""};
        return new LiteMessageInfo(DEFAULT_INSTANCE, "", objectArray);
    }
}
