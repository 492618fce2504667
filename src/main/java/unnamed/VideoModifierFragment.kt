package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.media3.datasource.cache.CacheDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoHistoryFragment
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/** The views of layout/video_modifier that [VideoModifierFragment] reads. */
class VideoModifierBinding(val root: ConstraintLayout) {
    val backButton: ImageView = root.findViewById(R.id.backButton)
    val historyButton: ImageView = root.findViewById(R.id.historyButton)
    val creditsTv: TextView = root.findViewById(R.id.creditsTv)
    val progressView: ProgressBar = root.findViewById(R.id.progressView)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyStateView: TextView = root.findViewById(R.id.emptyStateView)
    val previewContainer: ConstraintLayout = root.findViewById(R.id.previewContainer)
    val previewImage: ImageView = root.findViewById(R.id.previewImage)
    val durationText: TextView = root.findViewById(R.id.durationText)
    val removeAttachment: ImageView = root.findViewById(R.id.removeAttachment)
    val durationWarning: TextView = root.findViewById(R.id.durationWarning)
    val addReferenceButton: ImageView = root.findViewById(R.id.addReferenceButton)
    val promptField: EditText = root.findViewById(R.id.promptField)
    val clearButton: ImageView = root.findViewById(R.id.clearButton)
    val modelLabel: TextView = root.findViewById(R.id.modelLabel)
    val optionsLabel: TextView = root.findViewById(R.id.optionsLabel)
    val costLabel: TextView = root.findViewById(R.id.costLabel)
    val sendButton: MaterialButton = root.findViewById(R.id.sendButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): VideoModifierBinding =
            VideoModifierBinding(inflater.inflate(R.layout.video_modifier, parent, false) as ConstraintLayout)
    }
}

/**
 * The video modifier's chat (hosted by [VideoModifierActivity]): a video is attached (the one the
 * activity was opened on, or one picked with the add button), a prompt asks for a change, and each
 * turn adds the request, a generating row and then the result or a failure. Conversations are kept
 * and reopened from the history panel ([VideoHistoryFragment]). Its handlers are those of the first
 * commit's VideoModifierClickListener, ModifierClickListener, ChatEventHandler, EventObserver,
 * ModifierToggleAction and the fragment's cases of CallbackDispatcher and TaggedCallback.
 */
class VideoModifierFragment : BaseFragment() {

    @Inject
    lateinit var messageController: DialogNavigator

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    @Inject
    lateinit var videoPreloadManager: VideoPreloadManager

    var binding: VideoModifierBinding? = null
    val viewModel: VideoModifierViewModel by viewModels()

    /** The chat: the user's requests, generating rows, results (a tap on the mark opens the player) and failures. */
    val adapterLazy = lazy {
        AnimatedCompositeAdapter(SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>().apply {
            put(0, UserMessageDelegate().asDelegate())
            put(1, GeneratingMessageAdapter().asDelegate())
            put(2, ConversationVideoAdapter(cacheDataSourceFactory, videoPreloadManager) { url -> openFullScreenPlayer(url) }.asDelegate())
            put(3, ConversationFailureDelegate { item -> onFailureAction(item) }.asDelegate())
        })
    }

    /** The full-screen player in trim mode hands back the chosen range (CallbackDispatcher's case 22). */
    private val trimLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // -1 marks a missing extra; the trim applies only when start >= 0 and end > start.
            val start = data.getDoubleExtra("freepik:result_trim_start_seconds", -1.0)
            val end = data.getDoubleExtra("freepik:result_trim_end_seconds", -1.0)
            if (start >= 0.0 && end > start) viewModel.onAction(VideoModifierViewModel.ViewModelAction.ApplyTrim(start, end))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = VideoModifierBinding.inflate(inflater, container)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapterLazy.value

        b.backButton.setOnClickListener { requireActivity().finish() }
        b.historyButton.setOnClickListener { openHistory() }
        b.modelLabel.setOnClickListener { openModelPicker() }
        b.optionsLabel.setOnClickListener { openOptions() }
        b.addReferenceButton.setOnClickListener {
            // While a video is attached, adding another is refused with a message.
            if (viewModel.uiStateFlow.value.pendingLocalVideo != null) {
                messageController.showSheet(this, getString(R.string.video_modifier_locked_reference))
            } else {
                onAddReference()
            }
        }
        b.clearButton.setOnClickListener { b.promptField.text?.clear() }
        b.removeAttachment.setOnClickListener { viewModel.onAction(VideoModifierViewModel.ViewModelAction.ClearAttachment) }
        b.previewImage.setOnClickListener { openTrim() }
        b.sendButton.setOnClickListener { viewModel.onAction(VideoModifierViewModel.ViewModelAction.Send) }
        b.promptField.doAfterTextChanged { editable ->
            viewModel.onAction(VideoModifierViewModel.ViewModelAction.PromptChanged(editable?.toString().orEmpty()))
        }

        // The history panel's answer (TaggedCallback): a new edition, a deleted or a chosen conversation.
        parentFragmentManager.setFragmentResultListener(VideoHistoryFragment.RESULT_KEY, viewLifecycleOwner) { _, bundle ->
            val deleted = bundle.getString("deleted_conversation_id")
            val selected = bundle.getString("conversation_id")
            when {
                bundle.getBoolean("new_edition", false) -> viewModel.onAction(VideoModifierViewModel.ViewModelAction.NewConversation)
                deleted != null -> viewModel.onAction(VideoModifierViewModel.ViewModelAction.ConversationDeleted(deleted))
                selected != null -> viewModel.onAction(VideoModifierViewModel.ViewModelAction.LoadConversation(selected))
            }
        }

        observeState()
        viewModel.onAction(VideoModifierViewModel.ViewModelAction.UiReady)
        // The video the screen was opened on is attached once, on first creation.
        if (savedInstanceState == null) {
            arguments?.getString(VideoModifierActivity.EXTRA_URL)?.let { url ->
                // A picked creation keeps its ids, as with the add button, so that its url is used as it is.
                val picked = BundleCompat.getParcelable(requireArguments(), VideoModifierActivity.EXTRA_REFERENCE, ImageMetadata::class.java)
                viewModel.onAction(VideoModifierViewModel.ViewModelAction.AttachVideo(Uri.parse(url),
                    picked?.creationId ?: picked?.identifier?.toLongOrNull(), picked?.identifier))
            }
        }
    }

    private fun observeState() {
        val state = viewModel.uiStateFlow
        val owner = viewLifecycleOwner
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.messages }) { messages ->
            val b = binding ?: return@collectWhenStarted
            b.emptyStateView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
            adapterLazy.value.submitList(messages) {
                if (messages.isNotEmpty()) binding?.recyclerView?.scrollToPosition(messages.size - 1)
            }
        }
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.modelsLoading }) { loading ->
            binding?.progressView?.visibility = if (loading) View.VISIBLE else View.GONE
        }
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.findSelectedModel() to s.selectedResolution }) { (model, resolution) ->
            val b = binding ?: return@collectWhenStarted
            b.modelLabel.text = model?.name.orEmpty()
            b.optionsLabel.text = resolution.orEmpty()
            b.optionsLabel.visibility = if (model?.resolutions.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.creditsLeft }) { credits ->
            binding?.creditsTv?.text = credits?.toString().orEmpty()
        }
        // The attached video, sized by its aspect ratio once read (EventObserver's case 4).
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.pendingLocalVideo }) { uri ->
            val b = binding ?: return@collectWhenStarted
            if (uri == null) {
                b.previewContainer.visibility = View.GONE
            } else {
                Glide.with(b.previewImage).load(uri).placeholder(R.drawable.bg_skeleton_round_corners_big).into(b.previewImage)
                b.previewContainer.visibility = View.VISIBLE
            }
        }
        // The length that will be edited (ModifierToggleAction's case 2).
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.durationSeconds }) { duration ->
            val b = binding ?: return@collectWhenStarted
            if (duration != null) {
                b.durationText.text = getString(R.string.video_modifier_duration_value, VideoModifierCtvFragment.formatOneDecimal(duration))
                b.durationText.visibility = View.VISIBLE
            } else {
                b.durationText.visibility = View.GONE
            }
        }
        // Longer than the model allows: the warning with the limit (EventObserver's case 3).
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.isCostExceeded to s.findSelectedModel()?.maxDurationSeconds }) { (exceeded, max) ->
            val b = binding ?: return@collectWhenStarted
            if (exceeded && max != null) b.durationWarning.text = getString(R.string.video_modifier_duration_too_long, VideoModifierCtvFragment.formatOneDecimal(max))
            b.durationWarning.visibility = if (exceeded) View.VISIBLE else View.GONE
        }
        // The prompt as the view model holds it, written back only when it differs (EventObserver's case 6).
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.prompt }) { prompt ->
            val field = binding?.promptField ?: return@collectWhenStarted
            if (field.text?.toString() != prompt) {
                field.setText(prompt)
                field.setSelection(prompt.length)
            }
        }
        // Sending is dimmed to 0.4 while not allowed (ModifierToggleAction's case 0).
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.canSend }) { canSend ->
            val button = binding?.sendButton ?: return@collectWhenStarted
            button.isEnabled = canSend
            button.alpha = if (canSend) 1.0f else 0.4f
        }
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.cost }) { cost ->
            updateCostLabel(cost)
        }
        // A banner shows once, then is reported shown (ChatEventHandler's case 7).
        state.collectWhenStarted(owner, transform = { s: VideoModifierViewModel.UiState -> s.bannerMessage }) { message ->
            if (!message.isNullOrEmpty()) {
                messageController.showFragment(this, message)
                viewModel.onAction(VideoModifierViewModel.ViewModelAction.BannerShown)
            }
        }
    }

    /** The price of the next edit: hidden while unknown (ModifierToggleAction's case 1). */
    private fun updateCostLabel(cost: VideoModifierCost?) {
        val label = binding?.costLabel ?: return
        label.visibility = if (cost == null) View.GONE else View.VISIBLE
        label.text = when {
            cost == null -> ""
            cost.isUnlimited -> getString(R.string.video_modifier_cost_unlimited)
            else -> resources.getQuantityString(R.plurals.video_modifier_cost, cost.credits, cost.credits)
        }
    }

    /** Opens the history panel over the chat, once (VideoModifierClickListener's case 1). */
    fun openHistory() {
        val activity = activity as? VideoModifierActivity ?: return
        if (activity.supportFragmentManager.findFragmentByTag(VideoHistoryFragment.TAG) != null) return
        activity.binding.historyHost.visibility = View.VISIBLE
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.historyHost, VideoHistoryFragment(), VideoHistoryFragment.TAG)
            .commit()
    }

    /**
     * The model picker (ModifierClickListener's case 0): locked once the conversation has messages;
     * otherwise a list of the models with their longest video, as wide as its widest row.
     */
    fun openModelPicker() {
        val b = binding ?: return
        val state = viewModel.uiStateFlow.value
        if (state.messages.isNotEmpty()) {
            messageController.showSheet(this, getString(R.string.video_modifier_locked_model))
            return
        }
        hideKeyboard(b)
        val models = state.models
        if (models.isEmpty()) return
        val adapter = VideoModifierAdapter(requireContext(), models) { VideoModifierCtvFragment.formatOneDecimal(it) }
        val popup = ListPopupWindow(requireContext())
        popup.anchorView = b.modelLabel
        popup.isModal = true
        popup.setAdapter(adapter)
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val measureParent = android.widget.FrameLayout(requireContext())
        var width = b.modelLabel.width
        var row: View? = null
        for (i in 0 until adapter.count) {
            row = adapter.getView(i, row, measureParent).also { it.measure(spec, spec) }
            width = maxOf(width, row.measuredWidth)
        }
        // At most 90% of the screen's width.
        popup.width = minOf(width, (resources.displayMetrics.widthPixels * 0.9).toInt())
        popup.setOnItemClickListener { _, _, position, _ ->
            viewModel.onAction(VideoModifierViewModel.ViewModelAction.SelectModel(models[position].slug))
            popup.dismiss()
        }
        popup.show()
    }

    /** The selected model's resolutions in a popup (VideoModifierClickListener's case 0). */
    fun openOptions() {
        val b = binding ?: return
        hideKeyboard(b)
        val options = viewModel.uiStateFlow.value.findSelectedModel()?.resolutions.orEmpty()
        val popup = PopupMenu(requireContext(), b.optionsLabel)
        options.forEachIndexed { index, option -> popup.menu.add(0, index, index, option) }
        popup.setOnMenuItemClickListener { item ->
            viewModel.onAction(VideoModifierViewModel.ViewModelAction.SelectResolution(options[item.itemId]))
            true
        }
        popup.show()
    }

    /** Picks one video (a creation or one of the device's) to attach (ChatEventHandler's case 0). */
    fun onAddReference() {
        val sheet = FramePickerModal.newInstance(
            getString(R.string.video_modify_title),
            GalleryType.Video,
            expectedResultType = ExpectedResultType.Video,
            numSelections = 1,
            iconRes = R.drawable.ic_video_editor_clip,
            iconTint = R.color.mc_tool_video_mid,
            iconBg = R.color.mc_tool_video_transparent_bg,
        )
        sheet.onSelectionChanged = { items ->
            items.firstOrNull()?.let { metadata ->
                // Falls back to the identifier read as a number when no creation id is set.
                viewModel.onAction(VideoModifierViewModel.ViewModelAction.AttachVideo(metadata.sourceUri,
                    metadata.creationId ?: metadata.identifier?.toLongOrNull(), metadata.identifier))
            }
        }
        sheet.show(childFragmentManager, FramePickerModal::class.java.simpleName)
    }

    /** The attached video in the full-screen player's trim mode, limited to the model's longest video. */
    fun openTrim() {
        val state = viewModel.uiStateFlow.value
        val uri = state.pendingLocalVideo ?: return
        val intent = VideoPlayerFullScreenActivity.IntentBuilder.create(requireContext(), uri.toString())
        state.findSelectedModel()?.maxDurationSeconds?.let { intent.putExtra(VideoPlayerFullScreenActivity.EXTRA_MAX_TRIM_SECONDS, it) }
        trimLauncher.launch(intent)
    }

    fun openFullScreenPlayer(url: String) {
        startActivity(VideoPlayerFullScreenActivity.IntentBuilder.create(requireContext(), url))
    }

    /** A failure's button: the plans for a credit or plan error, else the turn again (ChatEventHandler's default case). */
    private fun onFailureAction(item: ChatItem.FailureItem) {
        when (item.action) {
            is ChatItem.FailureItem.FailureAction.CtaAction -> navigator.openSubscriptionsOrPaywall(requireContext(), childFragmentManager)
            is ChatItem.FailureItem.FailureAction.RetryAction -> viewModel.onAction(VideoModifierViewModel.ViewModelAction.Retry(item.itemId))
            null -> {}
        }
    }

    private fun hideKeyboard(b: VideoModifierBinding) {
        b.root.hideKeyboard(requireContext())
        b.promptField.clearFocus()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** One of the user's requests in the chat. */
    class UserMessageDelegate : DelegateAdapter<ChatItem.UserMessageItem, UserMessageDelegate.Holder>(ChatItem.UserMessageItem::class.java) {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val messageTv: TextView = view.findViewById(R.id.messageTv)
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_user, parent, false))

        override fun bindViewHolder(model: ChatItem.UserMessageItem, holder: Holder, payloads: List<DelegateAdapterItem.Payload>) {
            holder.messageTv.text = model.text
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun DelegateAdapter<*, *>.asDelegate() = this as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>
    }
}
