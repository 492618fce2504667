package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.Composable

@JvmField
val defaultTransitionCallback: (TransitionState<*>) -> Unit = {}

/**
 * Update the target value for this [AnimatedValue].
 */
@Composable
internal fun <S, T, V : AnimationVector> updateDeferredAnimation(
    transitionState: TransitionState<S>,
    deferredAnimation: TransitionState<S>.AnimatedValue<T, V>,
    targetValue: T,
    initialValue: T,
    deferredTargetAnimation: TypedMarker3<T>
) {
    // While seeking, both targetValue and initialValue are passed. Otherwise only initialValue is
    // used and targetValue is ignored.
    if (transitionState.isSeeking) {
        deferredAnimation.updateTarget(
            targetValue,
            initialValue,
            deferredTargetAnimation
        )
    } else {
        deferredAnimation.updateTargetImmediately(initialValue, deferredTargetAnimation, null, null)
    }
}

/**
 * Creates a [TransitionState.DeferredAnimation] to optionally animate a value change as part of
 * a [TransitionState]. When the transition is seeking, the current value in the animation is adjusted directly.
 *
 * @param animationSpec the animation that will be used to change the value through time
 * @param label the label of the animation
 */
@OptIn(ExperimentalTransitionApi::class)
@Composable
internal fun <S, T, V : AnimationVector> TransitionState<S>.rememberDeferredAnimation(
    animationSpec: AnimationSpecs<T, V>,
    label: String = "DeferredAnimation"
): TransitionState<S>.DeferredAnimation<T, V> {
    // This is keyed on the transition only, so later changes to animationSpec or label do not
    // replace the existing instance.
    val deferredAnimation = remember(this) { DeferredAnimation(animationSpec, label) }

    // On leaving composition, the animation is removed from the transition's animation list.
    DisposableEffect(deferredAnimation) {
        AnimationDisposable(
            this@rememberDeferredAnimation,
            deferredAnimation
        )
    }

    // This only runs while seeking, and only once valueState holds a value. A null value does
    // nothing.
    if (isSeeking) {
        deferredAnimation.valueState.value?.run {
            animation.updateTarget(
                targetValueByState(this@rememberDeferredAnimation.segment.initialState),
                targetValueByState(this@rememberDeferredAnimation.segment.targetState),
                transitionSpec(this@rememberDeferredAnimation.segment)
            )
        }
    }

    return deferredAnimation
}

/**
 * Creates a [TransitionState.AnimatedValue] to optionally animate a value change as part of a [TransitionState].
 *
 * @param targetValue the first value passed on to the animation update
 * @param initialValue the value the animation vector is created from
 * @param deferredTargetAnimation the animation used when updating the value
 * @param animationSpec The animation specs for the value change
 */
@OptIn(ExperimentalTransitionApi::class)
@Composable
fun <S, T, V : AnimationVector> TransitionState<S>.rememberDeferredAnimatedValue(
    targetValue: T,
    initialValue: T,
    deferredTargetAnimation: TypedMarker3<T>,
    animationSpec: AnimationSpecs<T, V>
): TransitionState<S>.AnimatedValue<T, V> {
    // This is keyed on the transition, so later changes to initialValue or animationSpec are
    // ignored. State reads inside the block are not observed.
    val animatedValue = remember(this) {
        Snapshot.withoutReadObservation {
            val vector = animationSpec.converter()
                .invoke(initialValue)
            vector.reset()
            AnimatedValue(
                targetValue,
                vector,
                animationSpec
            )
        }
    }

    // This runs on every recomposition so that the target stays current.
    updateDeferredAnimation(this, animatedValue, targetValue, initialValue, deferredTargetAnimation)

    // The value is registered with the transition for as long as it stays in composition, and
    // unregistered on dispose.
    DisposableEffect(animatedValue) {
        this@rememberDeferredAnimatedValue.animations += animatedValue
        object : Disposable4 {
            override fun dispose() {
                this@rememberDeferredAnimatedValue.animations -= animatedValue
            }
        }
    }
    return animatedValue
}

@Composable
fun rememberTransitionOf(
    targetState: Any,
    label: String?
): StateTransition<Any> {
    // There is no key, so one transition lives for the whole composition. The label is read only
    // at creation, and later targets arrive through update.
    val transition = remember {
        StateTransition(MutableValueHolder(targetState), null, label)
    }
    // This is called on every recomposition to push the latest targetState.
    transition.update(targetState)

    DisposableEffect(transition) {
        object : Disposable4 {
            override fun dispose() {
                transition.onDisposed()
            }
        }
    }
    return transition
}

/**
 * Creates a [TransitionState] driven by [holder] and keeps it updated with the holder's state.
 */
@ExperimentalTransitionApi
@Composable
fun <T> rememberTransition(
    holder: MutableValueHolder<T>,
    label: String?,
): TransitionState<T> {
    // A new holder creates a new transition. The keyed DisposableEffect below then disposes the
    // old one.
    val transition: TransitionState<T> = remember(holder) {
        Snapshot.withoutReadObservation {
            StateTransition(holder, null, label)
        }
    }
    // Reading the holder's state in composition makes recomposition follow its changes.
    transition.update(holder.state.value)

    DisposableEffect(transition) {
        object : Disposable4 {
            override fun dispose() {
                transition.onDisposed()
            }
        }
    }
    return transition
}
