/*
 * Message type with three float values and a bit field that registers a shared default instance at
 * class load and answers the message runtime's requests through dynamicMethod.
 */
package unnamed;

public final class MotionSample extends MessageBase implements MessageInterface {
    private static final MotionSample DEFAULT_INSTANCE = new MotionSample();
    private int bitField0;
    private float valueX;
    private float valueY;
    private float valueZ;

    static {
        MessageBase.registerDefaultInstance(MotionSample.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        // Dispatch on i - 1: i=1 gives byte 1, i=3 message info, i=4 a fresh instance, i=5 a
        // provider wrapping the default, i=6 the default itself; i=2 and any other value give
        // null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceProvider(DEFAULT_INSTANCE, (byte) 2);
                }
                return new MotionSample();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    public final float getValueX() {
        return valueX;
    }

    public final float getValueY() {
        return valueY;
    }
}
