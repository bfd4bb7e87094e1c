/*
 * Computes a delegate's value once and caches it, replacing the delegate with a sentinel instance
 * to mark that the value is ready.
 */
package unnamed;

public final class MemoizingSupplier implements ObjectSupplier {
   public volatile ObjectSupplier delegate;
   public Object value;

   @Override
   public final String toString() {
      ObjectSupplier current = this.delegate;
      return Strings.concat("Suppliers.memoize(",
              String.valueOf(current == ProtoSchemaFactory.LEGACY_INSTANCE
                      ? Strings.concat("<supplier that returned ", String.valueOf(this.value), ">")
                      : current), ")");
   }

   // Once computed, the delegate is replaced by the sentinel and the cached value is returned
   @Override
   public final Object get() {
      ObjectSupplier current = this.delegate;
      ProtoSchemaFactory done = ProtoSchemaFactory.LEGACY_INSTANCE;
      if (current != done) {
         synchronized (this) {
            // Rechecked under the lock so concurrent first calls run the delegate only once. value
            // is written before the volatile delegate write, so any thread that sees the sentinel
            // also sees value.
            if (this.delegate != done) {
               Object result = this.value = this.delegate.get();
               this.delegate = done;
               return result;
            }
         }
      }

      return this.value;
   }
}
