package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.jvm.internal.Ref.FloatRef

// Animates by [value], handing each step to the scope through [previousValue]
suspend fun FloatScaler.scrollByAnimation(
    value: Float,
    animationSpec: AnimationSpec<Float>,
    previousValue: FloatRef
) {
    // One dispatcher, built once with previousValue, receives every step until animateValue
    // returns.
    animateValue(value, animationSpec, onStep = ComposeLambdaDispatcher(previousValue, this, 15))
}
