/*
 * Two-argument function that calls the transition content composable again with its captured
 * arguments. It uses the first invoke argument as the composer, ignores the second and always
 * returns the unit value.
 */
package unnamed;

public final class CompositionInvoker implements BinaryFunction {
    public final AnimatedTransition transition;
    public final AnimatedTransition.Segment segment;
    public final Object firstValue;
    public final Object secondValue;
    public final TypedMarker3 marker;
    public final int changed;

    public CompositionInvoker(AnimatedTransition transition, AnimatedTransition.Segment segment, Object firstValue, Object secondValue,
            TypedMarker3 marker, int changed) {
        this.transition = transition;
        this.segment = segment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.marker = marker;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeContext composer = (ComposeContext) p1;
        // Sets the lowest bit of the captured changed mask before updateChangedFlags runs, so a
        // changed value of 4 is passed in as 5.
        int flags = IntUtils.updateChangedFlags(changed | 1);
        TransitionComposables.content(transition, segment, firstValue, secondValue, marker, composer, flags);
        return UnitValue.INSTANCE;
    }
}
