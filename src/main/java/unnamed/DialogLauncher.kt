/*
 * Shows a DownloadLinkBottomFragment for one resource and tool. It packs the resource id, resource
 * type and tool id into a Bundle and shows the fragment on the held fragment manager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Launches dialogs on [fragmentManager].
 */
class DialogLauncher(
        val context: Context,
        val navigator: AppNavigator,
        val activity: Activity,
        val fragmentManager: FragmentManager,
) {
    fun showToolOptionsDialog(az: ResourceDetailView, i: Int) {
        val resourceId = az.id
        val resourceType = az.type
        val toolId = i
        val fragment = DownloadLinkBottomFragment()

        // Set the arguments
        val args = Bundle()
        // The fragment receives these three values only through its arguments bundle, under these
        // keys.
        args.putInt("freepik:id", resourceId)
        args.putString("freepik:category", resourceType)
        args.putInt("freepik:toolId", toolId)
        fragment.arguments = args

        val tag = fragment.tag
        fragment.show(fragmentManager, tag)
    }
}
