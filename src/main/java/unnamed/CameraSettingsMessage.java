/*
 * Message type whose shared default instance is created and registered with GeneratedMessage when
 * the class loads. dynamicMethod answers requests chosen by an integer code, returning the
 * instance itself, fresh copies, a factory or message info.
 */
package unnamed;

public final class CameraSettingsMessage extends GeneratedMessage {
    private static final CameraSettingsMessage DEFAULT_INSTANCE = new CameraSettingsMessage();
    private int bitField0;
    private ProtoSettings lensInfo_;
    private boolean enabled_;
    private boolean autoMode_;
    private FieldList extras;
    private int mode;
    private int frameRate_;
    private int exposure_;
    private int gain_;

    public CameraSettingsMessage() {
        this.extras = EmptyFieldList.EMPTY;
        // mode starts at 1 rather than Java's default 0, and extras at the shared EMPTY list
        // rather than null.
        this.mode = 1;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // Codes are shifted by one: n = 1 gives the byte 1, n = 3 message info, n = 4 a new
        // instance, n = 5 a DefaultInstanceFactory, n = 6 the default; any other code, including
        // 2, gives null.
        return switch (n - 1) {
            case 0 -> (byte)1;
            case 2 -> new RawMessageInfo(CameraSettingsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifier.class, "", "", "", "", "", ""});
            case 3 -> new CameraSettingsMessage();
            case 4 -> new DefaultInstanceFactory(CameraSettingsMessage.DEFAULT_INSTANCE);
            case 5 -> CameraSettingsMessage.DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        GeneratedMessage.registerDefaultInstance(CameraSettingsMessage.class, DEFAULT_INSTANCE);
    }
}
