/*
 * Defines a message type with label, description, flags and enabled fields, where both strings
 * start empty. A default instance is registered with the base class at class load.
 */
package unnamed;

public final class LiteMessageSix extends GeneratedMessage {
    private static final LiteMessageSix DEFAULT_INSTANCE;
    private String label = "";
    private String description = "";
    private int flags;
    private boolean enabled;

    static {
        LiteMessageSix instance = new LiteMessageSix();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LiteMessageSix.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Requests are numbered from 1. Method 1 yields byte 1, 3 the message info, 4 a fresh
        // instance, 5 a LiteMessageSixBuilder over the default, and 6 the default. Method 2 and
        // others return null.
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
                return new LiteMessageSixBuilder(DEFAULT_INSTANCE);
            }
            return new LiteMessageSix();
        }
        Object[] objectArray = new Object[]{"", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
    }
}
