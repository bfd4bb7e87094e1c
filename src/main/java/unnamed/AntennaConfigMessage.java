/*
 * Message type with no fields whose single default instance is created and registered when the
 * class loads. dynamicMethod dispatches on an operation code and returns one of: a byte flag, a
 * message-info object built from the default instance, a fresh message, a provider wrapping the
 * default, or the default itself.
 */
package unnamed;

public final class AntennaConfigMessage extends GeneratedMessage {
    private static final AntennaConfigMessage DEFAULT_INSTANCE;

    static {
        AntennaConfigMessage instance = new AntennaConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(AntennaConfigMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // The code is offset by one. Method 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 the provider and 6 the default instance; method 2 and every other value
        // return null.
        int operation = method - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        return operation != 5 ? null : DEFAULT_INSTANCE;
                    } else {
                        return new DefaultInstanceProvider(DEFAULT_INSTANCE);
                    }
                } else {
                    return new AntennaConfigMessage();
                }
            } else {
                AntennaConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\0", null);
            }
        } else {
            return (byte) 1;
        }
    }
}
