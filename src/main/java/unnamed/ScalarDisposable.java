/*
 * One-value emitter whose state lives in the inherited AtomicInteger: 0 new, 2 emitting, 3
 * finished or disposed, and 1 the only state in which poll hands out the value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarDisposable<T> extends AtomicInteger implements FusableQueue<T>, Runnable {
    private static final long serialVersionUID = 3880992722410194083L;

    final SingleObserver<? super T> observer;

    final T value;

    public ScalarDisposable(SingleObserver<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    /**
     * Moving to 3 during onNext makes run skip onComplete.
     */
    @Override
    public void dispose() {
        set(3);
    }

    @Override
    public boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public boolean offer(T v1) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Returns the value once, moving 1 to 3 first, so a second call returns null.
     */
    @Override
    public T poll() throws Exception {
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public void clear() {
        lazySet(3);
    }

    @Override
    public void run() {
        // The plain read skips the compare-and-set once the state has left 0; the compare-and-set
        // lets only one caller emit.
        if (get() == 0 && compareAndSet(0, 2)) {
            observer.onNext(value);
            // The state is still 2 only if nothing disposed or cleared during onNext.
            if (get() == 2) {
                lazySet(3);
                observer.onComplete();
            }

        }
    }
}
