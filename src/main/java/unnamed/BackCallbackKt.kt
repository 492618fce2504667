/*
 * Extension helpers that add or remove a back callback on a BackHostView's dispatcher and forward
 * stylus handwriting start to InputMethodManager.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Helpers around the OnBackInvokedDispatcher and stylus handwriting APIs.
 */
fun BackHostView.registerBackCallback(callback: Any) {
    // Callbacks of any other type are ignored, as is the case of no dispatcher being found.
    if (callback is OnBackInvokedCallback) {
        findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            callback
        )
    }
}

fun BackHostView.unregisterBackCallback(callback: BackCallback?) {
    if (callback != null) {
        findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
    }
}

/**
 * Kotlin members take precedence over extensions, so this call reaches the platform method instead
 * of this function.
 */
@SuppressLint("NewApi")
fun InputMethodManager.startStylusHandwriting(view: View) {
    startStylusHandwriting(view)
}
