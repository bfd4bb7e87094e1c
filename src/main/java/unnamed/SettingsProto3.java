/*
 * Lite message with a bit field, an entry, a float value and an item list; its default instance is
 * registered by class at load.
 */
package unnamed;

public final class SettingsProto3 extends LiteMessageBase {
    private static final SettingsProto3 DEFAULT_INSTANCE = new SettingsProto3();
    private int bitField0;
    private SettingsEntry entry;
    private float value;
    /**
     * 2 means not yet known; the default branch stores 0 or 1, and method 1 returns the stored
     * value.
     */
    private byte memoizedIsInitialized = 2;
    private MessageList items = MessageArrayList.EMPTY;

    static {
        LiteMessageBase.registerDefaultInstance(SettingsProto3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase argument) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new SettingsProto3();
            case 4:
                return new SettingsProto3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Selectors other than 1, 3, 4, 5 and 6 store 1 for a non-null argument and 0 for
                // null, and return null.
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
