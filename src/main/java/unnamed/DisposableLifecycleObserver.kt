/*
 * Disposal result for a lifecycle effect: it detaches the observer from the owner's lifecycle,
 * then runs any stop-or-dispose callback held in the shared reference.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

class DisposableLifecycleObserver(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val disposableEffectResult: Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // The reference is read only now, so a value stored after construction is still used.
        val element = disposableEffectResult.element
        element?.runStopOrDisposeEffect()
    }
}
