/*
 * Wraps the system AutofillManager: it is fetched from the context on first use, cached, and then
 * given value changes for virtual ids. Importance changes are passed through AutofillNotifier only
 * on API 27 (O_MR1) and above.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.ui.platform.AndroidComposeView

class AutofillHelper(private val context: Context) {
    final var autofillManager: AutofillManager? = null
        private set

    /**
     * Throws IllegalStateException when the context has no AutofillManager. The field is set only
     * on success, so a later call tries the lookup again.
     */
    private fun requireAutofillManager(): AutofillManager {
        val cachedAutofillManager = autofillManager
        if (cachedAutofillManager == null) {
            val autofillManagerSystemService = context.getSystemService(AutofillManager::class.java)
            if (autofillManagerSystemService != null) {
                this.autofillManager = autofillManagerSystemService
                return autofillManagerSystemService
            } else {
                error("Could not locate AutofillManager from context")
            }
        }
        return cachedAutofillManager
    }

    fun notifyValueChanged2(view: AndroidComposeView, virtualId: Int, autofillValue: AutofillValue) {
        requireAutofillManager().notifyValueChanged(view, virtualId, autofillValue)
    }

    fun setAutofillImportance(view: View, virtualId: Int, isImportant: Boolean) {
        // On older versions the call does nothing, and the manager is not looked up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AutofillNotifier.notifyVisibilityChanged(
                view,
                requireAutofillManager(),
                virtualId,
                isImportant
            )
        }
    }
}
