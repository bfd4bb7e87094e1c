/*
 * Protocol-buffer lite message with a float field and a byte-data field, whose presence bits are
 * kept in bitField0. Its shared default instance is registered with LiteMessage when the class
 * loads. dynamicMethod answers the runtime's requests for the schema, new instances, builders and
 * the default.
 */
package unnamed;

public final class FloatListMessage extends LiteMessage {
    private static final FloatListMessage DEFAULT_INSTANCE = new FloatListMessage();
    private int bitField0;
    private float value;
    private ByteData data = ByteData.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(FloatListMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the lite runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Codes map as follows: 1 returns byte 1, 3 the MessageInfo, 4 a new message, 5 a builder
        // on the default, and 6 the default. Any other code, including 2, returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return FloatListMessage.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(FloatListMessage.DEFAULT_INSTANCE);
                }
                return new FloatListMessage();
            }
            Object[] objects = {"", "", ""};
            FloatListMessage defaultInstance = FloatListMessage.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
