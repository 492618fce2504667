package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Shows fragments and sheets, and looks up dialog state by tag.
 */
interface DialogNavigator {

    /** Shows [fragment] under [tag]. */
    fun showFragment(fragment: Fragment, tag: String)

    /** Shows [fragment] as a sheet under [tag]. */
    fun showSheet(fragment: Fragment, tag: String)

    /**
     * Looks up the dialog state stored under [tag]. The result may be null.
     */
    fun findDialogState(tag: String): MessageNotifier.MessageConfig?

    companion object {
        /** Written from its callers (the sign-in form's recover-password link, the feedback form link): opens [url] in the browser. */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.d(e, "ERROR: ${e.message}")
            }
        }
    }
}
