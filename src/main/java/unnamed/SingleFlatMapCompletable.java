/*
 * Chains a single source into a completable. The success value is mapped to a ResultCallback2
 * source, and the observer then passes itself to that source, so its completion or error reaches
 * downstream. One MapperObserver serves as the single's observer, the inner source's observer and
 * the downstream's Disposable, keeping the current upstream Disposable in its own atomic
 * reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapCompletable<T> extends Completable {

    public final FallbackSingleSource source;

    public final ThrowingFunction<? super T, ? extends ResultCallback2> mapper;

    public SingleFlatMapCompletable(FallbackSingleSource source, ThrowingFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(final CompletableObserver observer) {
        MapperObserver<T> parent = new MapperObserver<T>(observer, mapper);
        // The downstream gets its Disposable before the source is subscribed, so it can dispose
        // before any event arrives.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    public static final class MapperObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver2<T>, CompletableObserver, Disposable {

        private static final long serialVersionUID = -2177128922851101253L;

        final CompletableObserver downstream;

        final ThrowingFunction<? super T, ? extends ResultCallback2> mapper;

        public MapperObserver(CompletableObserver actualObserver, ThrowingFunction<? super T, ? extends ResultCallback2> mapper) {
            this.downstream = actualObserver;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // The single's Disposable and then the mapped source's take this slot in turn, so
            // dispose() acts on whichever is current.
            DisposableHelper.replace(this, d);
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onSuccess(T value) {
            ResultCallback2 co;

            try {
                Object obj = mapper.apply(value);

                // A null mapper result throws inside the try, so it reaches downstream through
                // onError just like a mapper exception.
                ObjectHelper.requireNonNull(obj, "The mapper returned a null CompletableSource");

                co = (ResultCallback2) obj;
            } catch (Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                onError(ex);
                return;
            }

            // If the downstream disposed during mapping, the mapped source is never handed this
            // observer.
            if (!DisposableHelper.isDisposed(get())) {
                co.onResult(this);
            }
        }
    }
}
