/*
 * Message type with kind starting at 0 and an empty label, registering its default instance at
 * class load. dynamicMethod switches on i minus 1: 0 returns byte 1, 2 a RawMessageInfo naming
 * ChoiceOption, ValueOption, ListOption and DetailOption, 3 a new instance, 4 a
 * SettingsMessageBuilder, 5 the default, otherwise null.
 */
package unnamed;

public final class SettingsProtoExtended extends GeneratedMessage {
    private static final SettingsProtoExtended DEFAULT_INSTANCE = new SettingsProtoExtended();
    private int bitField0;
    private Object payload;
    private int kind = 0;
    private String label = "";

    static {
        registerDefaultInstance(SettingsProtoExtended.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new SettingsProtoExtended();
            }
            if (i2 == 4) {
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ChoiceOption.class, ValueOption.class, ListOption.class, DetailOption.class});
    }
}
