/*
 * A Consumer2 whose write never completes normally. A null value throws a NullPointerException
 * through throw null, and any other value throws a ClassCastException.
 */
package unnamed;

public final class TypeMismatchAdapter implements Consumer2 {
   public static final TypeMismatchAdapter INSTANCE = new TypeMismatchAdapter();

   static {
      // The chain nests four LiteMessage entries, with IntRegistration(1) innermost and chain
      // arguments 2, 3 and 4 applied going outward.
      UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(1)), 2)), 3)), 4)));
   }

   @Override
   public final void write(Object value, Object writer) {
      if (value == null) {
         ValueWriter valueWriter = (ValueWriter) writer;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
