/*
 * Singleton ValueEncoder whose static initializer uses UiStateHelpers to nest TagProperty entries.
 * It starts from TagPropertyValue 1, adds tags 2, 3 and 4, and makes the result unmodifiable.
 * encode throws for every input.
 */
package unnamed;

public final class TagSchemaRegistrar implements ValueEncoder {
    public static final TagSchemaRegistrar instance = new TagSchemaRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.withTagProperty(TagProperty.class,
                UiStateHelpers.withNextTag(UiStateHelpers.withTagProperty(TagProperty.class,
                UiStateHelpers.withNextTag(UiStateHelpers.withTagProperty(TagProperty.class,
                UiStateHelpers.withNextTag(UiStateHelpers.withTagProperty(TagProperty.class,
                new TagPropertyValue(1)), 2)), 3)), 4)));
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
