package unnamed;

public interface Scheduler {
   default void reset() {
   }

   long computeBackoff(int key, long time);

   void reportEvent(int key, long time);
}
