/*
 * Provides a shared Consumer2 whose apply never completes normally: it throws NullPointerException
 * for a null value and ClassCastException for anything else. Loading the class builds a
 * three-level nested class map keyed by ConvertedValue and makes it unmodifiable.
 */
package unnamed;

public final class TypeCheckFunction implements Consumer2 {
   public static final TypeCheckFunction INSTANCE = new TypeCheckFunction();

   static {
      UiStateHelpers.makeUnmodifiable(
         UiStateHelpers.classMapWithEntry(
            ConvertedValue.class,
            UiStateHelpers.createImmutableHolder(
               UiStateHelpers.classMapWithEntry(
                  ConvertedValue.class,
                  UiStateHelpers.createImmutableHolder(
                     UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)), 2
                  )
               ),
               3
            )
         )
      );
   }

   @Override
   public final void apply(Object value, Object writer) {
      if (value == null) {
         ValueWriter valueWriter = (ValueWriter) writer;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
