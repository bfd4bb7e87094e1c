package unnamed;

public final class ClassRegistrarTwo implements Consumer2 {
    public static final ClassRegistrarTwo INSTANCE = new ClassRegistrarTwo();

    static {
        Class<ConvertedValue> innermost = ConvertedValue.class;
        Class<ConvertedValue> second = ConvertedValue.class;
        // Runs once at class load, after INSTANCE is set. It nests ConvertedValue three times
        // around ChainNode(1), at depths 2 and 3.
        ChainBuilder.build(ChainBuilder.attach(ConvertedValue.class, ChainBuilder.nest(ChainBuilder.attach(second, ChainBuilder.nest(ChainBuilder.attach(innermost, new ChainNode(1)), 2)), 3)));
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
