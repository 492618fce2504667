/*
 * Each get call returns a new SerialExecutor over a fresh single-thread executor, so returned
 * executors never share a thread. InstanceHolder keeps one shared supplier.
 */
package unnamed;

import java.util.concurrent.Executors;

/** Supplier of a wrapped single thread executor. */
public final class SingleThreadExecutorSupplier implements Provider3 {

  @Override
  public final Object get() {
    return new SerialExecutor(Executors.newSingleThreadExecutor());
  }

  public static final class InstanceHolder {
    public static final SingleThreadExecutorSupplier INSTANCE = new SingleThreadExecutorSupplier();
  }
}
