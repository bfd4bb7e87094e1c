/*
 * Completes the future with a value at most once, storing a null value as the NULL_VALUE sentinel.
 */
package unnamed;

public final class FutureValue extends FutureBase {
   public final boolean setValue(Object value) {
      Object stored = value;
      if (value == null) {
         stored = FutureBase.NULL_VALUE;
      }

      // The compare-and-set only succeeds from the unset null state, so a later call returns false
      // and does not complete the future again.
      if (FutureBase.VALUE_UPDATER.compareAndSet(this, (Object) null, stored)) {
         FutureBase.complete(this);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean setFailure(Throwable failure) {
      throw null;
   }
}
