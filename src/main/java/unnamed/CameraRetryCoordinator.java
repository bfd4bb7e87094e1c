/*
 * Decides whether a camera initialization attempt should retry, backed by a RetryScheduler built
 * with the given timeout. Variant 1 returns the scheduler's decision unchanged. Variant 0 builds a
 * variant 1 instance as its delegate and reinterprets a refusal: a DecodeException cause with a
 * positive code completes without failure, and anything else gives NO_RETRY. A retry allowed by
 * the scheduler becomes RETRY_AFTER_DELAY.
 */
package unnamed;

public final class CameraRetryCoordinator implements TimeoutPolicy {
   public final byte variant;
   public final TimeoutPolicy delegate;

   public CameraRetryCoordinator(long timeoutMillis, byte variant) {
      this.variant = variant;
      if (variant == 1) {
         this.delegate = new RetryScheduler(timeoutMillis, new FixedDurationProvider(timeoutMillis));
      } else {
         // For variant 0 the scheduler sits two levels down, which is why start and
         // getTimeoutMillis unwrap the delegate twice.
         this.delegate = new CameraRetryCoordinator(timeoutMillis, (byte) 1);
      }
   }

   @Override
   public final RetryPolicy start(ErrorInfo error) {
      byte variant = this.variant;
      TimeoutPolicy delegate = this.delegate;
      if (variant != 0) {
         return ((RetryScheduler) delegate).start(error);
      } else {
         RetryPolicy decision;
         if (!((RetryScheduler) ((CameraRetryCoordinator) delegate).delegate).start(error).shouldRetry) {
            Throwable cause = error.cause;
            if (cause instanceof DecodeException) {
               LogUtil.error(
                  "CameraX",
                  "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries."
               );
               // The warning is logged for every DecodeException cause once retries run out, but
               // only a positive code turns the outcome into completion; a code of zero or below
               // still yields NO_RETRY.
               if (((DecodeException) cause).code > 0) {
                  return RetryPolicy.COMPLETE_WITHOUT_FAILURE;
               }
            }
            decision = RetryPolicy.NO_RETRY;
         } else {
            decision = RetryPolicy.RETRY_AFTER_DELAY;
         }

         return decision;
      }
   }

   @Override
   public final long getTimeoutMillis() {
      byte variant = this.variant;
      TimeoutPolicy delegate = this.delegate;
      // Both variants report the timeout of the same underlying scheduler.
      return variant != 0
         ? ((RetryScheduler) delegate).timeoutMillis
         : ((RetryScheduler) ((CameraRetryCoordinator) delegate).delegate).timeoutMillis;
   }
}
