/*
 * Registers a back-invoked callback with the dispatcher at the given priority when selected and
 * unregisters it when deselected; enabled stops a repeated selection from registering it twice.
 */
package unnamed

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

abstract class BackPressCallback(
    val dispatcher2: OnBackInvokedDispatcher,
    val priority: Int,
) : InputHandler() {
    var enabled: Boolean = false
    /**
     * Built once, so the instance that is registered is the same one that is later unregistered;
     * only API level 33 gets the other callback class.
     */
    val callback: OnBackInvokedCallback =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            BackInvokedCallbackApi33(this, 1.toByte())
        } else {
            BackInvokedCallbackDefault(this)
        }

    override fun onSelectionChanged(selected: Boolean) {
        if (selected && !enabled) {
            dispatcher2.registerOnBackInvokedCallback(
                priority,
                callback,
            )
            enabled = true
        } else if (!selected && enabled) {
            dispatcher2.unregisterOnBackInvokedCallback(callback)
            enabled = false
        }
    }
}
