/*
 * Called with an AnimatedValue to move a SizedLayout toward $position. Each call scrolls by the
 * change in the clamped animated value since the last call. It stops the animation when the
 * scroller changes the step or the value passes ±$maxScrollVelocity, and jumps closer once
 * $cycleNumberAtCenterReach reaches 2. State carried between calls lives in the shared
 * $offsetForScrollCause and $keepPlacementAnimation refs. Each call ends by snapping to the target
 * once an edge is reached, or throwing ItemAnimationCancellation when the position is out of
 * range.
 */
package unnamed;

import kotlin.Unit;

public final class SwipeSettleAction implements g55 {
    public final SizedLayout $scroller;
    public final int $position;
    public final float $threshold;
    /**
     * Shared between calls. Its element holds the total offset already sent to the scroller, so
     * each call applies only the new part.
     */
    public final jn9 $offsetForScrollCause;
    /**
     * Its element is set to false when the animation is stopped early or snapped to the edge.
     */
    public final in9 $keepPlacementAnimation;
    public final boolean $reverseLayout;
    public final float $maxScrollVelocity;
    public final IntCounter $cycleNumberAtCenterReach;
    public final int $centerDistance;
    public final int $extraItemOffset;
    public final ValueHolder6 $cancellation;

    public SwipeSettleAction(SizedLayout sizedLayout, int i, float f, jn9 floatRef, in9 booleanRef, boolean z, float f2, IntCounter intCounter, int i2, int i3, ValueHolder6 valueHolder) {
        this.$scroller = sizedLayout;
        this.$position = i;
        this.$threshold = f;
        this.$offsetForScrollCause = floatRef;
        this.$keepPlacementAnimation = booleanRef;
        this.$reverseLayout = z;
        this.$maxScrollVelocity = f2;
        this.$cycleNumberAtCenterReach = intCounter;
        this.$centerDistance = i2;
        this.$extraItemOffset = i3;
        this.$cancellation = valueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimatedValue animatedValue = (AnimatedValue) obj;
        if (!FileStorageKt.isOutOfRange(this.$scroller, this.$position)) {
            // Clamp the animated value to the threshold in the direction of travel
            float f = this.$threshold;
            // When f is positive this expression yields the raw value, and the min below replaces
            // it. With threshold 100 and value 130 the result is 100; with threshold -100 and
            // value -130 it is -100.
            float floatValue = f > 0.0f ? ((Number) animatedValue.valueState.getValue()).floatValue() : Math.max(this.$threshold, ((Number) animatedValue.valueState.getValue()).floatValue());
            if (f > 0.0f) {
                floatValue = Math.min(f, ((Number) animatedValue.valueState.getValue()).floatValue());
            }
            float f2 = this.$offsetForScrollCause.element;
            // The step is the clamped target minus the offset already applied: a clamped 100 with
            // 40 applied gives 60.
            float f3 = floatValue - f2;
            float clampDelta = this.$scroller.clampDelta(f3);
            if (!FileStorageKt.isOutOfRange(this.$scroller, this.$position) && !FileStorageKt.hasReachedEdge(this.$reverseLayout, this.$scroller, this.$position, this.$extraItemOffset)) {
                // If clampDelta changed the step, the animation ends and placement animation is
                // switched off. The return also skips the edge and range checks at the bottom.
                if (f3 != clampDelta) {
                    animatedValue.finish();
                    this.$keepPlacementAnimation.element = false;
                    return Unit.INSTANCE;
                } else {
                    // The offset is advanced only when the scroller accepted the step unchanged.
                    this.$offsetForScrollCause.element = f2 + f3;
                    float f4 = this.$maxScrollVelocity;
                    // Reverse layouts stop when the value exceeds +$maxScrollVelocity; other
                    // layouts stop when it falls below -$maxScrollVelocity.
                    if (this.$reverseLayout) {
                        if (((Number) animatedValue.valueState.getValue()).floatValue() > f4) {
                            animatedValue.finish();
                        }
                    } else if (((Number) animatedValue.valueState.getValue()).floatValue() < (-f4)) {
                        animatedValue.finish();
                    }
                    // From the second center reach on, the scroller jumps to $centerDistance from
                    // the target if it is farther. Not reversed, with position 50, distance 10 and
                    // maximum 80: 80 - 50 = 30 > 10, so setSize(60, 0).
                    if (this.$cycleNumberAtCenterReach.element >= 2) {
                        boolean z = this.$reverseLayout;
                        int i = this.$centerDistance;
                        int i2 = this.$position;
                        if (z) {
                            if (i2 - this.$scroller.getHeight() > i) {
                                this.$scroller.setSize(i2 - i, 0);
                            }
                        } else if (this.$scroller.getMaximum() - i2 > i) {
                            this.$scroller.setSize(i2 + i, 0);
                        }
                    }
                }
            }
        }
        // These checks run on every call that gets here, including when the target was out of
        // range from the start. Reaching the edge takes priority over the out-of-range throw.
        if (FileStorageKt.hasReachedEdge(this.$reverseLayout, this.$scroller, this.$position, this.$extraItemOffset)) {
            this.$scroller.setSize(this.$position, this.$extraItemOffset);
            this.$keepPlacementAnimation.element = false;
            animatedValue.finish();
        } else if (FileStorageKt.isOutOfRange(this.$scroller, this.$position)) {
            // $cancellation.element is cast to AnimationFailure, so it must hold that type or
            // null.
            throw new ItemAnimationCancellation(this.$scroller.getOffset(this.$position), (AnimationFailure) this.$cancellation.element);
        }
        return Unit.INSTANCE;
    }
}
