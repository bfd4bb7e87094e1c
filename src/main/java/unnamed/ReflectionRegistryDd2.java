/*
 * Provides a stateless Consumer2 singleton whose accept never returns. Its static initializer
 * builds six nested class maps keyed by ProtoMessage.class and makes the outermost one
 * unmodifiable. The innermost map holds an EnumVerifier(1), and each outer level wraps the
 * previous map in an ImmutableHolders holder created with 2 through 6.
 */
package unnamed;

public final class ReflectionRegistryDd2 implements Consumer2 {

    /**
     * Shared instance; the class keeps no fields, so one object serves every caller.
     */
    public static final ReflectionRegistryDd2 INSTANCE = new ReflectionRegistryDd2();

    // Built once when the class is loaded; the result is discarded.
    static {
        // Runs during class initialization, right after INSTANCE is created, so any exception
        // thrown here fails class initialization and the first access to INSTANCE.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithLc(ProtoMessage.class,
                        ImmutableHolders.create(
                                UiStateHelpers.classMapWithLc(ProtoMessage.class,
                                        ImmutableHolders.create(
                                                UiStateHelpers.classMapWithLc(ProtoMessage.class,
                                                        ImmutableHolders.create(
                                                                UiStateHelpers.classMapWithLc(ProtoMessage.class,
                                                                        ImmutableHolders.create(
                                                                                UiStateHelpers.classMapWithLc(ProtoMessage.class,
                                                                                        ImmutableHolders.create(
                                                                                                UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
    }

    // Never completes normally: a null key fails after the value cast, any other key is rejected.
    @Override
    public final void accept(Object fieldMap, Object container) {
        if (fieldMap == null) {
            ValueWriter valueWriter = (ValueWriter) container;
            throw null;
        }
        // A non-null first argument throws ClassCastException without reading the second.
        throw new ClassCastException();
    }
}
