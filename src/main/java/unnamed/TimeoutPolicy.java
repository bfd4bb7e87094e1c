/*
 * Policy interface with a shared DEFAULT_TIMEOUT coordinator built with 6000. Initializing the
 * interface evaluates initialized, which calls begin once.
 */
package unnamed;

public interface TimeoutPolicy {
   CameraRetryCoordinator DEFAULT_TIMEOUT = new CameraRetryCoordinator(6000L, (byte) 0);
   boolean initialized = begin();

   // Runs once when the interface is initialized.
   static boolean begin() {
      new CameraRetryCoordinator(6000L, (byte) 1);
      return true;
   }

   RetryPolicy start(ErrorInfo error);

   long getTimeoutMillis();
}
