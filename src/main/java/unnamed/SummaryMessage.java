/*
 * Generated-style message with a label, a kind defaulting to 93, a nested message and a count,
 * backed by one default instance registered when the class loads.
 */
package unnamed;

public final class SummaryMessage extends GeneratedMessage {
    private String label = "";
    private int kind = 93;
    private NestedMessage nested;
    private int count;
    private int bitField;

    private static final SummaryMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SummaryMessage();
        GeneratedMessage.registerDefaultInstance(SummaryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessage operand) {
        // Action minus one selects the result: 1 gives byte 1, 3 builds RawMessageInfo over five
        // field slots, 4 a fresh message, 5 a builder, 6 the default; action 2 and unknown actions
        // give null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new SummaryMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
