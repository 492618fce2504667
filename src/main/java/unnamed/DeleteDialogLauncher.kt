package unnamed

import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class DeleteDialogLauncher(
    private val fragmentManager: FragmentManager
) {

    /**
     * Shows the picker modal under the given title. Each selection goes to onItemSelected.
     */
    fun showDialog(onItemSelected: (List<ImageMetadata>) -> Unit, title: String?) {

        val modal = FramePickerModal.newInstance(
            title = title.orEmpty(),
            galleryType = GalleryType.All
        )

        modal.onSelectionChanged = { onItemSelected(it) }
        // The modal's own tag is used as the fragment tag.
        modal.show(fragmentManager, modal.tag)
    }
}
