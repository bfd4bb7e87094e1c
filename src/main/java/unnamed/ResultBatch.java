/*
 * Message class with one list field and a default instance registered when the class loads. Its
 * dynamicMethod maps selector values to the initialisation byte, a layout, a new instance, a
 * builder or the default.
 */
package unnamed;

public final class ResultBatch extends GeneratedMessageLite {
    private static final ResultBatch DEFAULT_INSTANCE;
    private ItemList items = EmptyItemList.EMPTY;

    static {
        ResultBatch resultBatch = new ResultBatch();
        DEFAULT_INSTANCE = resultBatch;
        GeneratedMessageLite.registerDefaultInstance(ResultBatch.class, resultBatch);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        // After subtracting 1: 1 gives byte 1, 3 the layout, 4 a new ResultBatch, 5 a
        // ResultBatchBuilder and 6 the default; 2 and other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                ResultBatch resultBatch = DEFAULT_INSTANCE;
                return new MessageLayout(resultBatch, "", objects);
            case 3:
                return new ResultBatch();
            case 4:
                return new ResultBatchBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
