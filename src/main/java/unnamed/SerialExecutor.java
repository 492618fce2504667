/*
 * Runs submitted commands one at a time, in submission order, on a backing ExecutorService.
 * Commands wait in a queue, and current is non-null while one is in flight. Each wrapper starts
 * the next queued command when its own finishes.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements java.util.concurrent.Executor {
   public final ExecutorService executor;
   public final ArrayDeque<Task2> tasks;
   public final Object lock;
   public Runnable current;

   public SerialExecutor(ExecutorService executor) {
      super();
      this.executor = executor;
      this.tasks = new ArrayDeque<>();
      this.lock = new Object();
   }

   /**
    * Both callers hold lock, which guards tasks and current. An empty queue leaves current null,
    * so the next execute starts work again.
    */
   public final void scheduleNext() {
      Runnable next = this.tasks.poll();
      this.current = next;
      if (next != null) {
         this.executor.execute(next);
      }
   }

   @Override
   public final void execute(Runnable command) {
      synchronized (this.lock) {
         this.tasks.add(new Task2(this, command));
         // If a command is already in flight, the new one only waits; its predecessor's wrapper
         // starts it.
         if (this.current == null) {
            scheduleNext();
         }
      }
   }

   public static final class Task2 implements Runnable {
      public final SerialExecutor serialExecutor;
      public final Runnable runnable;

      public Task2(SerialExecutor serialExecutor, Runnable runnable) {
         super();
         this.serialExecutor = serialExecutor;
         this.runnable = runnable;
      }

      @Override
      public final void run() {
         try {
            this.runnable.run();
         } finally {
            // Hand the executor over to the next queued task, also when this one failed.
            synchronized (this.serialExecutor.lock) {
               this.serialExecutor.scheduleNext();
            }
         }
      }
   }
}
