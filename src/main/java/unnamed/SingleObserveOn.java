/*
 * Moves delivery of a single upstream result onto a TaskScheduler. subscribeActual wraps the
 * downstream observer and subscribes the wrapper to the source. The wrapper stores the value or
 * error, schedules itself, and in run replays the stored signal to downstream. The scheduled task
 * is then held as the wrapper's current disposable, so dispose also targets the pending delivery.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserveOn<T> extends UpstreamOperator<T, T> {
    public final TaskScheduler scheduler;

    public SingleObserveOn(SubscribableSource source, TaskScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver2<? super T> singleObserver2) {
        ObserveOnSingleObserver observeOnSingleObserver = new ObserveOnSingleObserver(singleObserver2, this.scheduler);
        this.source.subscribe(observeOnSingleObserver);
    }

    // Delivers the upstream signal to the downstream observer on the given scheduler.
    public static final class ObserveOnSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver2<T>, Disposable, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;
        final SingleObserver2<? super T> downstream;
        Throwable error;
        final TaskScheduler scheduler;
        T value;

        public ObserveOnSingleObserver(SingleObserver2<? super T> singleObserver2, TaskScheduler scheduler) {
            this.downstream = singleObserver2;
            this.scheduler = scheduler;
        }

        @Override // unnamed.SingleObserver2
        public final void onSubscribe(Disposable disposable) {
            // setOnce rejects a second subscription, so downstream sees onSubscribe at most once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.Disposable
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // unnamed.SingleObserver2
        public final void onComplete() {
            // replace swaps in the scheduled task without disposing the one it replaces, so a
            // later dispose targets the pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override // unnamed.SingleObserver2
        public final void onError(Throwable th) {
            // The field is written before scheduling, so run reads it after the hand-off.
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override // unnamed.SingleObserver2
        public final void onSuccess(T t) {
            this.value = t;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override // java.lang.Runnable
        public final void run() {
            // An error takes priority; otherwise a null value is delivered as onComplete. Each
            // field is cleared before delivery so it holds no reference.
            Throwable th = this.error;
            if (th != null) {
                this.error = null;
                this.downstream.onError(th);
                return;
            }
            T t = this.value;
            if (t == null) {
                this.downstream.onComplete();
            } else {
                this.value = null;
                this.downstream.onSuccess(t);
            }
        }
    }
}
