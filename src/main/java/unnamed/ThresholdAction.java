/*
 * Runs the wrapped action only when the float in the shared FloatRef has reached the threshold.
 * The value is read at each call, so later writes to the ref count.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.FloatRef;

public final class ThresholdAction implements NoArgFunction {
    public final FloatRef elementRef;
    public final float threshold;
    public final NoArgFunction action;

    public ThresholdAction(FloatRef element, float threshold, NoArgFunction action) {
        this.elementRef = element;
        this.threshold = threshold;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // A value equal to the threshold counts as reached.
        if (this.elementRef.element >= this.threshold) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
