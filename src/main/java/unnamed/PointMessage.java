/*
 * Protocol-buffer lite message with two float coordinates and presence bits in bitField0. It
 * registers its default instance when the class loads, and dynamicMethod serves the runtime's
 * requests.
 */
package unnamed;

public final class PointMessage extends LiteMessage {
    private static final PointMessage DEFAULT_INSTANCE = new PointMessage();
    private int bitField0;
    private float x;
    private float y;

    static {
        LiteMessage.registerDefaultInstance(PointMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the lite runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Code 1 returns byte 1, 3 the MessageInfo, 4 a new point, 5 a PointBuilder on the
        // default, and 6 the default. Any other code, including 2, returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return PointMessage.DEFAULT_INSTANCE;
                    }
                    return new PointBuilder(PointMessage.DEFAULT_INSTANCE);
                }
                return new PointMessage();
            }
            Object[] objects = {"", "", ""};
            PointMessage defaultInstance = PointMessage.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
