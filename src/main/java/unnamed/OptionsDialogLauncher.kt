/*
 * Builds a frame picker for all frame types and shows it on the given fragment manager, passing
 * the selection, an optional back action and the leading row's caption, icon and tint.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class OptionsDialogLauncher(
    val host: EventTracker,
    val fragmentManager: FragmentManager,
) {
    fun show(
        selectedId: String?,
        onSelected: (Any?) -> Unit,
        onBackAction: ActionRunner?,
        leadingCaption: Int,
        leadingIcon: Int,
        actionTint: Int,
    ) {
        // The callback narrows the frame id to a String, so any other value reaches onSelected as
        // null.
        val picker = FramePickerModal.newInstance(
            selectedId = selectedId,
            framePickerType = FrameType.All,
            leadingCaption = leadingCaption,
            leadingIcon = leadingIcon,
            actionTint = actionTint,
        ).also { dialog ->
            dialog.callback = { frameId -> onSelected(frameId as? String) }
            // With no back action, the dialog's action runner is left unset.
            onBackAction?.let { dialog.actionRunner = it }
        }
        picker.show(fragmentManager, picker.tag)
    }
}
