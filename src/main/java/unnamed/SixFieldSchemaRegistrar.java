/*
 * Singleton ValueEncoder whose static initializer nests FieldProperty entries six levels deep. It
 * starts from property value 1, wraps it with field tags 2 through 6, innermost first, and makes
 * the result unmodifiable. This is the same pattern as the three- and five-field registrars.
 * encode throws for every input.
 */
package unnamed;

public final class SixFieldSchemaRegistrar implements ValueEncoder {
    public static final SixFieldSchemaRegistrar instance = new SixFieldSchemaRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(DescriptorHelpers.withProperty(FieldProperty.class,
                DescriptorHelpers.withFieldTag(DescriptorHelpers.withProperty(FieldProperty.class,
                DescriptorHelpers.withFieldTag(DescriptorHelpers.withProperty(FieldProperty.class,
                DescriptorHelpers.withFieldTag(DescriptorHelpers.withProperty(FieldProperty.class,
                DescriptorHelpers.withFieldTag(DescriptorHelpers.withProperty(FieldProperty.class,
                DescriptorHelpers.withFieldTag(DescriptorHelpers.withProperty(FieldProperty.class,
                new FieldPropertyValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
