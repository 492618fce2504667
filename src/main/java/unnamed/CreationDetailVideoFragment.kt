/*
 * Shows one community video creation: it plays the creation's video, lists its metadata badges,
 * and shows the prompt, the NSFW, error and empty states, and the creator header. In onViewCreated
 * each field of the view model's uiState is bound to one view, and the detail is loaded by sending
 * OnUiReady with the creation found in the activity view model. Playback runs on an injected
 * ExoPlayer through startPlayback. The flags playbackPrepared, resumePending and wasPlaying tie
 * startPlayback to the view and pause/resume lifecycle so the player is set up once per view and
 * rebuilt after a pause. Menu items and report results are routed to view-model actions or
 * dialogs.
 */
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
import androidx.media3.common.PlaybackException
import com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorDetailActivity
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment

internal class CreationDetailVideoFragment :
    Hilt_CreationDetailVideoFragment(),
    CreationTtiHost.Listener,
    MenuItemSelectionListener {

    private val viewModel: CreationDetailViewModel by viewModels()
    private val creationViewModel: CommunityCreationDetailActivityViewModel by activityViewModels()

    /**
     * Injected collaborators are lateinit, so they are only usable after injection has run.
     */
    @Inject lateinit var state: AppNavigator

    @Inject lateinit var eventsController: EventsController

    @Inject lateinit var resourcesManager: ResourceProvider

    /**
     * The player is injected and outlives this fragment's view, so every listener and player-view
     * link made here has to be undone by hand in onDestroyView and onPause.
     */
    @Inject lateinit var player: ExoPlayer

    /**
     * Holds the single listener attached to the player, so it can be removed before a new one is
     * added and the callbacks never fire twice.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Set in onPause from player.isPlaying; onResume only reads it on the branch that does not
     * rebuild playback.
     */
    private var wasPlaying = false
    // Set by CreationDetailPagerAdapter: closing the page finishes the host activity.
    var onClose: (() -> Unit)? = null
    /**
     * Set on every pause and cleared in onResume, where it makes playback be rebuilt instead of
     * simply resumed.
     */
    private var resumePending = false
    /**
     * True once startPlayback has run for the current view; it stops the videoUrl collector from
     * starting a second playback and is reset whenever the view or player link is torn down.
     */
    private var playbackPrepared = false

    private var _binding: FragmentCommunityCreationVideoDetailBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView; code that can run later (player
     * callbacks, showLoading) uses _binding with safe calls instead.
     */
    private val binding: FragmentCommunityCreationVideoDetailBinding get() = _binding!!

    private val adapter: CompositeAdapter = CompositeAdapter(
        SparseArray<Any>().apply {
            // Only view type 0 is registered: the metadata badges. A badge with references opens them.
            put(
                0,
                MetadataDelegateAdapter { badge ->
                    if (!badge.references.isNullOrEmpty()) {
                        // Null or empty references are ignored, so badges without references do
                        // nothing when clicked.
                        viewModel.onAction(CreationDetailViewModel.Action.OnImageReferencesClicked)
                    }
                },
            )
        },
    )

    override fun onOptionsShown() {}

    override fun onOptionsDismissed() {}

    override fun dismiss() {
        // Does nothing when the adapter has not set onClose.
        onClose?.invoke()
    }

    override fun showReportResult(report: ReportOption) {
        // The report's label is a resource id, resolved to text before it is tracked.
        val message = resourcesManager.getString(report.label)
        eventsController.trackReport(message)
        binding.root.showSnackbar(getString(R.string.report_sent))
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            // The dialog calls showReportResult with the chosen option, which tracks it and shows
            // a confirmation snackbar.
            R.id.report_item -> ReportDialogFragment { showReportResult(it) }.show(parentFragmentManager, "ReportDialogFragment")
            R.id.action_share_social -> viewModel.onAction(CreationDetailViewModel.Action.ShareEventRequested)
            R.id.delete_item -> viewModel.onAction(CreationDetailViewModel.Action.TryDeleteCreation)
            R.id.recreate_item -> viewModel.onAction(CreationDetailViewModel.Action.RecreateCreation)
            else -> return false
        }
        // True tells the caller the item was consumed; unknown ids return false above so others
        // can handle them.
        return true
    }

    fun startPlayback(binding: FragmentCommunityCreationVideoDetailBinding, videoUrl: String) {
        playbackPrepared = true
        setControlsVisible(false)

        // Stopping first drops any media still loaded in the shared player before the new item is
        // set.
        player.stop()
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)

        player.setMediaItem(MediaItem.fromUri(videoUrl))
        // Repeat-all loops the single item forever, and playWhenReady starts it as soon as prepare
        // finishes buffering.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        with(binding.playerView) {
            controllerAutoShow = false
            controllerHideOnTouch = true
            controllerShowTimeoutMs = 1500
        }

        // A listener from an earlier call is removed so only one is attached at a time.
        playerListener?.let { player.removeListener(it) }
        // Ready hides the spinner, the preview gives way once the video plays, and an error shows
        // the error view.
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) showLoading(false)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) _binding?.previewImageView?.isVisible = false
            }

            override fun onPlayerError(error: PlaybackException) {
                showLoading(false)
                _binding?.creationErrorView?.isVisible = true
            }
        }.also { player.addListener(it) }
        // The view is attached and listeners are registered before prepare, so the first state
        // changes are not missed.
        binding.playerView.player = player
        player.prepare()

        // Clearing the click listener first resets the button before it is set back to
        // non-fullscreen and given a new handler.
        binding.playerView.setFullscreenButtonClickListener(null)
        binding.playerView.setFullscreenButtonState(false)
        binding.playerView.setFullscreenButtonClickListener {
            // Full screen continues from the current position.
            val url = viewModel.state.value.videoUrl
            if (url != null) {
                startActivity(
                    android.content.Intent(requireContext(), com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity::class.java)
                        .putExtra(com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity.EXTRA_VIDEO_URL, url)
                        .putExtra(com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity.EXTRA_START_POSITION_MS, player.currentPosition),
                )
            }
        }
    }

    // Space between the top of the player and the rendered video, plus a small gap.
    fun computeVideoOffset(): Int {
        // Before the first frame is decoded the video size is 0 x 0, and the method returns 0 with
        // no gap.
        val videoSize = player.videoSize
        val vw = videoSize.width
        val vh = videoSize.height
        if (vw == 0 || vh == 0) return 0

        val playerWidth = binding.playerView.width
        val playerHeight = binding.playerView.height
        if (playerWidth == 0 || playerHeight == 0) return 0

        val videoRatio = vw.toFloat() / vh

        val renderWidth = playerWidth.toFloat()
        // Width is fixed to the player width and height is reduced only when the video is wider
        // than the player. A 1920x1080 video (ratio about 1.78) in a 1080x1920 player (ratio
        // 0.5625) renders 1080/1.78 = 607 px high, so offset = (1920 - 607) / 2 = 656 plus the
        // gap. A 1080x1920 video there is not wider, so renderHeight equals playerHeight and only
        // the gap is returned.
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
        // Any message that is not one of the two known keys is shown as it is.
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
        // While the state has an error the container is left as it is, so this call neither shows
        // nor hides it.
        if (viewModel.state.value.hasError) return
        _binding?.errorContainer?.setGoneIf(!isVisible)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommunityCreationVideoDetailBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Unhooks the player before dropping the binding, because the injected player can outlive
        // this view and still hold the old view and listener. Resetting playbackPrepared lets the
        // next view start playback again.
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        _binding?.playerView?.player = null
        playbackPrepared = false
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The playing state is saved before pausing, since pausing makes isPlaying false.
        wasPlaying = player.isPlaying
        resumePending = true
        if (player.isPlaying) player.pause()
        // The listener is removed while paused, so player errors or state changes do not reach the
        // views until onResume rebuilds playback.
        playerListener?.let { player.removeListener(it) }
        requireActivity().runOnUiThread { requireActivity().makeFullyTransparent() }
    }

    override fun onResume() {
        super.onResume()
        val videoUrl = viewModel.uiState.value.videoUrl
        // After any pause with a known URL, the whole player setup is rebuilt through
        // startPlayback. resumePending is cleared even when the view is gone, so a later resume
        // does not rebuild.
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
            // Playback is only forced on when the player is READY, not playing, and the state has
            // no error, so a loading or failed player is left alone.
            if (!videoUrl.isNullOrEmpty() && !player.isPlaying &&
                player.playbackState == Player.STATE_READY && !viewModel.state.value.hasError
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
        // Loading is collected with the default call; every other field below is collected at an
        // explicit lifecycle state.
        uiState.collectState(viewLifecycleOwner, { it.isLoading }) { isLoading ->
            showLoading(isLoading)
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.metadata }, Lifecycle.State.STARTED) { metadata ->
            adapter.addDataToList(metadata.orEmpty())
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { message ->
            message?.let(::showError)
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.isNsfw }, Lifecycle.State.STARTED) { isNsfw ->
            binding.nsfwContainer.isVisible = isNsfw
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.prompt }, Lifecycle.State.STARTED) { title ->
            binding.titleTv.text = title.orEmpty()
        }
        uiState.collectStateAt(viewLifecycleOwner, { !it.prompt.isNullOrBlank() }, Lifecycle.State.STARTED) { hasPrompt ->
            binding.promptBox.isVisible = hasPrompt
        }
        // Collected only while RESUMED and guarded by playbackPrepared, so a repeated URL does not
        // restart a player that is already set up. onResume may start playback first, and then
        // this collector skips it.
        uiState.collectStateAt(viewLifecycleOwner, { it.videoUrl }, Lifecycle.State.RESUMED) { videoUrl ->
            if (!videoUrl.isNullOrEmpty() && !playbackPrepared) {
                showLoading(true)
                startPlayback(binding, videoUrl)
            }
        }
        // Uses the same condition as the retry button below, but is collected from CREATED, so the
        // error view updates even while the fragment is stopped.
        uiState.collectStateAt(viewLifecycleOwner, { it.hasError && !it.isNsfw }, Lifecycle.State.CREATED) { isFailed ->
            binding.creationErrorView.isVisible = isFailed
        }
        // A null preview is passed through as null, and only non-null URLs are normalized.
        uiState.collectStateAt(viewLifecycleOwner, { it.preview }, Lifecycle.State.STARTED) { previewUrl ->
            ImageRequestBuilder(binding.previewImageView).loadImage(previewUrl?.let { normalizeImageUrl(it) })
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.videoTime }, Lifecycle.State.STARTED) { duration ->
            binding.videoTime.text = duration
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.videoTime != null }, Lifecycle.State.STARTED) { isTimeVisible ->
            binding.videoTimeContainer.isVisible = isTimeVisible
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.emptyView }, Lifecycle.State.STARTED) { empty ->
            binding.emptyView.isVisible = empty
        }
        uiState.collectStateAt(viewLifecycleOwner, { it.hasError && !it.isNsfw }, Lifecycle.State.STARTED) { isRetryVisible ->
            binding.retryBtn.isVisible = isRetryVisible
        }
        uiState.collectStateAt(viewLifecycleOwner, { !it.prompt.isNullOrBlank() }, Lifecycle.State.STARTED) { isCopyVisible ->
            binding.copyIv.isVisible = isCopyVisible
        }

        // Falls back to -1 when there are no arguments or the key is missing; findCreation is
        // called with that id either way.
        val creationId = arguments?.getLong(KEY_CREATION_ID, -1L) ?: -1L
        val selectedCreation = creationViewModel.findCreation(creationId)

        // Sends the selected creation to the view model, whose creation is then read right away to
        // build the header.
        viewModel.onAction(CreationDetailViewModel.Action.OnUiReady(selectedCreation))

        // The header is built once from this snapshot and is not collected, so later changes to
        // the creation do not update it.
        val creation = viewModel.creation
        val creatorUsername = creation?.ownerName
        val creatorAvatar = creation?.ownerAvatar

        // With no username the whole header is hidden. With a username the avatar is shown only
        // when its URL is present.
        if (creatorUsername.isNullOrEmpty()) {
            binding.communityHeaderContainer.isVisible = false
        } else {
            binding.communityHeaderContainer.isVisible = true

            if (creatorAvatar.isNullOrEmpty()) {
                binding.communityHeaderImage.isVisible = false
            } else {
                binding.communityHeaderImage.isVisible = true
                binding.communityHeaderImage.run {
                    ImageRequestBuilder(this).loadImage(normalizeImageUrl(creatorAvatar))
                }
            }

            binding.communityHeaderTitle.isVisible = true
            binding.communityHeaderTitle.text = creatorUsername

            // Avatar and name share one listener that opens the creator screen for this username.
            val creatorClickListener = View.OnClickListener {
                startActivity(CreatorDetailActivity.newIntent(requireContext(), creatorUsername))
            }
            binding.communityHeaderImage.setOnClickListener(creatorClickListener)
            binding.communityHeaderTitle.setOnClickListener(creatorClickListener)
        }
    }

    companion object {
        /**
         * Argument key read in onViewCreated to pick the creation from the activity view model.
         */
        private const val KEY_CREATION_ID = "freepik:creation_id"
    }
}
