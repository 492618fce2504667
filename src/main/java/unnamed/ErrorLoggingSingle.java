/*
 * Wraps a SafeObservable so that each error passes through InAppMessageStreamManager.t before it
 * reaches the subscriber; successes and the subscription handle pass straight through. Subscribing
 * wraps the observer in LoggingObserver, an inner class that reads errorReporter from its outer
 * instance.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.exceptions.CompositeException;

public final class ErrorLoggingSingle<T> extends SafeObservable<T> {
    public final SafeObservable downstream;
    public final StringBuilderValueAppender errorReporter;

    public ErrorLoggingSingle(SafeObservable downstream, StringBuilderValueAppender errorReporter) {
        this.downstream = downstream;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void subscribeActual(r2b<? super T> observer) {
        this.downstream.subscribe(new LoggingObserver(observer));
    }

    public final class LoggingObserver implements r2b<T> {
        public final r2b<? super T> downstream;

        public LoggingObserver(r2b<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void a(fh3 d) {
            this.downstream.a(d);
        }

        @Override
        public final void onError(Throwable e) {
            Throwable ex = e;

            try {
                // getClass throws NullPointerException if errorReporter is null; that exception,
                // or any throwable from t, is caught below.
                ErrorLoggingSingle.this.errorReporter.getClass();
                InAppMessageStreamManager.t(ex);
            } catch (Throwable suppressed) {
                ca2.u(suppressed);
                e = new CompositeException(new Throwable[]{ex, suppressed});
            }

            this.downstream.onError(e);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }
}
