/*
 * A task that may throw and delivers its result as a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureCallable<V> {
   ListenableFuture<V> call() throws Exception;
}
