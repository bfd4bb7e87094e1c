/*
 * Registrar whose class initializer builds a nested chain over ConvertedValue once, when the class
 * is first loaded. Its accept method never completes normally.
 */
package unnamed;

public final class ClassRegistrarOne implements Consumer2 {
    public static final ClassRegistrarOne INSTANCE = new ClassRegistrarOne();

    static {
        Class<ConvertedValue> innermost = ConvertedValue.class;
        Class<ConvertedValue> second = ConvertedValue.class;
        Class<ConvertedValue> third = ConvertedValue.class;
        Class<ConvertedValue> fourth = ConvertedValue.class;
        // The innermost node is ChainNode(1), attached to ConvertedValue. Each nest/attach pair
        // then wraps it at levels 2, 3, 4 and 5 before the outermost attach and the final build.
        ChainBuilder.build(ChainBuilder.attach(ConvertedValue.class,
                ChainBuilder.nest(ChainBuilder.attach(fourth, ChainBuilder.nest(ChainBuilder.attach(third, ChainBuilder.nest(ChainBuilder.attach(second, ChainBuilder.nest(ChainBuilder.attach(innermost, new ChainNode(1)), 2)), 3)), 4)), 5)));
    }

    // Always throws: a null first argument ends in a null throw, anything else is rejected.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueTarget target = (ValueTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
