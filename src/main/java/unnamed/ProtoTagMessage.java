/*
 * Message type with a session and a tag name, which starts empty, and which registers its default
 * instance at class load. dynamicMethod switches on i minus 1: 0 returns byte 1, 2 a
 * RawMessageInfo, 3 a new instance, 4 a TagMessageBuilder, 5 the shared default, anything else
 * null.
 */
package unnamed;

public final class ProtoTagMessage extends GeneratedMessage {
    private static final ProtoTagMessage DEFAULT_INSTANCE = new ProtoTagMessage();
    private int bitField0;
    private SessionState session;
    private String tagName = "";

    static {
        registerDefaultInstance(ProtoTagMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoTagMessage();
            }
            if (i2 == 4) {
                return new TagMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
