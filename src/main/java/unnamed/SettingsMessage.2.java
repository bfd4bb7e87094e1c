package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private boolean flag;

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the lite runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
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
