/*
 * Singleton ValueEncoder whose static initializer builds a nested map keyed by EncodingProperty
 * and makes it unmodifiable. The map starts from property value 1 and wraps it with tags 2, 3 and
 * 4, innermost first. encode throws on every input and never writes.
 */
package unnamed;

public final class EncodingSchemaRegistrar implements ValueEncoder {
    public static final EncodingSchemaRegistrar instance = new EncodingSchemaRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(EncodingProperty.class,
                DescriptorHelpers.withNextTag(ChainHelper.classMapWithEntry(EncodingProperty.class,
                DescriptorHelpers.withNextTag(ChainHelper.classMapWithEntry(EncodingProperty.class,
                DescriptorHelpers.withNextTag(ChainHelper.classMapWithEntry(EncodingProperty.class,
                new EncodingPropertyValue(1)), 2)), 3)), 4)));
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
