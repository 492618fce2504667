package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.databinding.FragmentVideoDetailBinding
import io.github.aakira.napier.Napier
import unnamed.VideoDetailViewModel.DetailAction

/**
 * Fragment that shows a single video result.
 */
class VideoDetailFragment : InjectableSupportFragment(), MenuItemSelectionListener {

    /**
     * Must be assigned before onViewCreated, because startPlayback reads it there and a lateinit
     * throws if unset.
     */
    lateinit var player: ExoPlayer
    lateinit var videoState: ActivityContextHolder

    // Set when playback has to be restarted on the next resume
    private var restorePending = false

    private val viewModel by viewModels<VideoDetailViewModel>()
    private val adapter = CompositeAdapter.Builder().apply {
        add(TitleViewAdapter())
        add(ItemDelegateAdapter(Premium::class.java))
        add(ClickDelegateAdapter(::onUpgradeClicked))
        add(EmptyDelegateAdapter())
        add(ToggleDelegateAdapter({ true }, ::onRelatedToggle))
        add(ListDelegateAdapter(adapterListener = ::onItemSelected))
    }.build()

    /**
     * Kept so releasePlayer removes exactly the listener startPlayback added. Each startPlayback
     * call replaces it.
     */
    private var playerListener: Player.Listener? = null

    private val menuProvider by lazy { ResourceDetailMenuProvider(requireContext(), this) }

    //region Lifecycle
    private var binding: FragmentVideoDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is non-null from onCreateView until onDestroyView sets it to null.
        with(binding!!) {
            setLayoutManager()
            dataListRv.adapter = this@VideoDetailFragment.adapter
        }

        // Attaches the player to the view with no media item yet. The media item is set later,
        // when the videoView state emits.
        startPlayback()

        // Hidden until the isUseVideoButtonVisible collector emits.
        binding!!.useVideoBtn.visibility = View.GONE
        requireActivity().addMenuProvider(menuProvider)

        subscribeToViewModels()

        val imageUrl = requireArguments().getParcelableCompat<ImageItem2>("freepik:videoPreview")
            ?.url
        // The thumbnail shows only for a non-empty URL. onRenderedFirstFrame hides it once video
        // is drawn.
        binding?.videoPreview?.thumbnailIv?.setShown(!imageUrl.isNullOrEmpty())

        ImageLoaderFacade.load(binding!!.videoPreview.thumbnailIv).into(
            url = imageUrl.orEmpty(),
        )

        // Bundle.getInt returns 0 when the key is absent, so a missing argument requests video 0.
        viewModel.onAction(
            action = DetailAction.UiReady(
                videoId = requireArguments().getInt("freepik:videoId")
            )
        )
    }

    private fun subscribeToViewModels() {
        val state = viewModel.state

        collectWhenStarted(
            state,
            viewLifecycleOwner,
            { it.detailState },
            ::onViewStateChanged
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { it.viewMessage?.asEvent() },
            Lifecycle.State.STARTED,
            ::handleMessage
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { it.events },
            Lifecycle.State.STARTED,
            ::onViewEvent
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { it.isUseVideoButtonVisible },
            Lifecycle.State.STARTED,
            ::onUseVideoButtonVisibilityChanged
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { it.isLoading },
            Lifecycle.State.STARTED,
            ::showLoading
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { it.isErrorVisible },
            Lifecycle.State.STARTED,
            ::onErrorVisibilityChanged
        )

        // Collected from CREATED rather than STARTED, so the button label also updates while the
        // fragment is stopped.
        collectMapped(
            state,
            viewLifecycleOwner,
            { it.useVideoButtonAction },
            Lifecycle.State.CREATED,
            ::onUseVideoButtonActionChanged
        )

        collectMapped(
            state,
            viewLifecycleOwner,
            { it.videoView },
            Lifecycle.State.STARTED,
            ::onTranscodeVideoMediaInfoChanged
        )
    }

    /**
     * Releases first so a new listener never stacks on the old one. A null mediaInfo leaves the
     * player detached from the view.
     */
    private fun onTranscodeVideoMediaInfoChanged(mediaInfo: MediaInfo?) {
        releasePlayer()

        mediaInfo?.let { restoreTranscoded ->
            showLoading(true)
            startPlayback()

            requireActivity().runOnUiThread(
                { player.setMediaItem(MediaItem.fromUri(restoreTranscoded.videoUri.toString())) }
            )
        }
    }

    private fun onUseVideoButtonActionChanged(shouldShowUseVideoButton: Boolean) {
        val buttonRes = if (shouldShowUseVideoButton) {
            R.string.use_video
        } else {
            R.string.marketing_go_premium_cta
        }

        binding!!.useVideoBtn.setText(buttonRes)
    }

    private fun onUseVideoButtonVisibilityChanged(isButtonVisible: Boolean) {
        binding?.useVideoBtn?.isVisible = isButtonVisible
    }

    private fun onErrorVisibilityChanged(isErrorVisible: Boolean) {
        binding?.errorContainer?.setHidden(!isErrorVisible)
    }

    private fun onViewStateChanged(detailState: DetailState) {
        when (detailState) {
            is DetailState.Error -> {
                hideShimmer()
            }

            is DetailState.Loading -> {
                binding!!.shimmerLayoutContainer.root.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
            }

            DetailState.Empty -> {
                binding!!.emptyView.root.isVisible = true
                hideShimmer()
            }

            DetailState.Premium -> {
                binding!!.emptyView.root.isVisible = true
                hideShimmer()
            }

            is DetailState.Content -> {
                binding!!.renderContent(detailState)
                hideShimmer()
            }
        }
    }

    private fun onViewEvent(detailEvent: DetailEvent) = when (detailEvent) {
        DetailEvent.EnableRelated -> {
            Napier.d { "Enabled global related click state" }
        }

        DetailEvent.DisableRelated -> {
            Napier.d { "Disabled global related click state" }
        }
    }

    /**
     * Each call adds a fresh listener. Callers run releasePlayer first, so only one listener stays
     * attached.
     */
    private fun startPlayback() {
        // Loops the clip indefinitely.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        binding?.errorContainer?.setHidden(true)
                        showLoading(false)
                    }

                    else -> {}
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                showLoading(false)

                // Not loading: this requests a transcode, and the new videoView emission rebuilds
                // playback. Already loading: the error is shown instead, so a failing transcode
                // does not retrigger itself.
                if (!viewModel.isLoading) {
                    viewModel.state.value.videoView?.let { videoView ->
                        viewModel.onAction(
                            action = DetailAction.TranscodeVideo(videoView = videoView)
                        )
                    }
                } else {
                    binding?.errorContainer?.setHidden(false)
                }

                // Makes the next onResume rebuild playback.
                requireActivity().runOnUiThread { restorePending = true }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // The callback can arrive after onDestroyView, when binding is null.
                binding?.let { it.videoPreview.thumbnailIv.setShown(false) }
            }
        }

        player.addListener(playerListener!!)

        binding!!.videoPreview.playerView.player = player
    }

    /**
     * Only detaches the listener and the view. The ExoPlayer instance itself is not released here.
     */
    private fun releasePlayer() {
        playerListener?.let { listener -> player.removeListener(listener) }
        playerListener = null
        binding?.videoPreview?.playerView?.player = null
    }

    private fun handleMessage(event: ViewMessageEvent?) {
        when (event) {
            is ViewMessageEvent.Share -> {}

            ViewMessageEvent.RetryAction -> viewModel.onAction(DetailAction.UiReady(0))
            null -> {}
        }
    }

    /**
     * Returns true only for the three handled items, so other ids fall through to other handlers.
     */
    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.download_item -> {
                videoState.download(
                    viewModel.videoId,
                    viewModel.videoFiles,
                    viewModel.downloadOption,
                    viewModel.downloadType,
                    viewModel.videoName
                )

                return true
            }

            R.id.share_item -> {
                viewModel.onAction(DetailAction.Share)

                return true
            }

            R.id.info_item -> {
                viewModel.onAction(DetailAction.ShowInfo)

                return true
            }
        }

        return false
    }

    override fun onDestroyView() {
        // Must run while binding is still set, so the PlayerView can drop its player reference.
        releasePlayer()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        player.pause()
        // Paused playback is rebuilt on resume rather than continued.
        requireActivity().runOnUiThread { restorePending = true }
    }

    override fun onResume() {
        // Restart playback that was interrupted while the fragment was paused
        if (restorePending && viewModel.state.value.videoView != null) {
            binding?.let {
                it.errorContainer.setHidden(true)
                showLoading(true)

                releasePlayer()

                viewModel.state.value.videoView?.videoUri?.let { uri ->
                    startPlayback()

                    val url = uri.toString()
                    requireActivity().runOnUiThread { player.setMediaItem(MediaItem.fromUri(url)) }
                }
            }

            restorePending = false
        }

        super.onResume()
    }
    //endregion Lifecycle

    //region Views
    private fun FragmentVideoDetailBinding.renderContent(state: DetailState.Content) {
        renderItems(state.items)

        // The related list is hidden while offline, even when items are present.
        dataListRv.isVisible = state.isInternetAvailable
    }

    private fun FragmentVideoDetailBinding.renderItems(items: List<Item?>) {
        adapter.submitList(items)
    }

    private fun FragmentVideoDetailBinding.setLayoutManager() {
        with(dataListRv) {
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
        }
    }

    private fun hideShimmer() {
        binding!!.shimmerLayoutContainer.root.c()
        binding!!.shimmerLayoutContainer.root.visibility = View.GONE
    }

    private fun showLoading(isLoading: Boolean) {
        binding!!.videoPreview.loadingView.setShown(isLoading)
    }
    //endregion Views

    //region Actions
    private fun onItemSelected(event: ListDelegateEvent) {
        when (event) {
            is ListDelegateEvent.ClickRelated -> {
                viewModel.onAction(
                    action = DetailAction.ClickRelated(info = event.info)
                )
            }
        }
    }

    private fun onUpgradeClicked() {
        viewModel.onAction(
            action = DetailAction.ClickPremium(showMessage = true)
        )
    }

    /**
     * Does nothing. The toggle adapter's first lambda always returns true.
     */
    private fun onRelatedToggle() = Unit
    //endregion Actions
}
