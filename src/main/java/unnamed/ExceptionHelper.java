/*
 * Keeps one accumulated error in an AtomicReference that several threads may add to, and lets one
 * caller close it so that later errors are refused. addThrowable merges errors with
 * compare-and-set, and terminate swaps in a shared marker and hands back what was collected.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    public static final Throwable TERMINATED = new TerminationMarker();

    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        while (true) {
            Throwable current = field.get();
            // Once terminate has stored the marker, no error is accepted, and false tells the
            // caller it was not recorded.
            if (current == TERMINATED) {
                return false;
            }
            Throwable next;
            if (current == null) {
                next = exception;
            } else {
                next = new CompositeException(current, exception);
            }
            // retry the swap while the stored value is still the one that was read
            do {
                if (field.compareAndSet(current, next)) {
                    return true;
                }
            } while (field.get() == current);
        }
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        Throwable terminated = TERMINATED;
        if (current != terminated) {
            // getAndSet returns whatever was stored at the moment of the swap, so an error added
            // between the read and the swap is still handed back.
            return field.getAndSet(terminated);
        }
        return current;
    }

    public static RuntimeException toRuntime(Throwable e) {
        if (e instanceof Error) {
            throw ((Error) e);
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }

    public static final class TerminationMarker extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;

        public TerminationMarker() {
            super("No further exceptions");
        }

        @Override
        public final Throwable fillInStackTrace() {
            return this;
        }
    }
}
