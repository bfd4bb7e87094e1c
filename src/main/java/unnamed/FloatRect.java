/*
 * A message type holding four float fields, top, left, right and bottom, read through getters and
 * left at 0.0 because nothing here assigns them. A single default instance is created when the
 * class loads and registered with CompactMessage by the static block. dispatchMethod lets the
 * message runtime fetch that instance, a fresh instance, a builder or the field description, and
 * returns null for any other code, including 2.
 */
package unnamed;

public final class FloatRect extends CompactMessage
        implements CompactMessageView {
    private static final FloatRect DEFAULT_INSTANCE = new FloatRect();
    private int bitField0_;
    private float top_;

    public final float getTop() {
        return this.top_;
    }

    private float left_;

    public final float getLeft() {
        return this.left_;
    }

    private float right_;

    public final float getRight() {
        return this.right_;
    }

    private float bottom_;

    public final float getBottom() {
        return this.bottom_;
    }

    public static FloatRect getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Runtime dispatch: 1 = initialized flag, 3 = message info, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object dispatchMethod(
            int method,
            CompactMessage other) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                // The description for code 3 is a new array and a new CompactMessageInfo on every
                // call, both pointing at the shared default instance.
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new CompactMessageInfo(FloatRect.DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return new FloatRect();
            case 5:
                return new CompactBuilder(FloatRect.DEFAULT_INSTANCE, (byte) 5);
            case 6:
                return FloatRect.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already built when it is
        // registered here.
        CompactMessage.registerDefaultInstance(FloatRect.class, DEFAULT_INSTANCE);
    }
}
