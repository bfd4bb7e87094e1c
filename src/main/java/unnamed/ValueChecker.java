/*
 * Consumer2 singleton whose check always throws: a ClassCastException for any non-null value. Its
 * static initializer nests ConverterOption(1) four ConvertedValue map levels deep, with holders
 * tagged 2 to 4, and wraps the result with makeUnmodifiable.
 */
package unnamed;

public final class ValueChecker
        implements Consumer2
{
    public static final ValueChecker INSTANCE = new ValueChecker();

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
        new ConverterOption(1)
        ), 2)), 3)), 4)));
    }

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
