/*
 * Defines a message type with flags, weight, timestamp, metadata and extra-bytes fields. One
 * default instance is created and registered with the base class when the class loads.
 */
package unnamed;

public final class LiteMessageFive extends GeneratedMessage {
    private static final LiteMessageFive DEFAULT_INSTANCE;
    private int flags;
    private float weight;
    private long timestamp;
    private MessageMetadata metadata;
    private ByteString extras = ByteString.EMPTY;

    static {
        LiteMessageFive instance = new LiteMessageFive();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LiteMessageFive.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Requests are numbered from 1. Method 1 yields byte 1, 3 the message info, 4 a new empty
        // instance, 5 a ParseWrapException over the default, and 6 the shared default. Method 2
        // and any other number give null.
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
                return new ParseWrapException(DEFAULT_INSTANCE);
            }
            return new LiteMessageFive();
        }
        Object[] objectArray = new Object[]{"", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
    }
}
