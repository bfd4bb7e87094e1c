/*
 * Delegates to an ordered array of factories: the first one that supports a type answers for it,
 * and for a type that no factory supports, messageInfoFor throws UnsupportedOperationException.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    /**
     * Must be assigned before use, since both methods iterate it.
     */
    public MessageInfoFactory[] factories;

    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException(
                "No factory is available for message type: ".concat(messageType.getName())
        );
    }

    @Override
    public final boolean isSupported(Class messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) return true;
        }
        return false;
    }
}
