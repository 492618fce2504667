/*
 * Emits one value to a subscriber and keeps its state in the inherited integer: 0 while the value
 * is pending, 1 once it is emitted, polled or cleared, and 2 after cancel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription<T> extends AtomicInteger implements TypedEventSource<T> {
    private static final long serialVersionUID = -3830916580126663321L;
    final RxObserver<? super T> subscriber;
    final T value;

    public ScalarSubscription(RxObserver<? super T> observer, T t) {
        this.subscriber = observer;
        this.value = t;
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final T poll() {
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }

    @Override
    public final void request(long j) {
        // Only a request that passes validation and wins the swap from 0 to 1 emits, so repeated
        // requests deliver the value once.
        if (SubscriptionHelper.validate(j) && compareAndSet(0, 1)) {
            RxObserver<? super T> rxObserver = this.subscriber;
            rxObserver.onNext(this.value);
            // A cancel made from inside onNext sets 2 and suppresses onComplete.
            if (get() != 2) {
                rxObserver.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int i) {
        // Only the lowest mode bit is granted: 3 gives 1, 2 gives 0.
        return i & 1;
    }
}
