/*
 * Shared Consumer2 whose accept never returns normally: a null first argument ends in throw null,
 * which raises NullPointerException, and any other value raises ClassCastException. The static
 * initializer registers a FieldChain built from five nested ConvertedValue links, tagged 2 to 5,
 * around ConverterOption(1).
 */
package unnamed;

public final class ThrowingConsumer implements Consumer2 {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        FieldChain.register(FieldChain.link(ConvertedValue.class,
                FieldChain.tag(FieldChain.link(ConvertedValue.class,
                        FieldChain.tag(FieldChain.link(ConvertedValue.class,
                                FieldChain.tag(FieldChain.link(ConvertedValue.class,
                                        FieldChain.tag(FieldChain.link(ConvertedValue.class, new ConverterOption(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
