package unnamed

import android.view.View
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar

/**
 * Base of screens whose view models come from the application's graph and that report request
 * errors in a snackbar over their own container.
 */
abstract class BaseInjectedActivity : BaseActivity() {

    /** Tells of an error that belongs to no form field: a network message or the generic one. */
    fun handleNonFormError(error: ApiError) {
        val container = snackbarContainerView ?: return
        val message = if (error is ApiError.NetworkError) R.string.error_network_error else R.string.generic_error_message
        Snackbar.make(container, message, Snackbar.LENGTH_LONG).show()
    }
}
