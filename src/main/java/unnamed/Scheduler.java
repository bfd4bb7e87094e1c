package unnamed;

public interface Scheduler {
   default void reset() {
   }

   long computeBackoff(int key, long time);

   void reportEvent(int key, long time);

   /** Runs the task for the given executor kind; here every kind runs it on the calling thread. */
   static void execute(int executor, Runnable task) {
      task.run();
   }
}
