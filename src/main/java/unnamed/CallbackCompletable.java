/*
 * Completable wrapper that subscribes its own observer to a source Completable. That observer runs
 * a supplied error consumer or completion action before forwarding the terminal signal downstream.
 * A callback failure raised before the terminal signal goes downstream. A failure raised after it
 * goes to the global error hook. Each caught throwable first passes through
 * ImageLoader2.throwIfFatal.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class CallbackCompletable extends Completable {
    public final Completable source;
    // The subscribe, after-complete, after-terminate and dispose callbacks are no-ops; only their presence is checked.
    public final EmptyCallbacks.EmptyConsumer onSubscribeCallback;
    public final Consumer3<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final EmptyCallbacks.EmptyAction onAfterComplete;
    public final EmptyCallbacks.EmptyAction onAfterTerminate;
    public final EmptyCallbacks.EmptyAction onDisposeAction;

    public CallbackCompletable(Completable publisher, Consumer3<? super Throwable> errorCallback, Action completeCallback) {
        source = publisher;

        onSubscribeCallback = EmptyCallbacks.EMPTY_CONSUMER;

        onErrorAction = errorCallback;
        onCompleteAction = completeCallback;
        onAfterComplete = EmptyCallbacks.EMPTY_ACTION;
        onAfterTerminate = onAfterComplete;

        onDisposeAction = onAfterTerminate;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Every subscription gets a fresh CallbackObserver, so no upstream state is shared between
        // subscribers.
        var callback = new CallbackObserver(observer);
        source.subscribe(callback);
    }

    public final class CallbackObserver implements CompletableObserver, Disposable {
        public Disposable upstream;

        public final CompletableObserver downstream;

        public CallbackObserver(CompletableObserver actual) {
            downstream = actual;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            var a = downstream;
            // If the subscribe step throws, the new upstream is disposed and marked DISPOSED so
            // later signals are dropped. The downstream still receives a no-op Disposable before
            // the error, which keeps onSubscribe ahead of onError.
            try {
                onSubscribeCallback.getClass();
            } catch (Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                a.onSubscribe(NoOpDisposable.INSTANCE);
                a.onError(ex);
                return;
            }
            // d is stored and this observer passed downstream as its Disposable only when validate
            // accepts the pair.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                a.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            // A failure in the dispose step is reported to the error hook instead of thrown, so
            // upstream.dispose() below still runs.
            try {
                onDisposeAction.getClass();
            } catch (Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
            upstream.dispose();
        }

        @Override
        public final void onComplete() {
            var a = downstream;
            var parent = CallbackCompletable.this;
            // DISPOSED is set only when onSubscribe failed, and in that case the downstream has
            // already had its error, so completion is dropped.
            if (upstream == (DisposableHelper.DISPOSED)) {
                return;
            }
            try {
                parent.onCompleteAction.run();
                parent.onAfterComplete.getClass();
            } catch (Throwable ex) {
                // If the completion action throws, downstream gets onError instead of onComplete,
                // and the after-terminate step is skipped.
                ImageLoader2.throwIfFatal(ex);
                a.onError(ex);
                return;
            }
            a.onComplete();
            try {
                parent.onAfterTerminate.getClass();
            } catch (Throwable ex) {
                ImageLoader2.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
        }

        @Override
        public final void onError(Throwable ex) {
            var parent = CallbackCompletable.this;
            // After a failed onSubscribe the downstream has already had an error, so this one goes
            // to the global hook.
            if (upstream == (DisposableHelper.DISPOSED)) {
                ErrorHooks.onError(ex);
                return;
            }
            try {
                parent.onErrorAction.accept(ex);
                parent.onAfterComplete.getClass();
            } catch (Throwable docrash) {
                ImageLoader2.throwIfFatal(docrash);
                // A throwing error consumer does not hide the source error; both travel downstream
                // together in one CompositeException.
                ex = new CompositeException(ex, docrash);
            }
            downstream.onError(ex);
            try {
                // This runs after downstream has its terminal signal, so a failure here can only
                // go to the error hook.
                parent.onAfterTerminate.getClass();
            } catch (Throwable ex2) {
                ImageLoader2.throwIfFatal(ex2);
                ErrorHooks.onError(ex2);
            }
        }
    }
}
