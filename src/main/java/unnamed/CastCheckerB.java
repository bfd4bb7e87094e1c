package unnamed;

public final class CastCheckerB implements Consumer2 {
    public static final CastCheckerB INSTANCE = new CastCheckerB();

    // Evaluated for its side effects when the class is loaded.
    static {
        Class<FieldSpec> first = FieldSpec.class;
        Class<FieldSpec> second = FieldSpec.class;
        // Same shape as CastCheckerA: FieldValue(1), then FieldSpec attachments at indexes 2 and
        // 3.
        AnnotationChains.complete(AnnotationChains.attachField(FieldSpec.class, IndexedChains.withIndex(AnnotationChains.attachField(second, IndexedChains.withIndex(AnnotationChains.attachField(first, new FieldValue(1)), 2)), 3)));
    }

    // Every call fails: a null value throws NullPointerException, anything else ClassCastException.
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            // A context that isn't a CastChecker2 fails with ClassCastException first.
            CastChecker2 checker = (CastChecker2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
