/*
 * Reacts to a scan error by posting a ScheduledTask of kind 2 to the main thread executor; the
 * reason code is not used.
 */
package unnamed;

public final class DelayedTaskRunner extends ScanCallback2 {
   @Override
   public final void onError(int reason) {
      ((HandlerScheduledExecutor) ArrayUtils.getMainThreadExecutor()).execute(new ScheduledTask(this, (byte) 2));
   }
}
