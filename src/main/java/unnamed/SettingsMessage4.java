/*
 * A lite message type whose single default instance is built and registered when the class loads.
 * dispatch shifts the operation code down by one. It then returns a byte 1, a schema over the
 * default instance, a fresh instance, a builder seeded with the default instance, or the default
 * instance itself, depending on the shifted value. Any other code, including 2 (shifted to 1),
 * reaches the default branch and throws NullPointerException.
 */
package unnamed;

public final class SettingsMessage4 extends LiteMessage {
    private static final SettingsMessage4 DEFAULT_INSTANCE;

    static {
        SettingsMessage4 defaultInstance = new SettingsMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
    }

    private int zzd;
    private long zzf;
    private SessionEntryProto zze;

    @Override
    public final Object dispatch(int op) {
        // Subtracting one makes op 1 select case 0, op 3 select case 2, and so on up to op 6 for
        // case 5.
        int opInternal = op - 1;
        switch (opInternal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectInfo = { "", "", "" };
                return new MessageSchema2(DEFAULT_INSTANCE, "", objectInfo);
            case 3:
                return new SettingsMessage4();
            case 4:
                LiteMessageBuilder newBuilder = new LiteMessageBuilder(DEFAULT_INSTANCE);
                return newBuilder;
            case 5:
                SettingsMessage4 defaultInstance = DEFAULT_INSTANCE;
                return defaultInstance;
            default:
                throw null;
        }
    }
}
