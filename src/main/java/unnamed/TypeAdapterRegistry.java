/*
 * Singleton Consumer2 whose static block builds three nested unmodifiable class maps keyed by
 * ConvertedValue. accept throws for every input: NullPointerException when the token is null, and
 * ClassCastException otherwise.
 */
package unnamed;

public final class TypeAdapterRegistry implements Consumer2 {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        ClassMapBuilder.makeUnmodifiable(ClassMapBuilder.classMapWithEntry(ConvertedValue.class,
                ClassMapBuilder.createImmutableHolder(ClassMapBuilder.classMapWithEntry(ConvertedValue.class,
                        ClassMapBuilder.createImmutableHolder(ClassMapBuilder.classMapWithEntry(ConvertedValue.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object typeToken, Object converterOption) {
        if (typeToken == null) {
            ValueWriter writer = (ValueWriter) converterOption;
            throw null;
        }
        throw new ClassCastException();
    }
}
