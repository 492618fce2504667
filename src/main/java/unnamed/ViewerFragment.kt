package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ViewerFragment : HiltFragmentBaseSupport() {
    private var binding: FragmentViewerBinding? = null
    /**
     * The owner is resolved once, on first access, and this lazy is not synchronized.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() as ViewModelStoreOwner }
    /**
     * The view model lives in the owner's store, not this fragment's. The factory falls back to
     * the fragment's own, and the extras fall back to empty.
     */
    private val viewModel: AppDetailViewModel by createViewModelLazy(
        viewModelClass = AppDetailViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
        extrasProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
    )
    val viewModelState: AppDetailViewModel get() = viewModel

    /**
     * This throws when the fragment has no arguments. A missing key gives an empty string.
     */
    fun getInputId(): String = requireArguments().getString("arg_input_id").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? =
        FragmentViewerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are not held after the view is gone. Any binding!! use after this point throws.
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Field metadata: label, prompt and info button
        val field = viewModelState.findField(inputId = getInputId())
        // With no matching field, the label, prompt and info button keep their layout defaults.
        if (field != null) {
            binding!!.labelTv.text = field.label.orEmpty()
            // Matching ignores case. Any other config type is treated as an image.
            // A single media input names its media type, a list input its item type.
            val isVideo = when (val c = field.config) {
                is WorkflowInputConfig.Creation -> c.mediaType.equals("video", ignoreCase = true)
                is WorkflowInputConfig.Items -> c.itemType.equals("video", ignoreCase = true)
                else -> false
            }
            binding!!.promptTv.setText(if (isVideo) R.string.app_detail_select_your_video else R.string.app_detail_select_your_image)
            val description = field.description
            val mediaUrl = field.descriptionMedia?.url
            val hasDescription = !description.isNullOrBlank()
            val hasMedia = !mediaUrl.isNullOrBlank()
            // A blank description such as "  " counts as absent. The info button shows only when
            // there is text or a media URL.
            if (!hasDescription && !hasMedia) {
                binding!!.infoIv.setVisibility(android.view.View.GONE)
                binding!!.infoIv.setOnClickListener(null)
            } else {
                binding!!.infoIv.setVisibility(android.view.View.VISIBLE)
                // The field's help: its description, with the help image when there is one.
                binding!!.infoIv.setOnClickListener {
                    val dialog = MaterialAlertDialogBuilder(requireContext())
                        .setTitle(field.label.orEmpty())
                        .setMessage(description.orEmpty())
                        .setPositiveButton(android.R.string.ok, null)
                    if (!mediaUrl.isNullOrBlank()) {
                        val image = ImageView(requireContext()).apply { adjustViewBounds = true }
                        Glide.with(image).load(mediaUrl).into(image)
                        dialog.setView(image)
                    }
                    dialog.show()
                }
            }
        }

        // Collect the view model's state
        val previewFlow = viewModelState.uiState
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifetime, not the
        // fragment's.
        collectWhenStarted(
            previewFlow,
            this.viewLifecycleOwner,
            // The preview URL stored for this fragment's input id, or null when none is stored.
            { uiState: AppDetailViewModel.UiState -> uiState.previewUrls[getInputId()] },
        ) { localImagePath ->
            // MultiActionHandler case 27: a blank path shows the placeholder; otherwise the image
            // and its overlay icon are shown and the image is loaded.
            val b = binding!!
            if (!localImagePath.isNullOrBlank()) {
                b.previewIv.visibility = android.view.View.VISIBLE
                b.placeholderView.visibility = android.view.View.GONE
                b.overlayIcon.visibility = android.view.View.VISIBLE
                Glide.with(b.previewIv).load(localImagePath).into(b.previewIv)
            } else {
                b.previewIv.visibility = android.view.View.GONE
                b.placeholderView.visibility = android.view.View.VISIBLE
                b.overlayIcon.visibility = android.view.View.GONE
            }
        }

        // Cover card click: picks one image (a video for a video input) from the gallery; the pick
        // goes to ChatSelectionFunction, which stores it as this input's reference.
        binding!!.coverCard.setOnClickListener {
            val field = viewModelState.findField(inputId = getInputId())
            val isVideo = when (val c = field?.config) {
                is WorkflowInputConfig.Creation -> c.mediaType.equals("video", ignoreCase = true)
                is WorkflowInputConfig.Items -> c.itemType.equals("video", ignoreCase = true)
                else -> false
            }
            val picker = FramePickerModal.newInstance(
                title = field?.label.orEmpty(),
                galleryType = if (isVideo) GalleryType.Video else GalleryType.Photo,
                expectedResultType = if (isVideo) ExpectedResultType.Video else ExpectedResultType.Image,
            )
            picker.onSelectionChanged = { picked -> ChatSelectionFunction(this, 1).invoke(picked) }
            picker.show(parentFragmentManager, "FramePickerModalFragment")
        }

        // Clear button click: the input goes back to empty and its preview is dropped.
        binding!!.clearBtn.setOnClickListener {
            viewModelState.updateFormValue(getInputId(), SearchFilterValue.Empty, null)
        }
    }
}
