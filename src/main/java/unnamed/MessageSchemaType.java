/*
 * Message type with two float fields and a bit field, whose default instance is registered with
 * GeneratedMessage when the class loads.
 */
package unnamed;

public final class MessageSchemaType extends GeneratedMessage {
    private static final MessageSchemaType DEFAULT_INSTANCE = new MessageSchemaType();
    private int bitField0;
    private float width_;
    private float height_;

    public MessageSchemaType() {
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // n = 1 gives the byte 1, n = 3 message info, n = 4 a new instance, n = 5 a
        // DefaultInstanceFactory, n = 6 the default; others give null.
        return switch (n - 1) {
            case 0 -> (byte)1;
            case 2 -> new RawMessageInfo(MessageSchemaType.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3 -> new MessageSchemaType();
            case 4 -> new DefaultInstanceFactory(MessageSchemaType.DEFAULT_INSTANCE);
            case 5 -> MessageSchemaType.DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        GeneratedMessage.registerDefaultInstance(MessageSchemaType.class, DEFAULT_INSTANCE);
    }
}
