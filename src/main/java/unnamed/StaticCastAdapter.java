/*
 * A Consumer2 whose write never returns normally. A null value throws a NullPointerException
 * through throw null, and any other value throws a ClassCastException. Its static block builds a
 * two-level LiteMessage registration chain.
 */
package unnamed;

public final class StaticCastAdapter implements Consumer2 {
   public static final StaticCastAdapter INSTANCE = new StaticCastAdapter();

   static {
      UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(1)), 2)));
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
