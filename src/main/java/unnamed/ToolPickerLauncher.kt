/*
 * Opens the edit-chat configurator as a dialog fragment in direct-pick mode, preset to one editor
 * tool.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

class ToolPickerLauncher(
    val context: Context,
    val fragmentManager: FragmentManager,
    val listener: AppNavigator,
) : LazyHelper() {
    /**
     * Secondary constructor that takes the listener before the fragment manager and only reorders
     * them.
     */
    constructor(
        context: Context,
        listener: AppNavigator,
        fragmentManager: FragmentManager,
    ) : this(context, fragmentManager, listener)

    fun showToolPicker(editorTool: EditJobType) {
        val fragment = EditChatConfiguratorFragment()
        val bundle = Bundle()
        // Use-case params are stored explicitly as null.
        bundle.putParcelable("freepik:use_case_params", null)
        bundle.putBoolean("freepik:direct_pick", true)
        // The tool is passed as its enum name, so the reader must map it back by name.
        bundle.putString("freepik:editor_tool", editorTool.name)
        fragment.arguments = bundle

        val tag = EditChatConfiguratorFragment::class.java.simpleName
        fragment.show(fragmentManager, tag)
    }
}
