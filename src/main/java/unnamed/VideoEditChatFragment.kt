package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.FragmentVideoEditChatBinding
import kotlinx.coroutines.flow.update

/**
 * The video edit chat (VideoEditChatActivity's screen): the video playing over the videos made in
 * this chat, the edit model, its cost, references, and the instruction sent to make a new video.
 * Written from its handlers in the first commit (EditChatObserver, ReferenceEditorHandler,
 * EditChatFragmentLambda) over [VideoGenerationViewModel]. Arguments: the source use case and the
 * source video's uri ([ARG_SOURCE], [ARG_SOURCE_URI]).
 */
class VideoEditChatFragment : BaseFragment(), VideoEditModelSelectorFragment.Listener {

    val viewModel: VideoGenerationViewModel by viewModels()

    var binding: FragmentVideoEditChatBinding? = null
    var player: ExoPlayer? = null

    // The videos of the chat (EditChatObserver case 2); a tap selects one, unless it is still being
    // made (case 3).
    val listAdapter = CompositeAdapter(listOf(ChatVideoDelegate { item -> onVideoClicked(item) }))

    // The references and the add entry after them; a chip's close takes its reference off (case 4).
    val referenceAdapter = CompositeAdapter(
        listOf(
            ShotChipAdapterDelegate({}, { reference -> viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnReferenceRemoved(reference)) }, {}),
            GenericButtonAdapter { openReferencePicker() },
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            val source = BundleCompat.getParcelable(arguments, ARG_SOURCE, UseCaseView::class.java)
            viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnUiReady(source, arguments.getString(ARG_SOURCE_URI)?.let(Uri::parse)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVideoEditChatBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val player = ExoPlayer.Builder(requireContext()).build().also { this.player = it }
        binding.playerView.player = player
        binding.videosRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.videosRecyclerView.adapter = listAdapter
        binding.referenceList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.referenceList.adapter = referenceAdapter
        binding.promptInput.onTextChangedCallback = { text ->
            viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnPromptTextChanged(text))
        }
        binding.generateButton.setOnClickListener {
            viewModel.onEvent(VideoGenerationViewModel.UiEvent.GenerateVariation(binding.promptInput.promptText))
        }
        binding.titleText.setOnClickListener { viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnModelSelectorClicked) }
        binding.shareButton.setOnClickListener { viewModel.onEvent(VideoGenerationViewModel.UiEvent.ShareEventRequested) }

        val uiState = viewModel.uiState
        val owner = viewLifecycleOwner
        // The video on screen is reloaded only when it changes (ReferenceEditorHandler case 0).
        FlowObserver.observe(uiState, owner, { it.mainVideo }) { uri ->
            if (uri != null) {
                player.setMediaItem(MediaItem.fromUri(uri))
                player.prepare()
                player.play()
            }
        }
        FlowObserver.observe(uiState, owner, { it.carouselVideos }) { listAdapter.submitList(it) }
        FlowObserver.observe(uiState, owner, { it.referencesListItems }) { referenceAdapter.submitList(it) }
        FlowObserver.observe(uiState, owner, { it.generateButtonEnabled }) { binding.generateButton.isEnabled = it }
        FlowObserver.observe(uiState, owner, { it.showShareButton }) { binding.shareButton.isVisible = it }
        // Without credits the row is hidden (EditChatObserver case 1).
        FlowObserver.observe(uiState, owner, { it.userCredits }) { credits ->
            binding.creditsContainer.isVisible = credits != null
            if (credits != null) binding.creditsTv.text = credits.current.toString()
        }
        // Only auto models take references (ReferenceEditorHandler case 2).
        FlowObserver.observe(uiState, owner, { it.selectedModel }) { model ->
            if (model != null) {
                binding.titleText.text = model.name
                binding.referenceList.isVisible = model.isAuto
            }
        }
        FlowObserver.observe(uiState, owner, { it.optionsResume }) { items -> if (items != null) showOptions(items) }
        // A message is shown once, then cleared (ReferenceEditorHandler's last case).
        FlowObserver.observe(uiState, owner, { it.error }) { message ->
            if (message != null) {
                binding.rootLayout.showSnackbar(message)
                viewModel._uiState.update { it.copy(error = null) }
            }
        }
        FlowObserver.observe(uiState, owner, { it.showModelSelector }) { show -> if (show) openModelSelector() }
        FlowObserver.observe(uiState, owner, { it.showVideoSelector }) { show -> if (show) openVideoPicker() }
        FlowObserver.observe(uiState, owner, { it.showShareDialog }) { show -> if (show) openShareSheet() }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /** The model picked in the selector (VideoEditModelSelectorFragment's listener); the selector closes. */
    override fun updateSelectedModel(model: VideoEditModelItem) {
        viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnModelSelected(model))
        (childFragmentManager.findFragmentByTag(MODEL_SELECTOR_TAG) as? DialogFragment)?.dismiss()
    }

    private fun onVideoClicked(item: ImageGeneratedItem) {
        if (item.isLoading) {
            ColorResolver.showToast(requireActivity(), 1, getString(R.string.creation_in_progress))
        } else {
            viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnVideoSelected(item))
        }
    }

    /** The cost and resolution of the next video, one row each (EditChatFragmentLambda case 3). */
    private fun showOptions(items: List<GeneratorInfo>) {
        val container = binding?.referencesContainer ?: return
        container.removeAllViews()
        items.forEachIndexed { index, item ->
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.tti_resume_option_item_view, container, false)
            val iconView = row.findViewById<ImageView>(R.id.iconIv)
            row.findViewById<TextView>(R.id.titleTv).text = item.title
            if (item.icon != null) iconView.setImageResource(item.icon)
            iconView.isVisible = item.icon != null
            // Separators only between rows.
            row.findViewById<ImageView>(R.id.separatorIv).isVisible = index != 0
            container.addView(row)
        }
    }

    /** The edit models, the selected one marked (ReferenceEditorHandler case 1); the request is then cleared. */
    private fun openModelSelector() {
        val state = viewModel.uiState.value
        if (state.availableModels.isNotEmpty()) {
            VideoEditModelSelectorFragment().apply {
                arguments = bundleOf("arg_models" to ArrayList(state.availableModels.map { it.copy(isSelected = it.id == state.selectedModel?.id) }))
                listener = this@VideoEditChatFragment
            }.show(childFragmentManager, MODEL_SELECTOR_TAG)
        }
        viewModel._uiState.update { it.copy(showModelSelector = false) }
    }

    /** With no video to start from, one of the user's videos is picked (ReferenceEditorHandler case 7). */
    private fun openVideoPicker() {
        if (childFragmentManager.findFragmentByTag(VIDEO_PICKER_TAG) != null) return
        val picker = FramePickerModal.newInstance(getString(R.string.select_video), GalleryType.Video, ExpectedResultType.Video)
        picker.onSelectionChanged = { picked ->
            picked.firstOrNull()?.let { viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnVideoFromSelectorSelected(it)) }
        }
        picker.onDismissCallback = { viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnVideoSelectorDismissed) }
        picker.show(childFragmentManager, VIDEO_PICKER_TAG)
    }

    /** The add entry of the references: a picture of the user's as a reference. */
    private fun openReferencePicker() {
        val picker = FramePickerModal.newInstance(getString(R.string.add_images), GalleryType.Photo)
        picker.onSelectionChanged = { picked ->
            if (picked.isNotEmpty()) viewModel.onEvent(VideoGenerationViewModel.UiEvent.OnReferencesSelected(ArrayList(picked)))
        }
        picker.show(childFragmentManager, "FramePickerModalFragment")
    }

    /** The selected video shared (EditChatObserver case 0); the request is cleared either way. */
    private fun openShareSheet() {
        val metadata = viewModel.videoMetadata
        if (metadata != null && parentFragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
            val creationId = metadata.creationId ?: metadata.identifier?.toLongOrNull() ?: 0L
            ShareMediaSheet().apply {
                arguments = bundleOf(
                    "freepik:creation_id" to creationId,
                    "freepik:share_uri" to metadata.sourceUri,
                    "freepik:preview_uri" to metadata.preview,
                )
            }.show(parentFragmentManager, "ShareMediaBottomSheetDialogFragment")
        }
        viewModel._uiState.update { it.copy(showShareDialog = false) }
    }

    companion object {
        const val ARG_SOURCE = "freepik:source"
        const val ARG_SOURCE_URI = "freepik:source_uri"
        private const val MODEL_SELECTOR_TAG = "VideoEditModelSelectorFragment"
        private const val VIDEO_PICKER_TAG = "FramePickerModalFragment"
    }
}

/**
 * One video of the chat: its label (the original's), "Generating" while it is being made, checked
 * when it is the one shown. (The results adapter of the image generator, GeneratedImageAdapter,
 * is left out: its binding and image loader are declared nowhere.)
 */
private class ChatVideoDelegate(
    private val onClick: (ImageGeneratedItem) -> Unit,
) : DelegateAdapter<ImageGeneratedItem, RecyclerView.ViewHolder>(ImageGeneratedItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun bindViewHolder(model: ImageGeneratedItem, holder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val row = holder.itemView as CheckedTextView
        row.text = if (model.isLoading) row.context.getString(R.string.video_modifier_generating) else model.label ?: "${model.index + 1}"
        row.isChecked = model.isSelected
        row.setOnClickListener { onClick(model) }
    }
}
