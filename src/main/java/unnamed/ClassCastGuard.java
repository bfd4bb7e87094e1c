/*
 * Consumer2 singleton whose check never returns normally. Its static initializer builds a nested
 * class map and passes it to makeUnmodifiable.
 */
package unnamed;

public final class ClassCastGuard
        implements Consumer2
{
    public static final ClassCastGuard INSTANCE = new ClassCastGuard();

    /**
     * Nests ConverterOption(1) six ConvertedValue map levels deep, wrapping each inner map in an
     * immutable holder tagged 2, 3, 4, 5 and then 6 before the next level.
     */
    static
    {
        UiStateHelpers.makeUnmodifiable(
        UiStateHelpers.classMapWithEntry(ConvertedValue.class,
        UiStateHelpers.createImmutableHolder(
        UiStateHelpers.classMapWithEntry(ConvertedValue.class,
        UiStateHelpers.createImmutableHolder(
        UiStateHelpers.classMapWithEntry(ConvertedValue.class,
        UiStateHelpers.createImmutableHolder(
        UiStateHelpers.classMapWithEntry(ConvertedValue.class,
        UiStateHelpers.createImmutableHolder(
        UiStateHelpers.classMapWithEntry(ConvertedValue.class,
        UiStateHelpers.createImmutableHolder(
        UiStateHelpers.classMapWithEntry(ConvertedValue.class,
        new ConverterOption(1)
        ), 2)), 3)), 4)), 5)), 6)));
    }

    /**
     * Throws on every input: a non-null value gets a ClassCastException, and a null value ends in
     * a NullPointerException from throw null, unless the cast of data to CheckContext throws
     * first.
     */
    @Override
    public final void check(Object value, Object data)
    {
        if (value == null)
        {
            CheckContext context = (CheckContext) data;
            throw null;
        }
        throw new ClassCastException();
    }
}
