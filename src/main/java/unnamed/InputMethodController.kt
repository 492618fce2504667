/*
 * Wraps the view's input method manager, which is fetched from the view's context on first use. It
 * pushes selection and composition ranges to the keyboard, and on Android 14 and later runs an
 * extra manager call through a30.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

class InputMethodController(val view: View) : o37 {

    /**
     * The lazy is not synchronized, so the first access must come from a single thread.
     */
    val inputMethodManagerLazy: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun a() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            a30.c(inputMethodManager, view)
        }
    }

    val inputMethodManager: InputMethodManager
        get() = inputMethodManagerLazy.value

    fun updateSelectionRange(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd,
        )
    }
}
