/*
 * Subscribes to the source on the calling thread and hands each terminal signal to the downstream
 * observer from a task run on the scheduler. SubscribeOnObserver stores the value or error in its
 * fields, schedules itself, and emits the stored result from run. Its AtomicReference holds the
 * disposable currently in use: first the upstream one, then the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends SingleOperator<T, T> {

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(final SingleObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, scheduler);
        source.subscribe(parent);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;
        final SingleObserver<? super T> downstream;
        final Scheduler scheduler;
        Throwable error;
        T value;

        public SubscribeOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void subscribe(Disposable disposable) {
            // Only the first upstream disposable is accepted, and only then is downstream given
            // this object as its handle.
            if (DisposableHelper.setOnce(this, disposable)) {
                downstream.subscribe(this);
            }
        }

        @Override
        public final void dispose() {
            // Disposes whichever disposable the reference holds at that moment, either upstream or
            // the scheduled task.
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onComplete() {
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable throwable) {
            error = throwable;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSuccess(T t) {
            value = t;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            // An error takes priority, and a null value means completion. Each field is cleared
            // before the downstream call.
            Throwable error = this.error;
            if (error != null) {
                this.error = null;
                downstream.onError(error);
                return;
            }
            T value = this.value;
            if (value != null) {
                this.value = null;
                downstream.onSuccess(value);
            } else {
                downstream.onComplete();
            }
        }
    }
}
