// Stand-in for the billing library's log request message (protobuf-lite): only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class LogRequestProto extends LiteMessage {
    private static final LogRequestProto DEFAULT_INSTANCE = new LogRequestProto();
    private ClientInfoProto clientInfo;
    private final ArrayList<BillingEventProto> logEvents = new ArrayList<>();

    public static Client newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setClientInfo(LogRequestProto message, ClientInfoProto clientInfo) {
        message.clientInfo = clientInfo;
    }

    public static void addLogEvent(LogRequestProto message, BillingEventProto event) {
        message.logEvents.add(event);
    }

    /** Request 4 of the runtime: a new empty message, which a builder then edits. */
    @Override
    public Object dynamicMethod(int method, LiteMessage message) {
        if (method == 4) {
            return new LogRequestProto();
        }
        // Other requests throw here; generated protobuf-lite messages also answer requests for
        // their schema, parser and default instance.
        throw new UnsupportedOperationException("Request " + method + " not answered");
    }
}
