/*
 * Holds three shared tween specs: two use the same cubic-bezier curve, at 150 ms and 120 ms, and
 * one runs 120 ms with the easing uq3.a.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec

internal object AnimationSpecs {
    val longEasedSpec: TweenSpec<ol3> = TweenSpec(
        durationMillis = 150,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f),
    )

    val shortEasedSpec: TweenSpec<ol3> = TweenSpec(
        durationMillis = 120,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f),
    )

    val shortSpec: TweenSpec<ol3> = TweenSpec(
        durationMillis = 120,
        easing = uq3.a,
    )
}
