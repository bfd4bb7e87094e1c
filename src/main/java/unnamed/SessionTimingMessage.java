/*
 * A message holding start and end times as longs, a byte block and a repeated list of entries. A
 * static block creates a default instance and registers it with MessageBase. dispatch supplies the
 * runtime's layout, instances and TimingBuilder.
 */
package unnamed;

public final class SessionTimingMessage extends MessageBase {
    private static final SessionTimingMessage DEFAULT_INSTANCE;
    private long startTime;
    private long endTime;
    private ByteBlock items;
    private MessageList entries;

    static {
        SessionTimingMessage instance = new SessionTimingMessage();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(SessionTimingMessage.class, instance);
    }

    public SessionTimingMessage() {
        // A new instance starts with the shared empty byte block and the empty message list, so
        // neither field is null.
        this.items = ByteBlock.EMPTY;
        this.entries = MessageArrayList.EMPTY;
    }

    // Operation codes are one-based; unhandled codes yield null.
    @Override
    public final Object dispatch(int method, MessageBase invokedObj) {
        // Code 1 returns the byte 1 and code 2 returns null. Code 3 returns a layout array whose
        // fifth entry is the TimingEntry class. Codes 4 to 6 give a new instance, a TimingBuilder
        // and the shared default.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TimingEntry.class});
            }
            case 3: {
                return new SessionTimingMessage();
            }
            case 4: {
                return new TimingBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
