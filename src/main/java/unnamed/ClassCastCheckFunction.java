/*
 * Supplies a shared Consumer2 whose apply never returns normally: a null value raises
 * NullPointerException through throw null, and any other value raises ClassCastException. Loading
 * the class builds a three-level nested class map keyed by ProtoMessage and makes it unmodifiable.
 */
package unnamed;

public final class ClassCastCheckFunction implements Consumer2 {
   public static final ClassCastCheckFunction INSTANCE = new ClassCastCheckFunction();

   static {
      UiStateHelpers.makeUnmodifiable(
         ChainHelper.classMapWithEntry(
            ProtoMessage.class,
            ChainHelper.chain(
               ChainHelper.classMapWithEntry(
                  ProtoMessage.class,
                  ChainHelper.chain(ChainHelper.classMapWithEntry(ProtoMessage.class, new EnumVerifier(1)), 2)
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
