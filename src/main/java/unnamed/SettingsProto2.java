/*
 * Message class whose dynamicMethod serves numbered requests with the byte 1, a fresh instance, a
 * ProtoBuilderWrapper, the shared default instance or a new RawMessageInfo. The static block
 * registers the default instance when the class loads.
 */
package unnamed;

public final class SettingsProto2 extends GeneratedMessage {
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    private int version;
    private long lastUpdated;
    private int mode;

    static {
        GeneratedMessage.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE);
    }

    /**
     * Dispatches on n minus 1, so n = 3 reaches case 2 and builds a RawMessageInfo; unknown
     * requests return null and do not throw.
     */
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage message) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new SettingsProto2();
            }
            case 4: {
                return new ProtoBuilderWrapper(SettingsProto2.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsProto2.DEFAULT_INSTANCE;
            }
            case 2: {
                final Object[] array = {"", "", FieldNames.VERIFIER, ""};
                final SettingsProto2 default_INSTANCE = SettingsProto2.DEFAULT_INSTANCE;
                return new RawMessageInfo(default_INSTANCE, "", array);
            }
            default: {
                return null;
            }
        }
    }
}
