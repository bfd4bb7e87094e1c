package unnamed;

public final class CastCheckerA implements Consumer2 {
    public static final CastCheckerA INSTANCE = new CastCheckerA();

    // Evaluated for its side effects when the class is loaded.
    static {
        Class<TagSpec> first = TagSpec.class;
        Class<TagSpec> second = TagSpec.class;
        Class<TagSpec> third = TagSpec.class;
        Class<TagSpec> fourth = TagSpec.class;
        // TagValue(1) is attached to TagSpec, and then four more TagSpec attachments follow with
        // indexes 2, 3, 4 and 5. complete() closes the chain.
        AnnotationChains.complete(AnnotationChains.attach(TagSpec.class,
                AnnotationChains.withIndex(AnnotationChains.attach(fourth, AnnotationChains.withIndex(AnnotationChains.attach(third, AnnotationChains.withIndex(AnnotationChains.attach(second, AnnotationChains.withIndex(AnnotationChains.attach(first, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    // Every call fails: a null value throws NullPointerException, anything else ClassCastException.
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            // context is cast first, so a context that isn't a CastChecker2 throws
            // ClassCastException here before the null throw.
            CastChecker2 checker = (CastChecker2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
