// Stand-in for the billing library: only the members this project calls.
package unnamed;

/** Billing log message: the sub-session entry and two flags. */
public final class LogPayload extends LiteMessage {
    private static final LogPayload DEFAULT_INSTANCE = new LogPayload();
    private int bitField0;
    private SessionEntryProto subSessions;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) LogPayload.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSubSessions(LogPayload message, SessionEntryProto subSessions) {
        subSessions.getClass();
        message.subSessions = subSessions;
        message.bitField0 |= 1;
    }

    public static void setUnknownEnum(LogPayload message) {
        message.bitField0 |= 2;
    }

    public static void setUnknownGroup(LogPayload message) {
        message.bitField0 |= 4;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new LogPayload();
            case 4:
                return new MessageBuilder(LogPayload.DEFAULT_INSTANCE);
            case 5:
                return LogPayload.DEFAULT_INSTANCE;
            // Requests 2, 3 and 7 throw here, while generated protobuf-lite messages answer every
            // request, including the schema and the parser.
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LiteMessage.registerDefaultInstance(LogPayload.class, LogPayload.DEFAULT_INSTANCE);
    }
}
