/*
 * Opens a tool dialog for a resource, passing the resource id, its category and the tool id as
 * Bundle arguments. The dialog is then shown on the given fragment manager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

class ToolDialogLauncher(
    val analytics: EventTracker,
    val activity: Activity,
    val context: Context,
    val fragmentManager: FragmentManager
) {

    fun showToolDialog(resource: ResourceItem, toolId: Int) {
        val resourceId = resource.id
        val category = resource.category
        // A new instance is created on each call and used as a dialog fragment: it takes arguments
        // and is shown through the fragment manager.
        val focusView = DownloadViewModel()

        val bundle = Bundle().apply {
            putInt("freepik:id", resourceId)
            putString("freepik:category", category)
            putInt("freepik:toolId", toolId)
        }
        focusView.arguments = bundle
        focusView.show(fragmentManager, focusView.tag)
    }
}
