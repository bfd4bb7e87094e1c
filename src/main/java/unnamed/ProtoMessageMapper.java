/*
 * Pairs a shared instance with a static initializer that nests five levels keyed by
 * ProtoMessage.class. accept throws on every input, so it never writes anything.
 */
package unnamed;

/**
 * Builds the field descriptors for {@link ProtoMessage}; encoding itself always fails.
 */
public final class ProtoMessageMapper implements BiConsumer2 {
    public static final ProtoMessageMapper INSTANCE = new ProtoMessageMapper();

    /**
     * Throws on every call: NullPointerException when config is null, ClassCastException
     * otherwise.
     */
    @Override
    public final void accept(Object config, Object ddMapInput) {
        if (config == null) {
            // The cast happens first. A non-ValueWriter map raises ClassCastException, and a null
            // map passes the cast.
            final ValueWriter ddMap = (ValueWriter) ddMapInput;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built from the inside out. new EnumVerifier(1) is keyed under ProtoMessage.class. Each
        // ChainHelper.chain wraps the level inside it with the next number, 2 up to 5, and
        // classMapWithLc keys the result under ProtoMessage.class again. This gives five
        // classMapWithLc levels and four chain calls. The outcome of makeUnmodifiable is not
        // stored.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithLc(
                        ProtoMessage.class,
                        ChainHelper.chain(
                                UiStateHelpers.classMapWithLc(
                                        ProtoMessage.class,
                                        ChainHelper.chain(
                                                UiStateHelpers.classMapWithLc(
                                                        ProtoMessage.class,
                                                        ChainHelper.chain(
                                                                UiStateHelpers.classMapWithLc(
                                                                        ProtoMessage.class,
                                                                        ChainHelper.chain(
                                                                                UiStateHelpers.classMapWithLc(
                                                                                        ProtoMessage.class,
                                                                                        new EnumVerifier(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }
}
