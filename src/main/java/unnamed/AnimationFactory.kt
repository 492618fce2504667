/*
 * Builds keyframe, tween and repeatable animation specs, replacing each argument whose flag bit is
 * set with a fixed fallback before the spec is constructed.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec

// Each bit of `defaults` selects the default value for the matching parameter.
object AnimationFactory {
    @JvmStatic
    fun createKeyframeSpec(
        dampingRatio: Float,
        stiffness: Float,
        value: Any?,
        defaults: Int
    ): AnimationSpec<Any?> {
        // Example: defaults = 5 sets bits 1 and 4, which gives a dampingRatio of 1.0 and a null
        // value while keeping the passed stiffness.
        val resolvedDampingRatio = if ((defaults and 1) != 0) 1.0f else dampingRatio
        val resolvedStiffness = if ((defaults and 2) != 0) 1500.0f else stiffness
        val resolvedValue = if ((defaults and 4) != 0) null else value
        return AnimationSpec(resolvedDampingRatio, resolvedStiffness, resolvedValue)
    }
    
    @JvmStatic
    fun createTweenSpec(
        durationMillis: Int,
        delayMillis: Int,
        easing: Easing,
        defaults: Int
    ): TweenSpec<Any?> {
        // The fallback tween is 300 ms with no delay and FastOutSlowInEasing; defaults = 0 keeps
        // all three arguments.
        val resolvedDuration = if ((defaults and 1) != 0) 300 else durationMillis
        val resolvedDelay = if ((defaults and 2) != 0) 0 else delayMillis
        val resolvedEasing = if ((defaults and 4) != 0) Easings.FastOutSlowInEasing else easing
        return TweenSpec(resolvedDuration, resolvedDelay, resolvedEasing)
    }
    
    // A defaulted repeat mode restarts; otherwise the animation reverses.
    @JvmStatic
    fun createRepeatableSpec(
        animation: DurationBasedAnimationSpec<Any?>,
        defaults: Int
    ): RepeatableSpec<Any?> {
        // Only bit 2 is read here, so defaults = 1 still yields Reverse.
        val repeatMode = if ((defaults and 2) != 0) RepeatMode.Restart else RepeatMode.Reverse
        return RepeatableSpec(animation, repeatMode)
    }
}
