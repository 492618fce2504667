/*
 * Gathers every item from an upstream publisher into one collection and emits it once, whole, when
 * the source completes. Each subscription takes a fresh collection from the supplier and
 * subscribes a ToCollectionSubscriber upstream, which requests all items and adds each one.
 * Completion passes the collection to onSuccess, while an error drops it and forwards the error.
 * getFlow builds the same operation as a ToCollectionFlow.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ToCollectionPublisher<T, U extends Collection<? super T>> extends SafeObservable<U> implements ValueSource3<U> {
    public final Callable<U> collectionSupplier;
    public final Publisher source;

    public ToCollectionPublisher(Publisher publisher) {
        this.source = publisher;
        // The supplier is fixed to EmptyCollectionSupplier, cast to the collection type.
        this.collectionSupplier = (Callable<U>) (Callable) EmptyCollectionSupplier.INSTANCE;
    }

    @Override // unnamed.ValueSource3
    public final ObservableSource<U> getFlow() {
        return new ToCollectionFlow<>(this.source, this.collectionSupplier);
    }

    @Override // unnamed.SafeObservable
    public final void subscribeActual(Subscriber<? super U> subscriber) {
        Collection collection;
        try {
            Object call = this.collectionSupplier.call();
            Objects2.requireNotNull(call, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            collection = (Collection) call;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onError(th);
            return;
        }
        ToCollectionSubscriber toCollectionSubscriber = new ToCollectionSubscriber(subscriber, collection);
        this.source.subscribe(toCollectionSubscriber);
    }

    public static final class ToCollectionSubscriber<T, U extends Collection<? super T>> implements FlowableSubscriber<T>, Disposable {
        public U collection;
        public final Subscriber<? super U> downstream;
        public Subscription upstream;

        public ToCollectionSubscriber(Subscriber<? super U> subscriber, U collection) {
            this.downstream = subscriber;
            this.collection = collection;
        }

        @Override // unnamed.FlowableSubscriber
        public final void onSubscribe(Subscription subscription) {
            // Only a subscription that validate accepts is stored, passed on and asked for items.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // The request is unbounded, since every item has to reach the collection.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override // unnamed.FlowableSubscriber
        public final void onNext(T t) {
            this.collection.add(t);
        }

        @Override // unnamed.FlowableSubscriber
        public final void onError(Throwable th) {
            // Dropping the collection on error releases the items gathered so far.
            this.collection = null;
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        @Override // unnamed.FlowableSubscriber
        public final void onComplete() {
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onSuccess(this.collection);
        }

        @Override // unnamed.Disposable
        public final void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }
    }
}
