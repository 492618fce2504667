/*
 * Collects every item from an upstream flowable into one collection and delivers it to a single
 * observer when the upstream completes. subscribeActual asks the supplier for a collection for
 * this subscriber, then subscribes a CollectorSubscriber that requests everything, appends each
 * item and hands the collection over on completion. fuseToFlowable instead builds a
 * CollectingFlowable from the same source and supplier.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Collect all sequentially received upstream items into a single
 * {@link Collection} and emit that {@code Collection}.
 *
 * @param <T> the upstream value type
 * @param <U> the {@link Collection} subtype
 */
public final class CollectionSupplierFlowable<T, U extends Collection<? super T>>
        extends SafeObservable<U> implements FusesToFlowable<U> {

    public final UpstreamFlowable source;

    public final Callable<U> collectionSupplier;

    public CollectionSupplierFlowable(UpstreamFlowable source) {
        this.source = source;
        // The double cast retypes the shared ArrayList supplier as Callable<U>; no supplier is
        // accepted, so every instance collects into whatever that supplier returns.
        this.collectionSupplier = (Callable<U>) (Callable) ArrayListSupplier.INSTANCE;
    }

    @Override
    public final BaseFlowable<U> fuseToFlowable() {
        return new CollectingFlowable<>(source, collectionSupplier);
    }

    @Override
    public final void subscribeActual(SingleObserver<? super U> t) {
        U coll;
        try {
            // The supplier is called once per subscription; a null result fails requireNonNull
            // and, like any throwable from call, goes to the catch.
            Object supplied = collectionSupplier.call();
            NullChecks.requireNonNull(supplied,
                    "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            coll = (U) supplied;
        } catch (Throwable ex) {
            // Fatal errors are rethrown; any other error is reported only after an empty
            // disposable is passed to onSubscribe, so the observer still gets onSubscribe before
            // onError.
            FatalErrors.throwIfFatal(ex);
            t.onSubscribe(EmptyDisposable.INSTANCE);
            t.onError(ex);
            return;
        }
        source.subscribe(new CollectorSubscriber<T, U>(t, coll));
    }

    public static final class CollectorSubscriber<T, U extends Collection<? super T>>
            implements FlowableSubscriber<T>, Disposable {
        public final SingleObserver<? super U> downstream;

        public Disposable2 upstream;

        public U collection;

        public CollectorSubscriber(SingleObserver<? super U> actual, U collection) {
            this.downstream = actual;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable2 s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Requesting Long.MAX_VALUE lets the upstream emit without limit; every item stays
                // in the collection until completion.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            // Dropping the reference releases the partly filled collection before the error is
            // forwarded.
            collection = null;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(collection);
        }

    }
}
