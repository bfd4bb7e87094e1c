/*
 * RetryHandler that treats every error as unrecoverable: isRecoverable always returns false.
 */
package unnamed;

public final class NonRetryingHandler extends RetryHandler {
   @Override
   public final boolean isRecoverable(Throwable error) {
      return false;
   }
}
