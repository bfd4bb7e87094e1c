/*
 * Message type holding a settings map that starts as SettingsMap.EMPTY, with its default instance
 * registered at class load. dynamicMethod switches on i minus 1: 0 returns byte 1, 2 a
 * RawMessageInfo carrying SettingsEntryHolder.defaultEntry, 3 a new instance, 4 a DefaultWrapper,
 * 5 the default, otherwise null.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private SettingsMap settings = SettingsMap.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new SettingsProto();
            }
            if (i2 == 4) {
                return new DefaultWrapper(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SettingsEntryHolder.defaultEntry});
    }
}
