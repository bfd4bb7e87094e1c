package unnamed;

public final class ClassRegistrarFour implements Consumer2 {
    public static final ClassRegistrarFour INSTANCE = new ClassRegistrarFour();

    static {
        Class<ConvertedValue> innermost = ConvertedValue.class;
        // Runs once at class load, after INSTANCE is set. It wraps ChainNode(1) in ConvertedValue
        // twice, nesting at depth 2.
        ChainBuilder.build(ChainBuilder.attach(ConvertedValue.class, ChainBuilder.nest(ChainBuilder.attach(innermost, new ChainNode(1)), 2)));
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
