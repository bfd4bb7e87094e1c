package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts as one thread with an unbounded queue. Pool size follows the distinct entries of the
 * config, and submissions go through the lock.
 */
public final class ResizingSerialExecutor implements Executor {
   public static final WorkerThreadFactory THREAD_FACTORY = new WorkerThreadFactory((byte)0);
   public final Object lock = new Object();
   public ThreadPoolExecutor executor;

   public ResizingSerialExecutor() {
      LinkedBlockingQueue queue = new LinkedBlockingQueue();
      WorkerThreadFactory threadFactory = THREAD_FACTORY;
      // Core and max are both 1 with an unbounded queue, so tasks run one at a time in submission
      // order until resized.
      ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue, threadFactory);
      newExecutor.setRejectedExecutionHandler(new CameraRejectionHandler());
      this.executor = newExecutor;
   }

   public final void updatePoolSize(InviteData config) {
      config.getClass();
      ThreadPoolExecutor current;
      synchronized(this.lock) {
         // Recreate the executor if it was shut down.
         if (this.executor.isShutdown()) {
            ThreadPoolExecutor replacement = new ThreadPoolExecutor(
               1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY
            );
            replacement.setRejectedExecutionHandler(new CameraRejectionHandler());
            this.executor = replacement;
         }

         current = this.executor;
      }

      // Duplicate entries count once. An empty list still yields one thread.
      int poolSize = Math.max(1, (new LinkedHashSet((ArrayList)config.entries)).size());
      // The resize runs outside the lock, on the executor captured above. When shrinking, the core
      // is lowered first; then the maximum is set before the core, so that core never exceeds max.
      if (poolSize < current.getCorePoolSize()) {
         current.setCorePoolSize(poolSize);
      }
      current.setMaximumPoolSize(poolSize);
      current.setCorePoolSize(poolSize);
   }

   @Override
   public final void execute(Runnable runnable) {
      runnable.getClass();
      synchronized(this.lock) {
         this.executor.execute(runnable);
      }
   }
}
