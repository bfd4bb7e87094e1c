/*
 * Singleton Consumer2; loading the class builds a map keyed by ProtoMessage.class that holds an
 * EnumVerifier.
 */
package unnamed;

public final class ConstantConsumer implements Consumer2 {
    public static final ConstantConsumer INSTANCE = new ConstantConsumer();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)));
    }

    @Override
    public final void accept(Object input, Object output) {
        // accept never returns: null input throws NullPointerException through throw null, after
        // output is cast, and any other input throws ClassCastException.
        if (input == null) {
            EncodingContext context = (EncodingContext)output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
