package unnamed;

public final class ObjectRegistrar implements ValueEncoder {

    public static final ObjectRegistrar INSTANCE = new ObjectRegistrar();

    static {
        Descriptors.build(Descriptors.create(ObjectProperty.class, new ObjectPropertyValue(1)));
    }

    // Rejects every value: null fails after the context cast, anything else is the wrong type.
    @Override
    public final void encode(Object value, Object target) {
        if (value == null) {
            EncoderContext context = (EncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
