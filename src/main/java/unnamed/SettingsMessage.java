/*
 * Message type whose default instance is registered with both the w42 and LiteMessage runtimes,
 * and which answers runtime requests through two numbered dispatch methods. Each returns the
 * constant 1 for the first request, or a new empty message, a builder or factory bound to the
 * default instance, or the default instance itself. Unknown numbers get null.
 */
package unnamed;

public final class SettingsMessage extends w42 {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private SettingsEntry config;
    private String label;
    private int flags;
    private int version;
    private int bitField0;
    private boolean flag;

    static {
        w42.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
        // label starts as the empty string rather than null.
        this.label = "";
    }

    @Override
    public final Object i(int i, w42 instance) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i == 4) {
            return new SettingsMessage();
        }
        if (i == 5) {
            return new DefaultInstanceFactory(DEFAULT_INSTANCE);
        }
        if (i == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    // Answers the lite runtime's requests, selected by method index.
    public final Object dynamicMethod(int method, LiteMessage message) {
        // The index is one below method, so method 5 gives index 4 and a MessageBuilder, while
        // method 2 gives index 1 and falls through to null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return SettingsMessage.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
                }
                return new SettingsMessage();
            }
            Object[] objects = {"", ""};
            SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
