/*
 * Protocol-buffer lite message with a detail child message and two strings. It keeps
 * memoizedIsInitialized, which starts at 2. The default instance is registered when the class
 * loads.
 */
package unnamed;

public final class StringMessage extends LiteMessage {
    private static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    private int bitField0;
    private DetailMessage detail;
    private byte memoizedIsInitialized = 2;
    private String firstText = "";
    private String secondText = "";

    static {
        LiteMessage.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the lite runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Code 1 returns memoizedIsInitialized, 3 the MessageInfo, 4 a new message, 5 a builder
        // and 6 the default. Any other code, such as 2, stores 1 if message is non-null and 0 if
        // it is null, then returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return StringMessage.DEFAULT_INSTANCE;
                    }
                    return new NestedBuilder(StringMessage.DEFAULT_INSTANCE);
                }
                return new StringMessage();
            }
            Object[] objects = {"", "", "", ""};
            StringMessage defaultInstance = StringMessage.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}
