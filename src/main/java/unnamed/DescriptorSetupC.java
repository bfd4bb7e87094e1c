/*
 * Builds, once at class load, a deep chain of ConvertedValue-keyed maps around ConverterOption(1)
 * and exposes one shared INSTANCE. Its accept method throws on every call.
 */
package unnamed;

public final class DescriptorSetupC implements Consumer2 {
    public static final DescriptorSetupC INSTANCE;

    static {
        DescriptorSetupC descrC = new DescriptorSetupC();
        INSTANCE = descrC;
        Class<ConvertedValue> valueClass0 = ConvertedValue.class;
        Class<ConvertedValue> valueClass1 = ConvertedValue.class;
        Class<ConvertedValue> valueClass2 = ConvertedValue.class;
        Class<ConvertedValue> valueClass3 = ConvertedValue.class;
        Class<ConvertedValue> valueClass4 = ConvertedValue.class;
        Class<ConvertedValue> valueClass5 = ConvertedValue.class;
        Class<ConvertedValue> valueClass6 = ConvertedValue.class;
        Class<ConvertedValue> valueClass7 = ConvertedValue.class;
        Class<ConvertedValue> valueClass8 = ConvertedValue.class;
        Class<ConvertedValue> valueClass9 = ConvertedValue.class;
        Class<ConvertedValue> valueClass10 = ConvertedValue.class;
        // Twelve classMapWithEntry calls alternate with eleven createImmutableHolder calls. The
        // twelve are valueClass0 to valueClass10 plus the outermost ConvertedValue.class. The
        // createImmutableHolder numbers rise from 2 innermost to 12 outermost. makeUnmodifiable
        // receives the outer map, and its return value is not stored.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass10,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass9,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass8,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass7,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass6,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass5,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass4,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass3,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass2,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass1,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass0, new ConverterOption(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    /**
     * A null obj sends obj2 through a ValueWriter cast, which throws ClassCastException for a
     * non-null obj2 of another type, and then throw null raises NullPointerException. Any non-null
     * obj goes straight to ClassCastException.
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
