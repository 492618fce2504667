/*
 * Holds a transition factory, starting as the no-transition instance, for a self-typed options
 * hierarchy, and bases equality and hashing only on that factory.
 */
package unnamed;

public abstract class BaseTransitionOptions<CHILD extends BaseTransitionOptions<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public TransitionFactory<? super TranscodeType> transitionFactory = NoTransitionFactory.INSTANCE;

    @Override
    public final CHILD clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares this instance's transition
            // factory.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            CompatCallbacks.throwRuntimeWithCause(e);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any subclass instance passes this check, so options of different subclasses with equal
        // factories compare equal.
        if (!(o instanceof BaseTransitionOptions)) {
            return false;
        }
        return this.transitionFactory.equals(((BaseTransitionOptions) o).transitionFactory);
    }

    @Override
    public int hashCode() {
        return this.transitionFactory.hashCode();
    }
}
