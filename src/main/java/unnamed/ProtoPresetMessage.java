/*
 * Message type that registers its default instance at class load. dynamicMethod switches on i
 * minus 1: 0 returns byte 1, 2 a RawMessageInfo listing PresetItem, 3 a new instance, 4 a
 * PresetMessageBuilder over the default, 5 the shared default, anything else null. fields starts
 * as the empty list.
 */
package unnamed;

public final class ProtoPresetMessage extends GeneratedMessage {
    private static final ProtoPresetMessage DEFAULT_INSTANCE = new ProtoPresetMessage();
    private int bitField0;
    private PresetNote note;
    private FieldList fields = EmptyFieldList.EMPTY;

    static {
        registerDefaultInstance(ProtoPresetMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoPresetMessage();
            }
            if (i2 == 4) {
                return new PresetMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PresetItem.class});
    }
}
