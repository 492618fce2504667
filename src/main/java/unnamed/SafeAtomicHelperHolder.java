/*
 * Gives aggregate futures a set of seen exceptions and a count of remaining inputs, both changed
 * through one AtomicHelper chosen once in the static initializer. The preferred helper uses field
 * updaters built by reflection on fields a and b. If building them throws, a helper that inherits
 * the synchronized base methods is used instead, and the failure is logged at SEVERE. Under either
 * helper the seen set is installed at most once and each decrement is atomic.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class SafeAtomicHelperHolder<OutputT> extends AbstractFuture.TrustedFuture<OutputT> {
    public static final AtomicHelper HELPER;
    public static final LazyLogger LOG = new LazyLogger(SafeAtomicHelperHolder.class);
    // Field names are looked up reflectively by the updaters created below.
    public volatile Set<Throwable> a;
    /**
     * decrementRemaining returns the new value, so a call with b at 0 yields -1.
     */
    public volatile int b;

    public abstract static class AtomicHelper {
        /**
         * Locking on the future makes the null check and the assignment one step, so the first set
         * installed stays and later ones are ignored.
         */
        public void setSeenExceptions(AggregateFuture future, Set<Throwable> newSeenExceptions) {
            synchronized (future) {
                if (future.a == null) {
                    future.a = newSeenExceptions;
                }
            }
        }

        public int decrementRemaining(AggregateFuture future) {
            // The decrement and the read happen under the same lock, so each caller gets its own
            // result. With b at 2, two calls return 1 and 0.
            synchronized (future) {
                future.b--;
                return future.b;
            }
        }
    }

    public static final class ReflectiveAtomicHelper extends AtomicHelper {
        public final AtomicReferenceFieldUpdater<? super SafeAtomicHelperHolder<?>, ? super Set<Throwable>> seenExceptionsUpdater;
        public final AtomicIntegerFieldUpdater<? super SafeAtomicHelperHolder<?>> remainingUpdater;

        public ReflectiveAtomicHelper(AtomicReferenceFieldUpdater<? super SafeAtomicHelperHolder<?>, ? super Set<Throwable>> stringFieldUpdater, AtomicIntegerFieldUpdater<? super SafeAtomicHelperHolder<?>> atomicIntegerFieldUpdater) {
            this.seenExceptionsUpdater = stringFieldUpdater;
            this.remainingUpdater = atomicIntegerFieldUpdater;
        }

        @Override
        public final void setSeenExceptions(AggregateFuture future, Set<Throwable> newSeenExceptions) {
            // The loop retries only while the CAS fails and the field still reads null. It exits
            // once this call installs the set or another set is already there, which leaves the
            // first one in place.
            while(!this.seenExceptionsUpdater.compareAndSet(future, null, newSeenExceptions) && this.seenExceptionsUpdater.get(future) == null) {
            }
        }

        @Override
        public final int decrementRemaining(AggregateFuture future) {
            // This is the lock-free counterpart of the synchronized decrement, and it returns the
            // value after subtraction.
            return this.remainingUpdater.decrementAndGet(future);
        }
    }

    /**
     * It adds nothing, so it uses the synchronized base methods.
     */
    public static final class UnsafeAtomicHelper extends AtomicHelper {
    }

    static {
        AtomicHelper atomicHelper;
        Throwable thrownReflectionProblem = null;
        try {
            atomicHelper = new ReflectiveAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(SafeAtomicHelperHolder.class, Set.class, "a"), AtomicIntegerFieldUpdater.newUpdater(SafeAtomicHelperHolder.class, "b"));
        } catch (Throwable reflectionFailure) {
            atomicHelper = new UnsafeAtomicHelper();
            thrownReflectionProblem = reflectionFailure;
        }

        HELPER = atomicHelper;
        if (thrownReflectionProblem != null) {
            LOG.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownReflectionProblem);
        }
    }
}
