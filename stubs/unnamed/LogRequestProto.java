// Stand-in for the billing library's log request message (protobuf-lite): only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class LogRequestProto extends LiteMessage {
    private static final LogRequestProto DEFAULT_INSTANCE = new LogRequestProto();
    private ClientInfoProto clientInfo;
    private final ArrayList<BillingEventProto> logEvents = new ArrayList<>();

    static {
        LiteMessage.registerDefaultInstance(LogRequestProto.class, DEFAULT_INSTANCE);
    }

    public static Client newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setClientInfo(LogRequestProto message, ClientInfoProto clientInfo) {
        message.clientInfo = clientInfo;
    }

    public static void addLogEvent(LogRequestProto message, BillingEventProto event) {
        message.logEvents.add(event);
    }

    @Override
    public Object dynamicMethod(int method, LiteMessage message) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new LogRequestProto();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
