/*
 * Single-method functional interface that maps an input to a Guava ListenableFuture and may throw
 * a checked exception.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I i) throws Exception;
}
