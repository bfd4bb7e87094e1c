/*
 * Message type with five float fields and a bit field; its shared default instance is registered
 * with GeneratedMessage when the class loads.
 */
package unnamed;

public final class ItemType extends GeneratedMessage {
    private static final ItemType DEFAULT_INSTANCE = new ItemType();
    private int bitField0;
    private float thresholdLow_;
    private float thresholdHigh_;
    private float sampleRate_;
    private float scaleFactor_;
    private float offset_;

    public ItemType() {
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // Codes are shifted by one: n = 1 gives the byte 1, n = 3 message info, n = 4 a new
        // instance, n = 5 a MessageWrapper around the default, n = 6 the default; other codes give
        // null.
        return switch (n - 1) {
            case 0 -> (byte)1;
            case 2 -> new RawMessageInfo(ItemType.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3 -> new ItemType();
            case 4 -> new MessageWrapper(ItemType.DEFAULT_INSTANCE);
            case 5 -> ItemType.DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        GeneratedMessage.registerDefaultInstance(ItemType.class, DEFAULT_INSTANCE);
    }
}
