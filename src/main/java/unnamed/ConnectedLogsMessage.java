/*
 * Defines a generated message type with five private fields and one shared default instance,
 * registered when the class loads; all runtime behaviour goes through the operation switch in i.
 */
package unnamed;

public final class ConnectedLogsMessage extends GeneratedMessage {
    private static final ConnectedLogsMessage DEFAULT_INSTANCE = new ConnectedLogsMessage();
    // Field names are resolved reflectively through the message info.
    private int zbd;
    private int zbe;
    private float zbh;
    private ByteString zbf = ByteString.EMPTY;
    private String zbg = "";

    static {
        GeneratedMessage.registerDefaultInstance(ConnectedLogsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, GeneratedMessage generatedMessage) {
        // Codes are shifted down by one: 1 returns 1, 3 the message info, 4 a fresh instance, 5 a
        // wrapper of the default, and 6 the default itself; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ConnectedLogsMessage();
            case 4:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
