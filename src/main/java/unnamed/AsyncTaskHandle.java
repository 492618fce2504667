/*
 * Handle to an asynchronous task that lets a caller wait for it, get its future, poll readiness
 * and release it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTaskHandle {

    void waitFor(long timeNs);

    ListenableFuture<Void> acquireFuture();

    boolean isReady();

    void release();
}
