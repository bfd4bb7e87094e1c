/*
 * Message type that registers its default instance at class load. kind starts at 0, both strings
 * start empty and data starts as empty bytes. dynamicMethod switches on i minus 1: 0 gives byte 1,
 * 2 a RawMessageInfo naming EntryOption and RecordOption, 3 a new instance, 4 a
 * SettingsMessageBuilder, 5 the default, other values null.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessage {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private Object payload;
    private int kind = 0;
    private String label = "";
    private String description = "";
    private ByteString data = ByteString.EMPTY;

    static {
        registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoSettingsMessage();
            }
            if (i2 == 4) {
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EntryOption.class, RecordOption.class, ""});
    }
}
