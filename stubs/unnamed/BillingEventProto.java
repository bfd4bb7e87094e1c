// Stand-in for the billing library's log event message (protobuf-lite): only the members this project calls.
package unnamed;

public final class BillingEventProto extends LiteMessage {
    private static final BillingEventProto DEFAULT_INSTANCE = new BillingEventProto();
    private int type;
    private BillingConstants action;
    private SessionEntryProto sessionEntry;
    private TaskResult payload;

    public static Client newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setType(BillingEventProto message, int type) {
        message.type = type;
    }

    public static void setAction(BillingEventProto message, BillingConstants action) {
        message.action = action;
    }

    public static void setSessionEntry(BillingEventProto message, SessionEntryProto sessionEntry) {
        message.sessionEntry = sessionEntry;
    }

    public static void setPayload(BillingEventProto message, TaskResult payload) {
        message.payload = payload;
    }

    public static void clearPayload(BillingEventProto message) {
        message.payload = null;
    }

    /** Request 4 of the runtime: a new empty message, which a builder then edits. */
    @Override
    public Object dynamicMethod(int method, LiteMessage message) {
        if (method == 4) {
            return new BillingEventProto();
        }
        // Other requests throw here, while a generated protobuf-lite message also answers the
        // default instance, parser and message info requests.
        throw new UnsupportedOperationException("Request " + method + " not answered");
    }
}
