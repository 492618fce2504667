/*
 * Pairs a composition with the view that hosts it and ties both to a lifecycle. setContent does
 * not compose directly: it hands a CompositionCallback holding this wrapper and the content to the
 * owner. ON_DESTROY disposes, and ON_CREATE replays lastContent unless already disposed. The two
 * coroutine classes each make one call on the owner.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.daltarel.freepik.R

class CompositionWrapper(
    val owner: AndroidComposeView,
    val original: eb2,
) : Composition, LifecycleEventObserver {

    var disposed = false
    var addedToLifecycle: Lifecycle? = null
    var lastContent: @Composable () -> Unit = {}

    override fun dispose() {
        // The flag makes this cleanup run once; original.dispose() below sits outside it and runs
        // on every call.
        if (!disposed) {
            disposed = true
            owner.view.setTag(R.id.wrapped_composition_tag, null)
            // Detaching stops further lifecycle events from reaching this wrapper after disposal.
            addedToLifecycle?.removeObserver(this)
            addedToLifecycle = null

            val savedStateRegistryController = owner.g
            if (savedStateRegistryController != null) {
                savedStateRegistryController.b.invoke()
            }
            owner.g = null
        }
        original.dispose()
    }

    override fun setContent(content: @Composable () -> Unit) {
        owner.setOnReadyForComposition(CompositionCallback(this, content, 10.toByte()))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose()
            return
        }
        if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            setContent(lastContent)
        }
    }
}

class SetContentFirstCoroutine(val wrapper: CompositionWrapper) {
    suspend fun invokeSuspend() {
        wrapper.owner.w.l()
    }
}

class SetContentSecondCoroutine(val wrapper: CompositionWrapper) {
    suspend fun invokeSuspend() {
        wrapper.owner.x.a()
    }
}
