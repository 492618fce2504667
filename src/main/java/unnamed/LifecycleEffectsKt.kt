/*
 * Composable helpers that run an effect while a lifecycle owner is started. ObserveLifecycle
 * remembers a wrapper around the owner's lifecycle and passes it to ObserveLifecycleEvents. That
 * function registers an observer that creates the effect on each start and disposes it on stop.
 * Leaving the composition removes the observer through DisposableLifecycleObserver.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Remembers a [LifecycleOwnerWrapper] for the given keys and owner, and lets
 * [observingEffect] follow the lifecycle of [lifecycleOwner].
 */
@Composable
fun ObserveLifecycle(
    b: Boolean?,
    key: Any?,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    observingEffect: (LifecycleOwnerWrapper) -> ObservingEffect,
) {
    // A new wrapper is built whenever b, key or the owner changes, which also restarts the effect
    // below, since the wrapper is one of its keys.
    val lifecycleOwnerWrapper =
        remember(b, key, lifecycleOwner) { LifecycleOwnerWrapper(lifecycleOwner.lifecycle) }
    ObserveLifecycleEvents(lifecycleOwner, lifecycleOwnerWrapper, observingEffect)
}

@Composable
fun ObserveLifecycleEvents(
    lifecycleOwner: LifecycleOwner,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    observingEffect: (LifecycleOwnerWrapper) -> ObservingEffect,
) {
    DisposableEffect(lifecycleOwner, lifecycleOwnerWrapper) {
        val effectResult = Ref.ObjectRef<ObservingEffect?>()
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Each start replaces the stored result with a fresh effect.
                    effectResult.element = observingEffect(lifecycleOwnerWrapper)
                }
                Lifecycle.Event.ON_STOP -> {
                    effectResult.element?.dispose()
                }
                else -> {}
            }
        }
        // An owner that is already started delivers ON_START right away, so the effect begins at
        // once.
        lifecycleOwner.lifecycle.addObserver(observer)
        DisposableLifecycleObserver(lifecycleOwner, observer, effectResult)
    }
}
