/*
 * Forwards a view's selection and composition ranges to the system InputMethodManager. It also
 * starts stylus handwriting on the view where the platform supports it.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Internal utility class for updating a view's input method selection and handling stylus inputs.
 */
internal class SelectionUpdater(val view: View) : HandwritingStarter {

    /**
     * Looked up on first use and then cached; NONE means no locking, so it assumes all access
     * comes from a single thread.
     */
    private val inputMethodManagerDelegate: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun getInputMethodManager(): InputMethodManager = inputMethodManagerDelegate.value

    fun sendSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int,
    ) {
        getInputMethodManager().updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }

    override fun startStylusHandwriting() {
        // Stylus handwriting is requested only on API 34 and later; on older versions this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            StylusHandwritingHelper.startStylusHandwriting(getInputMethodManager(), view)
        }
    }
}
