/*
 * Builds each selector screen, fills its arguments Bundle or fields, and displays it. The
 * camera-motion and video-model pickers go through AppNavigator.showFragment with the launcher's
 * host and a fixed tag. The duration picker and the frame picker are shown on the given
 * fragmentManager instead. Choices come back through the PromptCallbacks passed in, or through the
 * supplied listener for the frame picker.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/**
 * Opens the selector bottom sheets and modal dialogs.
 */
class BottomSheetNavigator(
    val context: Context,
    val fragmentLauncher: AppNavigator,
    val fragmentManager: FragmentManager
) {

    fun showCameraMotionSelector(
        cameraMotions: List<CameraMotion2>,
        selectedCameraMotion: CameraMotionView?,
        viewModel: PromptCallbacks
    ) {
        AppNavigator.showFragment(
            CameraMotionsFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type, and the motions must be Parcelable.
                    putParcelableArrayList("freepik:cameraMotion", ArrayList(cameraMotions))
                    // A null selectedCameraMotion is stored as null, so the picker opens with no
                    // motion marked.
                    putParcelable("freepik:selectedCameraMotion", selectedCameraMotion)
                }
                promptCallbacks = viewModel
            },
            fragmentLauncher.host,
            "CameraMotionSelectorFragment"
        )
    }

    fun showTimeSelector(units: List<Int>, selectedUnit: Int, viewModel: PromptCallbacks) {
        DurationPickerFragment().apply {
            arguments = Bundle().apply {
                // The units are copied into an ArrayList because putIntegerArrayList takes only
                // ArrayList<Integer>.
                putIntegerArrayList("freepik:time_units", ArrayList(units))
                putInt("freepik:time_selected", selectedUnit)
            }
            navigator = viewModel
        }.show(fragmentManager, "TimeSelectionModalBottomFragment")
    }

    fun showImageMetadataSheet(
        selectedId: String,
        galleryType: GalleryType,
        maxImages: Int,
        onImageMetaDataChangeListener: (List<ImageMetadata>) -> Unit
    ) {
        // The frame picker starts with only selectedId chosen and allows up to maxImages
        // selections, with an empty title.
        FramePickerModal.newInstance(
            title = "",
            galleryType = galleryType,
            numSelections = maxImages,
            currentSelections = listOf(selectedId)
        ).apply {
            // The listener receives the full list of ImageMetadata each time the selection
            // changes.
            onSelectionChanged = onImageMetaDataChangeListener
        }.let { bottomSheetDialogFragment ->
            bottomSheetDialogFragment.show(fragmentManager, bottomSheetDialogFragment.tag)
        }
    }

    fun showAiModelSelector(
        videoModels: List<VideoGenMode>,
        selectedModel: CreationDetails?,
        viewModel: PromptCallbacks
    ) {
        AppNavigator.showFragment(
            // The generator's model picker (the edit models have their own selector).
            VideoModelsFragment().apply {
                initialModes = videoModels
                // The picker marks the mode (with its model) of the current setup.
                selectedMode = selectedModel?.chat
                promptCallbacks = viewModel
            },
            fragmentLauncher.host,
            "AiModelSelectorFragment"
        )
    }

}
