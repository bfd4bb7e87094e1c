/*
 * Generated message with two floats and an int. Its single default instance is registered when the
 * class loads, and dispatchMethod answers numeric operation codes with the objects the message
 * runtime asks for.
 */
package unnamed;

public final class CadenceSampleMessage extends GeneratedMessage {
    private static final CadenceSampleMessage DEFAULT_INSTANCE =
            new CadenceSampleMessage();
    private float floatValueA;
    private float floatValueB;
    private int intValue;


    static {
        GeneratedMessage.registerDefaultInstance
                (CadenceSampleMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int op, GeneratedMessage arg1) {
        // The switch is on op - 1. So op 1 returns byte 1, op 3 the message info, op 4 a new
        // message, op 5 a builder and op 6 the default instance; op 2 and any other value return
        // null.
        switch (op - 1) {
            case 0:

                return (byte) 1;
            case 2:
                Object[] objs = {"", "", ""};
                CadenceSampleMessage defaultInstance = DEFAULT_INSTANCE;

                return new RawMessageInfo
                        (defaultInstance, "", objs);
            case 3:
                return new CadenceSampleMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;
    }
}
