package unnamed;

public final class MessageRegistrar implements ValueEncoder {

    public static final MessageRegistrar INSTANCE = new MessageRegistrar();

    static {
        Class<MessageProperty> type = MessageProperty.class;
        Descriptors.build(DescriptorParts.attach(MessageProperty.class,
                DescriptorParts.withIndex(DescriptorParts.attach(type, new MessagePropertyValue(1)), 2)));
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
