/*
 * Wraps a Single source so that a success or error consumer runs before the value or error reaches
 * the downstream observer. Subscribing wraps the observer in DoOnEachSingleObserver, which keeps
 * the upstream disposable; after a terminal signal or dispose it holds DISPOSED, and from then on
 * success and complete are dropped while errors go to the global handler. A throwing success
 * consumer turns the success into an error, and a throwing error consumer is combined with the
 * original error in a CompositeException.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnEach<T> extends TransformingSource<T, T>
{
    public final Consumer3<? super T>         onSuccess;
    public final Consumer3<? super Throwable> onError;
    public final NoOpFunctions.EmptyAction    onComplete;
    public final NoOpFunctions.EmptyAction    onAfterTerminate;
    public final NoOpFunctions.EmptyAction    onDispose;
    public final NoOpFunctions.EmptyConsumer  onSubscribe = NoOpFunctions.EMPTY_CONSUMER;

    /**
     * The complete, after-terminate and dispose hooks all share the same empty action.
     */
    public SingleDoOnEach(SingleSource2 source, Consumer3 onSuccess, Consumer3 onError) {
        super(source);
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = NoOpFunctions.EMPTY_ACTION;
        this.onAfterTerminate = this.onComplete;
        this.onDispose = this.onAfterTerminate;
    }

    @Override
    public final void subscribeActual(final SingleObserver2<? super T> observer) {
        final DoOnEachSingleObserver<T> wrapped = new DoOnEachSingleObserver<>(observer, this);
        source.subscribe(wrapped);
    }

    public static final class DoOnEachSingleObserver<T> implements SingleObserver2<T>, Disposable {
        public Disposable upstream;
        public final SingleObserver2<? super T> downstream;
        public final SingleDoOnEach<T> parent;

        public DoOnEachSingleObserver(final SingleObserver2<? super T> downstream, final SingleDoOnEach<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(final Disposable d) {
            final SingleObserver2<? super T> observer = this.downstream;
            // validate lets only the first subscription through; a second one, while upstream is
            // already set, is rejected.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    this.parent.onSubscribe.getClass();
                }
                catch (final Throwable e) {
                    ImageLoader2.throwIfFatal(e);
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    // Downstream still gets onSubscribe, with an empty disposable, before onError,
                    // keeping the required order of signals.
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(e);
                    return;
                }
                this.upstream = d;
                observer.onSubscribe(this);
            }
        }

        @Override
        public void onError(final Throwable throwable) {
            // An error that arrives after termination or disposal cannot go downstream, so it is
            // sent to the global handler instead of being lost.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxErrorHandler.onError(throwable);
                return;
            }
            this.signalError(throwable);
        }

        public final void signalError(Throwable throwable) {
            try {
                this.parent.onError.accept(throwable);
            }
            catch (final Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                // Both the source error and the consumer's failure are kept: downstream receives
                // one CompositeException holding the two.
                throwable = new CompositeException(throwable, ex);
            }
            // Marking upstream disposed before calling downstream makes any later signal be
            // ignored, even one triggered from inside downstream's handler.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(throwable);
            this.onAfterTerminate();
        }

        @Override
        public void onSuccess(final T value) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.parent.onSuccess.accept(value);
            }
            catch (final Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                // The consumer's exception replaces the value: downstream gets onError instead of
                // onSuccess, and the error consumer runs on that exception.
                this.signalError(ex);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(value);
            this.onAfterTerminate();
        }

        public final void onAfterTerminate() {
            try {
                this.parent.onAfterTerminate.getClass();
            }
            catch (final Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                // Downstream has already terminated, so a failure here can only go to the global
                // handler.
                RxErrorHandler.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // The dispose hook runs before upstream is disposed; a failure in it is reported
            // globally, and disposal still goes ahead.
            try {
                this.parent.onDispose.getClass();
            }
            catch (final Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                RxErrorHandler.onError(ex);
            }
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            // Completion is handled like a success without a value: a failing complete hook turns
            // it into an error through signalError.
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.parent.onComplete.getClass();
            }
            catch (final Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                this.signalError(ex);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
            this.onAfterTerminate();
        }
    }
}
