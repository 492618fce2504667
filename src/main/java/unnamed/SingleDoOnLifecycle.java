/*
 * Wraps a single-value source so that callbacks run around its lifecycle. The caller supplies a
 * success consumer and an error consumer, while the subscribe, complete, dispose and
 * after-terminate hooks are fixed no-op placeholders. subscribeActual inserts a DoOnObserver
 * between the source and the downstream. That observer records the upstream disposable and
 * replaces it with the DISPOSED marker once a terminal signal passes, so any later signal is
 * dropped or routed to the global error handler.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnLifecycle<T> extends SingleOperator<T, T> {

    public final Consumer<? super T> onSuccess;

    public final Consumer<? super Throwable> onError;

    public final Functions.EmptyAction onDispose;

    public SingleDoOnLifecycle(SingleSource source,

                               Consumer<? super T> onSuccess,

                               Consumer<? super Throwable> onError) {
        super(source);
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete =  Functions.EMPTY_ACTION;
        this.onAfterTerminate =  Functions.EMPTY_ACTION;
        this.onDispose =  Functions.EMPTY_ACTION;
    }
    public final Functions.EmptyAction onComplete;

    public final Functions.EmptyConsumer onSubscribe = Functions.EMPTY_CONSUMER;

    public final Functions.EmptyAction onAfterTerminate;

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnObserver<T>(observer, this));
    }

    public static final class DoOnObserver<T> implements SingleObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final SingleDoOnLifecycle<T> parent;

        public Disposable upstream;

        public DoOnObserver(SingleObserver<? super T> actual, SingleDoOnLifecycle<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            SingleObserver<? super T> observer = this.downstream;

            if (DisposableHelper.validate(upstream, d)) {
                // The callbacks are no-ops; only their presence is checked.
                try {
                    parent.onSubscribe.getClass();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    d.dispose();
                    upstream = DisposableHelper.DISPOSED;
                    // The downstream gets an empty disposable before the error because observers
                    // expect onSubscribe ahead of any other signal.
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(e);
                    return;
                }

                upstream = d;

                observer.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            try {
                // A failing hook cannot be sent downstream from dispose, so it goes to the global
                // handler and disposal still proceeds.
                parent.onDispose.getClass();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }

            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final void onSuccess(T value) {
            Disposable d = upstream;
            if (d == DisposableHelper.DISPOSED) {
                return;
            }

            try {
                // If the success consumer throws, the value is never delivered; the throwable is
                // sent downstream as an error instead.
                parent.onSuccess.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                signalError(e);
                return;
            }

            // Marked disposed before notifying downstream, so a signal arriving during or after
            // that call is dropped or reported globally.
            upstream = DisposableHelper.DISPOSED;

            downstream.onSuccess(value);

            doAfterTerminate();
        }

        @Override
        public final void onError(Throwable e) {
            if (upstream == DisposableHelper.DISPOSED) {
                // An error after termination or disposal has no receiver, so it is reported
                // globally instead of reaching downstream.
                RxJavaPlugins.onError(e);
            } else {
                signalError(e);
            }
        }

        public final void signalError(Throwable e) {
            try {
                parent.onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // When the error consumer itself throws, both throwables travel downstream
                // together, with the original first.
                e = new io.reactivex.exceptions.CompositeException(e, ex);
            }

            upstream = DisposableHelper.DISPOSED;

            downstream.onError(e);

            doAfterTerminate();
        }

        @Override
        public final void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }

            try {
                parent.onComplete.getClass();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                signalError(e);
                return;
            }

            upstream = DisposableHelper.DISPOSED;

            downstream.onComplete();

            doAfterTerminate();
        }

        public final void doAfterTerminate() {
            try {
                // Runs after downstream was notified, so a failure here can only be reported
                // globally.
                parent.onAfterTerminate.getClass();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }
}
