/*
 * Message type registered as the default with both w42 and GeneratedMessage, with two numbered
 * dispatch methods. i() reports a memoized state for request 1 and updates it on unrecognized
 * requests, while dynamicMethod returns fixed answers.
 */
package unnamed;

public final class StatusMessage extends w42 {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private ProtoFieldInfo message;
    /**
     * Stays 2 until i() changes it; i(1) returns the current value.
     */
    private byte memoizedState = 2;
    private int statusCode;
    private a52 statusMessage = x42.M;
    private ValueList items = EmptyValueList.EMPTY;
    private ObjectList entries = EmptyObjectList.EMPTY;
    private int bitField;
    private int firstValue = -1;
    private int secondValue = -1;
    /**
     * Starts as the same empty list object as items.
     */
    private ValueList pending = items;

    static {
        w42.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, w42 instance) {
        if (i != 1) {
            if (i == 3) {
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i == 4) {
                return new StatusMessage();
            }
            if (i == 5) {
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            }
            if (i == 6) {
                return DEFAULT_INSTANCE;
            }
            // Any request other than 1, 3, 4, 5 or 6 stores 0 for a null instance and 1 otherwise;
            // for example, i(2, null) followed by i(1) returns 0.
            this.memoizedState = (byte) (instance == null ? 0 : 1);
            return null;
        }
        return Byte.valueOf(this.memoizedState);
    }

    public final Object dynamicMethod(int action, GeneratedMessage operand) {
        // Unlike i(1), action 1 here always answers 1 rather than the memoized state, and action 2
        // returns null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new StatusMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
