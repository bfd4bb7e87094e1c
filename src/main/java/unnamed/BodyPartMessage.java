/*
 * A message type with a single SessionState payload and a bit field. A static block creates one
 * default instance and registers it with MessageBase. dispatch returns the shared runtime objects:
 * a constant marker, a layout, new instances, a builder and the default instance.
 */
package unnamed;

public final class BodyPartMessage extends MessageBase {
    private static final BodyPartMessage DEFAULT_INSTANCE;
    private int bitField0;
    private SessionState payload;

    static {
        BodyPartMessage instance = new BodyPartMessage();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(BodyPartMessage.class, instance);
    }

    public BodyPartMessage() {
    }

    // Operation codes are one-based; unhandled codes yield null.
    @Override
    public final Object dispatch(int method, MessageBase invokedObj) {
        // Code 1 returns the byte 1 and code 3 returns a layout built from the default instance
        // and a two-entry array. Code 4 returns a fresh instance, code 5 a builder seeded with the
        // default, and code 6 the shared default.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new BodyPartMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
