package unnamed

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Dispatches back events to registered [NavigationEventHandler]s through an internal
 * [NavigationEventDispatcher].
 */
class BackHandler(
    /**
     * Callback available to the internal [NavigationEventDispatcher].
     */
    val onBackInvoked: Runnable?,
) {
    /**
     * A lazily initialized [NavigationEventCallbackProxy] that owns the inner
     * [NavigationEventDispatcher].
     */
    private val lazyCallback by lazy { NavigationEventCallbackProxy() }

    /**
     * With no runnable, the lambda given to the inner dispatcher does nothing.
     */
    constructor() : this(null)

    /**
     * Binds the [handler] receiver to the [lifecycleOwner]; nothing is registered when the
     * lifecycle is already destroyed.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, handler: NavigationEventHandler) {
        // A lifecycle is already destroyed
        val lifecycle = lifecycleOwner.lifecycle
        // Returning here leaves no handler or observer attached to a lifecycle that will not move
        // again.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

        val newHandler = handler.createNavigationEventHandler(CallbackInfo(lifecycleOwner, handler))

        // The handler starts disabled; the lifecycle observer enables it once started.
        newHandler.setEnabled(false)
        // Added while disabled so it cannot react to back events before ON_START enables it.
        getCallback().dispatcher.addHandler(newHandler)

        val lifecycleBackObserver =
            LifecycleBackObserver(
                handler = newHandler,
                backHandler = this,
                lifecycle = lifecycle,
            )
        lifecycle.addObserver(lifecycleBackObserver)

        // Closing the handler detaches the observer, so it receives no further lifecycle events.
        handler.addCloseable {
            lifecycle.removeObserver(lifecycleBackObserver)
        }
    }

    /**
     * Adds the [handler] receiver without binding it to a lifecycle.
     */
    fun addDirectly(handler: NavigationEventHandler) {
        // Unlike bindToLifecycle, the handler is not disabled here and no observer changes its
        // enabled state.
        val newHandler = handler.createNavigationEventHandler(CallbackInfo(null, handler))
        getCallback().dispatcher.addHandler(newHandler)
    }

    /**
     * The first call creates the proxy, and with it the dispatcher and the proxy's own
     * registration.
     */
    fun getCallback(): NavigationEventCallbackProxy = lazyCallback

    /**
     * Invokes the underlying [NavigationEventCallbackProxy].
     */
    fun invokeCallback() {
        getCallback().onBackInvoked()
    }

    /**
     * Registers inputs for the [dispatcher] with the default and the overlay priority.
     */
    fun registerCallbacks(dispatcher: OnBackInvokedDispatcher) {
        // Both inputs feed the same lazily created dispatcher.
        getCallback().dispatcher.addInput(OnBackInvokedInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1)
        getCallback().dispatcher.addInput(OnBackInvokedOverlayInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0)
    }

    /**
     * A [NavigationEventCallback] that owns the internal [NavigationEventDispatcher].
     */
    inner class NavigationEventCallbackProxy : NavigationEventCallback() {
        /**
         * The internal [NavigationEventDispatcher], with this proxy added to it.
         */
        val dispatcher: NavigationEventDispatcher =
            NavigationEventDispatcher { this@BackHandler.onBackInvoked?.run() }
                .also { it.addOnBackPressedCallback(this) }

        /**
         * No-op.
         */
        override fun onEnabledChange(enabled: Boolean) {}
    }
}
