/*
 * Keeps one AnimationGroup per call site across recompositions and calls runAnimations on each
 * composition. rememberAnimatedValue returns a remembered AnimatedValue that stays registered with
 * that group while it is in composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
public fun rememberAnimationState(): AnimationGroup {
    val group = remember { AnimationGroup() }
    group.runAnimations()
    return group
}

@Composable
public fun AnimationGroup.rememberAnimatedValue(
    initialValue: Float,
    targetValue: Float,
    spec: ValueSpec
): AnimationGroup.AnimatedValue<Float> {
    val animatedValue = remember {
        AnimatedValue(
            initialValue,
            targetValue,
            spec
        )
    }
    // Runs after every successful composition and pushes new parameters into the same remembered
    // instance.
    SideEffect {
        animatedValue.updateValues(initialValue, targetValue, spec)
    }
    DisposableEffect(animatedValue) {
        addAnimation(animatedValue)
        onDispose { removeAnimation(animatedValue) }
    }
    return animatedValue
}
