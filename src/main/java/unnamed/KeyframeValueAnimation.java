/*
 * Animation with no keyframes: every value it reports is built from the one fixed value and the
 * current progress.
 */
package unnamed;

import java.util.Collections;

public final class KeyframeValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public KeyframeValueAnimation(LoggerAdapter loggerAdapter, A obj) {
        // The base gets an empty keyframe list, and the adapter set next supplies the values.
        super(Collections.emptyList());
        setKeyframes(loggerAdapter);
        this.value = obj;
    }

    @Override
    public final float getStartProgress() {
        // Reports 1.0 as the start progress.
        return 1.0f;
    }

    @Override
    public final A getValueAt(Keyframe<K> keyframe, float f) {
        // The keyframe and fraction are ignored.
        return getCurrentValue();
    }

    @Override
    public final A getCurrentValue() {
        LoggerAdapter loggerAdapter = this.keyframes;
        float f = this.progress;
        A obj = this.value;
        // Passes zero start and end frames, the same value as start and end, and the progress for
        // all three fractions.
        return (A) loggerAdapter.buildWithValues(0.0f, 0.0f, obj, obj, f, f, f);
    }

    @Override
    public final void initialize() {
        // Skips base initialization while no adapter is set.
        if (this.keyframes == null) {
            return;
        }
        super.initialize();
    }

    @Override
    public final void setProgress(float f) {
        // Only stores the progress; the base setProgress is not called.
        this.progress = f;
    }
}
