/*
 * Maps one input to a future output; apply may throw any Exception.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform<I, O> {
  ListenableFuture<O> apply(I input) throws Exception;
}
