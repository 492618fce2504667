/*
 * Holds one value in an atomic reference and treats it as a Runnable to run when disposed. Because
 * getAndSet swaps in null, only one of several concurrent dispose calls gets the value and runs
 * it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    /**
     * The argument is cast unchecked to T, so any object is accepted here.
     */
    public AtomicDisposable(Object obj) {
        super((T) obj);
    }

    public final boolean isEmpty() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        // This cheap read skips the swap when already disposed or created empty; the getAndSet
        // result is still rechecked because another thread may win in between.
        if (get() != null) {
            // The held value must be a Runnable, or this cast fails.
            Runnable runnable = (Runnable) getAndSet(null);
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
