package unnamed;

public final class NoOpEncoder implements Consumer2 {
    public static final NoOpEncoder DEFAULT_ENCODER;

    public NoOpEncoder() {
        super();
    }

    // Never encodes anything: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void encode(Object object, Object writer) {
        if (object == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        DEFAULT_ENCODER = new NoOpEncoder();
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)));
    }
}
