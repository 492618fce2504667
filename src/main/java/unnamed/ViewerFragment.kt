package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltarel.freepik.R

class ViewerFragment : HiltFragmentBaseSupport() {
    private var binding: ImagePreviewBinding? = null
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
        ImagePreviewBinding.inflate(inflater, container, false).also { binding = it }.root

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
            val isVideo = when (val c = field.config) {
                is InputConfig.Single -> c.value.equals("video", ignoreCase = true)
                is InputConfig.Multi -> c.value.equals("video", ignoreCase = true)
                else -> false
            }
            binding!!.promptTv.setText(if (isVideo) R.string.app_detail_select_your_video else R.string.app_detail_select_your_image)
            val description = field.description
            val mediaUrl = field.descriptionMedia?.url()
            val hasDescription = !description.isNullOrBlank()
            val hasMedia = !mediaUrl.isNullOrBlank()
            // A blank description such as "  " counts as absent. The info button shows only when
            // there is text or a media URL.
            if (!hasDescription && !hasMedia) {
                binding!!.infoIv.setVisibility(android.view.View.GONE)
                binding!!.infoIv.setOnClickListener(null)
            } else {
                binding!!.infoIv.setVisibility(android.view.View.VISIBLE)
                binding!!.infoIv.setOnClickListener(IndexedClickListener(field, description, mediaUrl, this, 1))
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
            MultiActionHandler(this, 27),
        )

        // Cover card click
        binding!!.coverCard.setOnClickListener(
            DispatchingClickListener(
                this,
                29
            )
        )

        // Clear button click
        binding!!.clearBtn.setOnClickListener(ClickDispatcher(this, 9))
    }
}
