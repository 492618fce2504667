/*
 * Turns each animation frame into a reported change: it reads the animated float, passes only the
 * increment since the previous frame through Inference.applyDelta together with config and block,
 * and records the new value in the shared FloatRef. Once the value's magnitude reaches the
 * magnitude of threshold, it reports a bounded last step, finishes the animation and stops there.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;

public final class AnimatedValueAction implements Function1 {
    public final float threshold;
    /**
     * Last value already reported, shared with the caller, so each call passes only the difference
     * rather than the absolute value.
     */
    public final FloatRef state;
    public final FloatScaler config;
    public final Function1 block;
    public AnimatedValueAction(float threshold,
                        FloatRef state, FloatScaler config, Function1 block) {
        this.threshold = threshold;
        this.state = state;
        this.config = config;
        this.block = block;
    }
    @Override
    public final Object invoke(Object obj) {
        AnimatedValue animatedValue = (AnimatedValue) obj;

        SnapshotState valueState = animatedValue.valueState;

        float currentValue = ((Number) valueState.getValue()).floatValue();

        float absCurrent = Math.abs(currentValue);

        float absThreshold = Math.abs(threshold);

        FloatRef state = this.state;

        FloatScaler config = this.config;
        Function1 block = this.block;

        // The comparison uses magnitudes, so a threshold of -10 stops a value of 12 as well as one
        // of -12.
        if (absCurrent >= absThreshold) {
            float current2 = ((Number) valueState.getValue()).floatValue();

            // The bounded value replaces the raw reading, so the last delta and the stored state
            // stop at the bound and not beyond it.
            float value = Inference.coerceToBound(current2, threshold);
            Inference.applyDelta(animatedValue, config, block, value - state.element);
            animatedValue.finish();
            state.element = value;
        } else {
            float current = ((Number) valueState.getValue()).floatValue();

            // Example: state.element 3 and a current value of 5 with threshold 10 report a delta
            // of 2 and leave state at 5.
            Inference.applyDelta(animatedValue, config, block, current - state.element);
            state.element = ((Number) valueState.getValue()).floatValue();

        }
        obj = Unit.INSTANCE;
        return obj;
    }
}
