package unnamed

import androidx.fragment.app.FragmentManager

class DeleteDialogLauncher(
    private val fragmentManager: FragmentManager
) {

    /**
     * Shows the picker modal. Each selection, which may be null, goes to onItemSelected.
     */
    fun showDialog(onItemSelected: (Long?) -> Unit, skipFlag: String?) {

        val modal = FramePickerModal.newInstance(
            flag = skipFlag,
            excludeType = Filter.All
        )

        modal.onSelectionChanged = { onItemSelected(it) }
        // The modal's own tag is used as the fragment tag.
        modal.show(fragmentManager, modal.tag)
    }
}
