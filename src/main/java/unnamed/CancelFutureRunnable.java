/*
 * Runnable that cancels the held Guava future when run, passing true so a task already running may
 * be interrupted.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CancelFutureRunnable implements Runnable {
    public final ListenableFuture future;

    public CancelFutureRunnable(ListenableFuture future) {
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.future.cancel(true);
    }
}
