package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for fields that hold a Disposable. DISPOSED marks a slot whose holder was disposed; a
 * Disposable put into such a slot is disposed at once.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
    }

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Puts next into the slot and disposes the one it held; false if the slot was disposed. */
    public static boolean set(AtomicReference<Disposable> field, Disposable next) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (next != null) next.dispose();
                return false;
            }
            if (field.compareAndSet(current, next)) {
                if (current != null) current.dispose();
                return true;
            }
        }
    }

    /** Puts next into an empty slot; a slot already set is reported and next disposed. */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable next) {
        if (next == null) throw new NullPointerException("d is null");
        if (!field.compareAndSet(null, next)) {
            next.dispose();
            if (field.get() != DISPOSED) reportDisposableSet();
            return false;
        }
        return true;
    }

    /** Like set, but the replaced Disposable is not disposed. */
    public static boolean replace(AtomicReference<Disposable> field, Disposable next) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (next != null) next.dispose();
                return false;
            }
            if (field.compareAndSet(current, next)) return true;
        }
    }

    /** Marks the slot disposed and disposes what it held; false if it was disposed already. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) current.dispose();
                return true;
            }
        }
        return false;
    }

    /** An upstream may be set once: a second one is disposed and reported. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            io.reactivex.plugins.RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    static void reportDisposableSet() {
        io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
    }
}
