/*
 * Holds one current value, or a FailureState standing for an error, in an AtomicReference that
 * every listener's ObserverTask shares, and notifies listeners on their own executors. setValue
 * swaps the value under the lock and bumps a version number. If no other thread is already
 * dispatching, it then schedules every ObserverTask with that version; a thread that sets a value
 * mid-dispatch only bumps the version, and the dispatching thread loops again. Each ObserverTask
 * keeps at most one run queued and reads the shared value when it runs. It calls onValue or
 * onError only when that value differs from what it last delivered, so rapid updates can coalesce
 * into one callback.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ObservableValue<T> implements ValueObservable<T> {
    /**
     * Guards version, dispatching and listenerTasks.
     */
    public final Object lock = new Object();
    /**
     * Counts effective value changes.
     */
    public int version = 0;
    /**
     * True while one thread is scheduling observers inside setValue.
     */
    public boolean dispatching = false;
    /**
     * Maps each listener to its current ObserverTask so that re-adding or removing it can find and
     * deactivate that task.
     */
    public final HashMap listenerTasks = new HashMap();
    public final CopyOnWriteArraySet<ObserverTask<T>> observers = new CopyOnWriteArraySet<>();
    public final AtomicReference<Object> value;

    public static abstract class FailureState {
        public abstract Throwable getError();
    }

    public static final class ObserverTask<T> implements Runnable {
        /**
         * Initial lastValue; it equals no other value, so the first run delivers even null.
         */
        public static final Object unsetMarker = new Object();
        public final AtomicBoolean active = new AtomicBoolean(true);
        public Object lastValue = unsetMarker;
        public int lastVersion = -1;
        /**
         * True while a run is queued or executing, so further schedule calls only raise
         * lastVersion.
         */
        public boolean scheduled = false;
        public final AtomicReference<Object> sharedValue;
        public final Executor executor;
        public final ValueObservable.Listener<? super T> observer;

        public ObserverTask(AtomicReference<Object> atomicReference, Executor executor, ValueObservable.Listener<? super T> listener) {
            this.sharedValue = atomicReference;
            this.executor = executor;
            this.observer = listener;
        }

        /**
         * Versions at or below lastVersion are ignored. If execute throws, scheduled is reset so
         * that a later version can try again.
         */
        public final void schedule(int i) {
            synchronized (this) {
                if (!this.active.get()) {
                    return;
                }
                if (i <= this.lastVersion) {
                    return;
                }
                this.lastVersion = i;
                if (this.scheduled) {
                    return;
                }
                this.scheduled = true;
            }
            try {
                this.executor.execute(this);
            } catch (Throwable th) {
                synchronized (this) {
                    this.scheduled = false;
                }
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            int i;
            Object obj;
            synchronized (this) {
                if (!this.active.get()) {
                    this.scheduled = false;
                    return;
                }
                obj = this.sharedValue.get();
                i = this.lastVersion;
            }
            // Callbacks run outside the lock. After each pass the version is rechecked, and if
            // schedule raised it meanwhile, the loop rereads the value instead of queuing another
            // run.
            while (true) {
                if (!Objects.equals(this.lastValue, obj)) {
                    this.lastValue = obj;
                    if (obj instanceof FailureState) {
                        this.observer.onError(((FailureState) obj).getError());
                    } else {
                        this.observer.onValue((T) obj);
                    }
                }
                synchronized (this) {
                    if (i == this.lastVersion || !this.active.get()) {
                        this.scheduled = false;
                        return;
                    }
                    obj = this.sharedValue.get();
                    i = this.lastVersion;
                }
            }
        }
    }

    public ObservableValue(Object obj) {
        this.value = new AtomicReference<>(obj);
    }

    @Override // unnamed.ValueObservable
    public final ListenableFuture<T> getFuture() {
        // Returns a future that is already complete with the current snapshot, or already failed
        // when the snapshot is a FailureState.
        Object obj = this.value.get();
        if (obj instanceof FailureState) {
            Throwable error = ((FailureState) obj).getError();
            return new ImmediateFutures.Failed<>(error);
        }
        return FutureUtils.immediateFuture(obj);
    }

    @Override // unnamed.ValueObservable
    public final void removeListener(ValueObservable.Listener<? super T> listener) {
        synchronized (this.lock) {
            removeObserver(listener);
        }
    }

    @Override // unnamed.ValueObservable
    public final void addListener(Executor executor, ValueObservable.Listener<? super T> listener) {
        ObserverTask<T> observerTask;
        synchronized (this.lock) {
            // Adding the same listener again replaces its old task, which is deactivated first.
            removeObserver(listener);
            observerTask = new ObserverTask<>(this.value, executor, listener);
            this.listenerTasks.put(listener, observerTask);
            this.observers.add(observerTask);
        }
        // Version 0 is above the new task's initial -1, so the listener receives the current value
        // at once on its executor.
        observerTask.schedule(0);
    }

    public final void removeObserver(ValueObservable.Listener<? super T> listener) {
        ObserverTask observerTask = (ObserverTask) this.listenerTasks.remove(listener);
        if (observerTask != null) {
            // Clearing active stops a queued or looping run at its next check. Callers hold the
            // lock.
            observerTask.active.set(false);
            this.observers.remove(observerTask);
        }
    }

    public final void setValue(Object obj) {
        int i;
        Iterator<ObserverTask<T>> it;
        synchronized (this.lock) {
            Object andSet = this.value.getAndSet(obj);
            // An equal value causes no version bump and no notifications.
            if (Objects.equals(andSet, obj)) {
                return;
            }
            i = this.version + 1;
            this.version = i;
            if (this.dispatching) {
                return;
            }
            this.dispatching = true;
            it = this.observers.iterator();
        }
        while (true) {
            if (it.hasNext()) {
                it.next().schedule(i);
                continue;
            }
            synchronized (this.lock) {
                // Dispatch ends only when no newer setValue arrived during the pass; otherwise
                // every observer is scheduled again with the latest version.
                if (this.version == i) {
                    this.dispatching = false;
                    return;
                }
                it = this.observers.iterator();
                i = this.version;
            }
        }
    }
}
