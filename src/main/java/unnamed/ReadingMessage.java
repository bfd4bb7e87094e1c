/*
 * Generated-style message holding a label, a scale and a field list, backed by one default
 * instance registered when the class loads.
 */
package unnamed;

public final class ReadingMessage extends GeneratedMessage {
    private int bitField;
    private String label = "";
    private double scale = 1.0D;
    private FieldList fields = EmptyFieldList.EMPTY;

    private static final ReadingMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReadingMessage();
        GeneratedMessage.registerDefaultInstance(ReadingMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessage operand) {
        // Actions are one-based: 1 returns byte 1, 2 null, 3 the schema info, 4 a new empty
        // message, 5 a builder on the default instance, 6 the default instance; for example action
        // 4 reaches case 3.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ReadingMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
