/*
 * Passes a view's virtual child visibility change straight to the given AutofillManager and adds
 * no logic of its own.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

object AutofillNotifier {
    @JvmStatic
    fun notifyVisibilityChanged(view: View, autofillManager: AutofillManager, virtualId: Int, isVisible: Boolean) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible)
    }
}
