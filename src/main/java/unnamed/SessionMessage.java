/*
 * Lite message with an int flags field and start and end SessionState fields, whose default
 * instance is registered when the class loads.
 */
package unnamed;

public final class SessionMessage extends LiteMessageBase {
    private int flags_;
    private SessionState startState_;
    private SessionState endState_;

    private static final SessionMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SessionMessage();
        LiteMessageBase.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        // Request codes 1 to 6 map to zero-based cases: byte 1, null, schema info over three field
        // entries, a new message, a wrapper and the default instance; other codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"", "", ""};
                SessionMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new SessionMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
