package unnamed;

public interface Scheduler {
   default void reset() {
   }

   long nextTime(int key, long time);

   void record(int key, long time);
}
