/*
 * Builds at class load a two-level chain of ConvertedValue-keyed maps around ConverterOption(1),
 * made unmodifiable, and exposes one shared INSTANCE.
 */
package unnamed;

public final class DescriptorSetupB implements Consumer2 {
    public static final DescriptorSetupB INSTANCE;

    static {
        DescriptorSetupB descrB = new DescriptorSetupB();
        INSTANCE = descrB;
        Class<ConvertedValue> valueClass0 = ConvertedValue.class;
        Class<ConvertedValue> valueClass1 = ConvertedValue.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass1,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass0, new ConverterOption(1)),
                2)), 3)));
    }

    /**
     * Every call throws: a null obj leads to NullPointerException after the ValueWriter cast, and
     * any other obj leads to ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
