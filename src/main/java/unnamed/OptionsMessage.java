/*
 * Protocol-buffer lite message holding two child messages, three flags, an extra message, two
 * strings and a mode field that starts at 1. bitField0 tracks field presence. The default instance
 * is registered when the class loads, and dynamicMethod answers runtime requests.
 */
package unnamed;

public final class OptionsMessage extends LiteMessage {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    private int bitField0;
    private ChildMessage firstChild;
    private ChildMessage secondChild;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;
    private ExtraMessage extra;
    private String firstText = "";
    private String secondText = "";
    private int mode = 1;

    static {
        LiteMessage.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the lite runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Code 1 returns byte 1, 3 a MessageInfo whose object array has ten entries, 4 a new
        // message, 5 a NestedBuilder on the default, and 6 the default. Any other code returns
        // null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return OptionsMessage.DEFAULT_INSTANCE;
                    }
                    return new NestedBuilder(OptionsMessage.DEFAULT_INSTANCE);
                }
                return new OptionsMessage();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
            OptionsMessage defaultInstance = OptionsMessage.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
