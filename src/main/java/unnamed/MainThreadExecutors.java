/*
 * Two shared executors: one posts each task to the handler from MainHandler.get(), and the other
 * runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
    public static final Executor MAIN_EXECUTOR = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            MainHandler.get().post(runnable);
        }
    };
    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };
}
