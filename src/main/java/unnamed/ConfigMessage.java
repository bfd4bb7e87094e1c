/*
 * Protobuf-lite style message holding a presence bit field, a list of items and a settings value.
 * A single default instance is built and registered when the class loads, and dynamicMethod
 * answers the runtime's requests by index.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage defaultInstance;
    private int bitField0;
    private FieldList items;
    private mv1 settings;

    static {
        final ConfigMessage messageLite = new ConfigMessage();
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance = messageLite);
    }

    public ConfigMessage() {
        // The items list starts as the shared empty list, so a fresh message's items field is
        // never null.
        this.items = EmptyFieldList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Cases are shifted by one: n=1 returns 1, n=3 returns the layout RawMessageInfo, n=4 a
        // new message, n=5 a ParseWrapException around the default, and n=6 the default itself.
        // n=2 and any other value return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ParseWrapException(ConfigMessage.defaultInstance);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                final Object[] array = {"", "", sy1.class, ""};
                return new RawMessageInfo(ConfigMessage.defaultInstance, "", array);
            }
            case 5: {
                return ConfigMessage.defaultInstance;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
    }
}
