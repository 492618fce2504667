/*
 * Wraps every submitted task in a PriorityRunnable that carries this executor's fixed priority and
 * kind 1, then hands the wrapper to the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PriorityExecutor implements Executor {
    public final Executor delegate;
    public final int priority;

    public PriorityExecutor(final Executor delegate, final int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public final void execute(final Runnable runnable) {
        this.delegate.execute(new PriorityRunnable(this.priority, runnable, (byte)1));
    }
}
