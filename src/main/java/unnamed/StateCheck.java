/*
 * Supplier whose kind byte picks one of two TransitionState queries. Kind 0 returns true when the
 * target state differs from the transition's current state, while animating, or while seeking. Any
 * other kind returns evaluate().
 */
package unnamed;

public final class StateCheck implements ValueSupplier {
    public final byte kind;
    public final TransitionState owner;

    public StateCheck(TransitionState owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        TransitionState transitionState = this.owner;
        switch (i) {
            case 0:
                // The checks short-circuit left to right, so isAnimating and isSeeking are read
                // only when the states match. A null isSeeking value throws when unboxed.
                return !ObjectUtilsKt.objectEquals(transitionState.targetState.getValue(), transitionState.transition.getCurrentState()) || transitionState.isAnimating() || ((Boolean) transitionState.isSeeking.getValue()).booleanValue();
            default:
                return transitionState.evaluate();
        }
    }
}
