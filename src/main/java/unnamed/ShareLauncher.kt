/*
 * Sends a collection link as plain text through the system share chooser, after putting it into a
 * localized message.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.R

class ShareLauncher(
    val context: Context,
    val navigator: AppNavigator,
    val activity: Activity,
    val fragmentManager: FragmentManager?
) {

    fun shareLink(link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_collection_link_text, link))
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        // NEW_TASK lets startActivity work when context is not an Activity, such as an application
        // context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
