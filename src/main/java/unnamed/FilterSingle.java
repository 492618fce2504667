/*
 * Emits the source's single value only when the predicate accepts it and otherwise completes
 * empty. subscribeActual wraps each downstream in a FilterSingleObserver and subscribes that
 * wrapper to the source. The wrapper receives the value, tests it, and forwards success,
 * completion or an error.
 */
package unnamed;

public final class FilterSingle<T> extends MaybeBase<T> {
    public final SafeObservable source;
    public final ValuePredicate<? super T> predicate;

    public FilterSingle(SafeObservable source, ValuePredicate predicate) {
        this.source = source;
        this.predicate = predicate;

    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> downstream) {
        FilterSingleObserver<T> filterParent = new FilterSingleObserver<>(downstream, predicate);
        source.subscribe(filterParent);
    }

    public static final class FilterSingleObserver<T> implements SingleConsumer<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final ValuePredicate<? super T> predicate;
        public Disposable upstream;

        public FilterSingleObserver(SingleObserver<? super T> downstream, ValuePredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only a subscription that DisposableHelper.validate accepts is kept. This observer,
            // not the upstream, is passed downstream, so downstream disposal runs dispose below.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // A throwing predicate ends in onError once fatal errors have been rethrown; no
                // value or completion follows.
                DispatcherProvider.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            if (b) {
                downstream.onSuccess(t);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void dispose() {
            Disposable upstream = this.upstream;
            // The field is set to DISPOSED before the old subscription is disposed.
            this.upstream = DisposableHelper.DISPOSED;
            upstream.dispose();
        }
    }
}
