/*
 * Supplies MessageInfo for message classes. Flavor 0, used by the shared INSTANCE, supports every
 * GeneratedMessageLite subclass and gets its info by calling dynamicMethod(3) on the class's
 * default instance. Any other flavor supports no class and throws IllegalStateException if asked
 * for info.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoFactory {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2((byte) 0);
    public final byte flavor;

    public MessageInfoFactory2(final byte flavor) {
        this.flavor = flavor;
    }

    @Override
    public final MessageInfo messageInfoFor(final Class clazz) {
        switch (this.flavor) {
            case 0: {
                if (GeneratedMessageLite.class.isAssignableFrom(clazz)) {
                    try {
                        // A failure to reach the default instance, or a result that is not a
                        // MessageInfo, is logged and turns into a null return.
                        return (MessageInfo) GeneratedMessageLite.defaultInstance(clazz.asSubclass(GeneratedMessageLite.class)).dynamicMethod(3);
                    } catch (Exception e) {
                        Logger4.error("Unable to get message info for " + clazz.getName(), e);
                        return null;
                    }
                }
                // A class outside GeneratedMessageLite goes to Assertions.fail, and null is
                // returned if that call returns.
                Assertions.fail("Unsupported message type: " + clazz.getName());
                return null;
            }
            default: {
                throw new IllegalStateException("This should never be called.");
            }
        }
    }

    @Override
    public final boolean isSupported(final Class clazz) {
        switch (this.flavor) {
            case 0: {
                return GeneratedMessageLite.class.isAssignableFrom(clazz);
            }
            default:
                return false;
        }
    }
}
