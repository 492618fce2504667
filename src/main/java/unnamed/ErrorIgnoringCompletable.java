/*
 * Wraps a completable source so that a source failure reaches downstream as completion.
 * Subscription and completion pass straight through. On error, the inner observer runs the handler
 * step and then signals onComplete. If that step throws, it sends a CompositeException of both
 * throwables instead.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ErrorIgnoringCompletable extends CompletableBase {
    public final ErrorHandlers.ErrorHandler errorHandler;
    public final CompletableSource source;

    public ErrorIgnoringCompletable(CompletableSource completableSource) {
        this.source = completableSource;
        this.errorHandler = ErrorHandlers.IGNORE;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        // Each subscription wraps the downstream observer in a new inner observer tied to this
        // instance's handler.
        this.source.onResult(new OnErrorObserver(completableObserver));
    }

    public final class OnErrorObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        public OnErrorObserver(CompletableObserver completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            CompletableObserver completableObserver = this.downstream;
            try {
                ErrorIgnoringCompletable.this.errorHandler.getClass();
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                completableObserver.onError(new CompositeException(th, th2));
                return;
            }
            // Reached when the handler step does not throw: the original error is dropped and
            // downstream sees normal completion.
            completableObserver.onComplete();
        }
    }
}
