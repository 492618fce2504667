/*
 * Emits the first item of a source, or nothing if the source is empty. subscribeActual wraps each
 * downstream subscriber in an ElementAtSubscriber. That subscriber asks the source for all items
 * and counts them until the index is reached, then cancels upstream and completes with that item.
 * A done flag shared by the signal methods keeps later signals from reaching downstream once a
 * terminal event has been sent.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ElementAtFlowable<T> extends MapOperatorBase<T, T> {

    public static final class ElementAtSubscriber<T> extends DeferredScalarSubscriber<T> implements FlowableSubscriber<T> {
        private static final long serialVersionUID = 4066607327284737757L;
        long count;
        boolean done;
        final long index;
        final T defaultValue;
        final boolean errorOnFewer;
        Subscription upstream;

        /**
         * The index is fixed at 0, with no default value and errorOnFewer off, so the first item
         * is taken and an empty source just completes.
         */
        public ElementAtSubscriber(Subscriber<? super T> subscriber) {
            super(subscriber);
            this.index = 0L;
            this.defaultValue = null;
            this.errorOnFewer = false;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Demand is unbounded because skipped items are dropped without any downstream
                // request.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void cancel() {
            super.cancel();
            this.upstream.cancel();
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                T t = this.defaultValue;
                if (t == null) {
                    boolean z = this.errorOnFewer;
                    Subscriber subscriber = this.downstream;
                    if (z) {
                        subscriber.onError(new NoSuchElementException());
                        return;
                    } else {
                        subscriber.onComplete();
                        return;
                    }
                }
                complete(t);
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (this.done) {
                // A late error after termination goes to the global hook, so downstream sees at
                // most one terminal signal.
                ErrorHooks.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                long j = this.count;
                // Example with index 2 and items a, b, c: a and b raise count to 1 and then 2, and
                // c matches and is emitted.
                if (j != this.index) {
                    this.count = j + 1;
                    return;
                }
                this.done = true;
                // Upstream is cancelled before completing, so no further items arrive.
                this.upstream.cancel();
                complete(t);
            }
        }
    }

    public ElementAtFlowable(FlowableSource source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new ElementAtSubscriber(subscriber));
    }
}
