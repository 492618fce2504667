package unnamed

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel
import com.daltarel.freepik.features.tti.presentation.ui.CreationTtiHost
import javax.inject.Inject

internal class CreationDetailVideoFragment :
    HiltFragment5(),
    CreationTtiHost.Listener,
    OptionsMenuListener {

    private val viewModel: CreationDetailViewModel by viewModels()
    private val creationViewModel: CommunityCreationDetailActivityViewModel by activityViewModels()

    @Inject lateinit var state: ScreenState3

    @Inject lateinit var eventsController: EventsController

    @Inject lateinit var resourcesManager: ResourceProvider

    @Inject lateinit var player: ExoPlayer

    private var playerListener: PlayerListener? = null
    private var wasPlaying = false
    // Set by CreationDetailPagerAdapter: closing the page finishes the host activity.
    var onClose: (() -> Unit)? = null
    private var resumePending = false
    private var playbackPrepared = false

    private var _binding: FragmentCommunityCreationVideoDetailBinding? = null
    /**
     * Throws once _binding is null, so code that can run after onDestroyView goes through _binding
     * instead.
     */
    private val binding: FragmentCommunityCreationVideoDetailBinding get() = _binding!!

    private val adapter: CompositeAdapter = CompositeAdapter(
        SparseArray<ItemDelegate>().apply {
            // Only view type 0 is registered, so every metadata item uses this delegate.
            put(
                0,
                ItemDelegate(
                    { item -> viewModel.onAction(CreationDetailViewModel.Action2.MetadataClickedAction(item)) },
                    { item -> item.id },
                ),
            )
        },
    )

    override fun onOptionsShown() {}

    override fun onOptionsDismissed() {}

    override fun dismiss() {
        viewModel.onAction(CreationDetailViewModel.Action2.RecreateCreationAction)
    }

    override fun showReportResult(report: DialogItem) {
        val message = resourcesManager.getString(report.messageResId())
        eventsController.showMessage(message)
        binding.root.showSnackbar(getString(R.string.report_sent))
    }

    /**
     * Returns true only for the ids handled here and false for the rest.
     */
    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.report_item -> state.showReportDialog(this)
            R.id.action_share_social -> viewModel.onAction(CreationDetailViewModel.Action2.ShareEventRequestedAction)
            R.id.delete_item -> viewModel.onAction(CreationDetailViewModel.Action2.TryDeleteCreationAction)
            R.id.recreate_item -> viewModel.onAction(CreationDetailViewModel.Action2.RecreateCreationAction)
            else -> return false
        }
        return true
    }

    fun startPlayback(binding: FragmentCommunityCreationVideoDetailBinding, videoUrl: String) {
        // Set first so the videoUrl observer does not start playback a second time for the same
        // view.
        playbackPrepared = true
        setControlsVisible(false)

        // Stops any earlier item before the new one is set, so a rebuild on resume starts from a
        // stopped player.
        player.stop()
        // A transparent shutter lets the views behind the player show until the first frame is
        // rendered.
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)

        player.setMediaItem(MediaItem.fromUri(videoUrl))
        // Loops the single item with no end.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        with(binding.playerView) {
            controllerAutoShow = false
            controllerHideOnTouch = true
            controllerShowTimeoutMs = 1500
        }

        // Drop the previous listener so only one PlayerListener is attached to the injected
        // player.
        playerListener?.let { player.removeListener(it) }
        playerListener = PlayerListener(this).also { player.addListener(it) }
        binding.playerView.player = player
        player.prepare()

        binding.playerView.setFullscreenButtonClickListener(null)
        // The button state is reset while no handler is attached; the handler set below is the one
        // left in place.
        binding.playerView.setFullscreenButtonState(false)
        binding.playerView.setFullscreenButtonClickListener {
            viewModel.onAction(CreationDetailViewModel.Action2.FullscreenRequestedAction)
        }
    }

    // Space between the top of the player and the rendered video, plus a small gap.
    fun computeVideoOffset(): Int {
        val videoSize = player.videoSize
        val vw = videoSize.width
        val vh = videoSize.height
        // Size stays zero until a video format is known; returning early also keeps the ratio from
        // dividing by zero.
        if (vw == 0 || vh == 0) return 0

        val playerWidth = binding.playerView.width
        val playerHeight = binding.playerView.height
        // Zero until the view has been laid out.
        if (playerWidth == 0 || playerHeight == 0) return 0

        val videoRatio = vw.toFloat() / vh

        val renderWidth = playerWidth.toFloat()
        // Letterbox check: a video wider than the view's aspect ratio is scaled to the full width
        // with bands above and below. Otherwise it fills the height and the offset is zero. For a
        // 1080x1920 view and a 1920x1080 video, 1.78 > 0.56, so renderHeight = 607 and offset =
        // (1920 - 607) / 2 = 656 before the gap.
        val renderHeight = if (videoRatio > (renderWidth / playerHeight)) {
            (renderWidth / videoRatio).toInt()
        } else {
            playerHeight
        }

        val gapSmall = resources.getDimension(R.dimen.gap_small).toInt()
        val offset = (playerHeight - renderHeight) / 2

        return offset + gapSmall
    }

    // Maps known error keys to localized messages.
    private fun showError(message: String) {
        // Any other message is shown as received.
        val localizedMessage = when (message) {
            "action_not_available_nsfw" -> getString(R.string.action_not_available_nsfw)
            "action_not_available" -> getString(R.string.action_not_available)
            else -> message
        }
        binding.root.showSnackbar(localizedMessage, anchorView = binding.emptyView)
    }

    fun showLoading(isLoading: Boolean) {
        // The binding is null once the view is destroyed.
        _binding?.loadingView?.setGoneIf(!isLoading)
    }

    fun setControlsVisible(isVisible: Boolean) {
        // Leaves the container unchanged while the creation is unavailable.
        if (viewModel.isUnavailable()) return
        _binding?.errorContainer?.setGoneIf(!isVisible)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommunityCreationVideoDetailBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        // Detach the view from the injected player before the binding is dropped. Resetting
        // playbackPrepared lets the next view start playback again.
        _binding?.playerView?.player = null
        playbackPrepared = false
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Captured before pausing, because isPlaying turns false once paused.
        wasPlaying = player.isPlaying
        // Makes the next onResume rebuild playback instead of only calling play().
        resumePending = true
        if (player.isPlaying) player.pause()
        // The listener stays detached while paused, and the rebuild in onResume attaches a new
        // one.
        playerListener?.let { player.removeListener(it) }
        requireActivity().runOnUiThread { requireActivity().makeFullyTransparent() }
    }

    override fun onResume() {
        super.onResume()
        val videoUrl = viewModel.uiState.value.videoUrl
        if (resumePending && !videoUrl.isNullOrEmpty()) {
            if (_binding != null) {
                setControlsVisible(false)
                showLoading(true)
                viewModel.uiState.value.videoUrl?.let { url ->
                    // Rebuild the player from scratch after a pause.
                    playerListener?.let { player.removeListener(it) }
                    playerListener = null
                    _binding?.playerView?.player = null
                    playbackPrepared = false
                    _binding?.let { startPlayback(it, url) }
                }
            }
            resumePending = false
        } else if (wasPlaying && !player.isPlaying) {
            player.play()
        }
        requireActivity().runOnUiThread { requireActivity().makeFullyTransparent() }

        // Restart a prepared player that is ready but not playing.
        if (playbackPrepared) {
            val videoUrl = viewModel.uiState.value.videoUrl
            if (!videoUrl.isNullOrEmpty() && !player.isPlaying &&
                player.playbackState == Player.STATE_READY && !viewModel.isUnavailable()
            ) {
                player.playWhenReady = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.metadataRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CreationDetailVideoFragment.adapter
        }

        val uiState = viewModel.uiState
        uiState.collectState(viewLifecycleOwner, { it.isLoading }) { isLoading ->
            showLoading(isLoading)
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.metadata }, Lifecycle.State.STARTED) { metadata ->
            adapter.submitList(metadata)
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.errorMessage }, Lifecycle.State.STARTED) { message ->
            message?.let(::showError)
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.isNsfw }, Lifecycle.State.STARTED) { isNsfw ->
            binding.nsfwContainer.isVisible = isNsfw
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.title }, Lifecycle.State.STARTED) { title ->
            binding.titleTv.text = title
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.hasPrompt }, Lifecycle.State.STARTED) { hasPrompt ->
            binding.promptBox.isVisible = hasPrompt
        }
        // Gated at RESUMED so playback starts only while the fragment is resumed. playbackPrepared
        // blocks a second start when the URL is emitted again.
        uiState.collectStateAt(viewLifecycleOwner, { it.videoUrl }, Lifecycle.State.RESUMED) { videoUrl ->
            if (!videoUrl.isNullOrEmpty() && !playbackPrepared) {
                showLoading(true)
                startPlayback(binding, videoUrl)
            }
        }
        // Gated at CREATED, unlike the others, so the error view also updates while the fragment
        // is stopped.
        uiState.collectStateAt(viewLifecycleOwner, { it.isGenerationFailed }, Lifecycle.State.CREATED) { isFailed ->
            binding.creationErrorView.isVisible = isFailed
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.previewUrl }, Lifecycle.State.STARTED) { previewUrl ->
            ImageRequestBuilder(binding.previewImageView).loadImage(previewUrl?.normalizeImageUrl())
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.videoDuration }, Lifecycle.State.STARTED) { duration ->
            binding.videoTime.text = duration
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.isVideoTimeVisible }, Lifecycle.State.STARTED) { isTimeVisible ->
            binding.videoTimeContainer.isVisible = isTimeVisible
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.emptyMessage }, Lifecycle.State.STARTED) { emptyMessage ->
            binding.emptyView.text = emptyMessage
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.isRetryVisible }, Lifecycle.State.STARTED) { isRetryVisible ->
            binding.retryBtn.isVisible = isRetryVisible
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.isCopyVisible }, Lifecycle.State.STARTED) { isCopyVisible ->
            binding.copyIv.isVisible = isCopyVisible
        }

        // -1 when the argument is missing or there are no arguments.
        val creationId = arguments?.getLong(KEY_CREATION_ID, -1L) ?: -1L
        val selectedCreation = creationViewModel.findCreation(creationId)

        // creation is read only after this dispatch.
        viewModel.onAction(CreationDetailViewModel.Action2.UiReadyAction(selectedCreation))

        val creation = viewModel.creation
        val creatorUsername = creation?.creatorUsername
        val creatorAvatar = creation?.creatorAvatar

        // The whole header is hidden when there is no username. When only the avatar is missing,
        // just the image is hidden.
        if (creatorUsername.isNullOrEmpty()) {
            binding.communityHeaderContainer.isVisible = false
        } else {
            binding.communityHeaderContainer.isVisible = true

            if (creatorAvatar.isNullOrEmpty()) {
                binding.communityHeaderImage.isVisible = false
            } else {
                binding.communityHeaderImage.isVisible = true
                binding.communityHeaderImage.run {
                    ImageRequestBuilder(this).loadImage(creatorAvatar.normalizeImageUrl())
                }
            }

            binding.communityHeaderTitle.isVisible = true
            binding.communityHeaderTitle.text = creatorUsername

            val creatorClickListener = View.OnClickListener {
                viewModel.onAction(CreationDetailViewModel.Action2.OpenCreatorProfileAction(creatorUsername))
            }
            binding.communityHeaderImage.setOnClickListener(creatorClickListener)
            binding.communityHeaderTitle.setOnClickListener(creatorClickListener)
        }
    }

    companion object {
        private const val KEY_CREATION_ID = "freepik:creation_id"
    }
}
