package unnamed

import android.widget.Toast
import androidx.core.view.isVisible
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.update

/**
 * Drives the frame picker sheet from its view model: shows the confirm overlay once something is
 * picked ([callback]), reports a stock image that could not be fetched, and previews the
 * first picked image in the header card.
 */
class FramePickerPresenter(
    private val fragment: FramePickerModal,
    private val binding: FramePickerBinding,
    private val navigator: AppNavigator,
    private val viewModel: FramePickerViewModel,
    private val galleryType: GalleryType?,
    private val expectedResultType: ExpectedResultType,
    private val callback: () -> Unit,
) {
    fun setupSingleSelectionMode() {
        val owner = fragment.viewLifecycleOwner
        // The overlay with the confirm button appears with the first picked image.
        viewModel.selectedImagesFlow.collectWhenStarted(owner, { it.isNotEmpty() }) { hasSelection ->
            if (hasSelection) callback()
        }
        // A stock image that could not be fetched: the flag is cleared first, so the toast shows
        // once.
        viewModel.uiStateFlow.collectWhenStarted(owner, { it.selectionFailed }) { failed ->
            if (failed) {
                viewModel.uiStateFlowMutable.update { it.copy(selectionFailed = false) }
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Null (nothing picked) leaves the header as it is. */
    fun updateThumbnail(image: ImageMetadata?) {
        if (image == null) return
        binding.cardView.isVisible = true
        binding.badgeImage.imageTintList = null
        binding.badgeImage.load(image.preview)
    }
}
