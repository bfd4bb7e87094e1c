package unnamed;

public final class StatusMessage extends GeneratedMessage {
    private ValueList items = EmptyValueList.EMPTY;
    private ObjectList entries = EmptyObjectList.EMPTY;
    private int bitField;
    private int firstValue = -1;
    private int secondValue = -1;
    private ValueList pending = items;

    private static final StatusMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StatusMessage();
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessage operand) {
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
