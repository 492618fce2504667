/*
 * Shows one video's detail. An ExoPlayer plays the video in the preview area, a RecyclerView lists
 * the detail rows through a composite delegate adapter, and clicks and menu picks go either to the
 * view model or to videoState. onViewCreated wires the views, attaches the player, subscribes to
 * slices of the view-model state, then sends UiReady with the id from the arguments. Each change
 * of the video detaches the old listener and attaches a new one before loading the media.
 * restorePending marks a pause or playback error so that the next onResume reloads the media from
 * scratch.
 */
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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.FragmentVideoDetailBinding
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import unnamed.VideoDetailViewModel.VideoDetailAction

/**
 * Fragment that shows a single video result.
 */
class VideoDetailFragment : InjectableSupportFragment(), MenuItemSelectionListener {

    /**
     * Must be assigned before onViewCreated, which calls startPlayback. The fragment pauses it but
     * never releases it; releasePlayer only detaches the listener and the view.
     */
    lateinit var player: ExoPlayer
    /**
     * Also lateinit; used for the options dialog, related-video detail, author page and paywall.
     */
    lateinit var videoState: VideoDetailNavigator

    // Set when playback has to be restarted on the next resume
    private var restorePending = false

    private val viewModel by viewModels<VideoDetailViewModel>()
    private val adapter = CompositeAdapter.Builder().apply {
        // The rows CollectionDetailLoader builds: author, title, tags, section header, related videos.
        add(VideoAuthorDelegateAdapter(::onAuthorClicked))
        add(TitleViewAdapter())
        // Tag clicks do nothing.
        add(TagsGroupItemDelegateAdapter { })
        add(SectionSmallDelegateAdapter())
        add(ListDelegateAdapter(adapterListener = ::onItemSelected))
    }.build()

    /**
     * Kept so that releasePlayer can remove exactly the listener that startPlayback added.
     */
    private var playerListener: Player.Listener? = null

    /**
     * Lazy, and wired back to this fragment, so the menu's picks reach onMenuItemSelected(itemId).
     */
    private val menuProvider by lazy { ResourceDetailMenuProvider().also { it.hostMenuListener = this } }

    //region Lifecycle
    private var binding: FragmentVideoDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        // Held in a nullable field that onDestroyView clears, so no view tree outlives the view.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            setLayoutManager()
            dataListRv.adapter = this@VideoDetailFragment.adapter
            // The empty view's action loads the detail again.
            emptyView.actionButton.setOnClickListener { viewModel.onAction(VideoDetailAction.Retry()) }
        }

        // Attaches the player with no media yet; the videoView observer sets the media later.
        startPlayback()

        // Hidden until the visibility observer decides otherwise.
        binding!!.useVideoBtn.visibility = View.GONE
        // Without access the button offers the upgrade.
        binding!!.useVideoBtn.setOnClickListener { if (viewModel.state.value.showGoPremium) onUpgradeClicked() }
        // The toolbar menu is the stock detail menu; its picks come back to onMenuItemSelected.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuProvider.onCreateMenu(menu, menuInflater)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = menuProvider.onMenuItemSelected(menuItem)
        }, viewLifecycleOwner)

        subscribeToViewModels()

        val arguments = requireArguments()
        // API 33 and later use the typed lookup. Older versions cast the untyped result, so a
        // value of another type becomes null.
        val preview = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("freepik:videoPreview", ImageItem2::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("freepik:videoPreview") as? ImageItem2
        }
        val imageUrl = preview?.url
        // The thumbnail shows only when there is a URL; onRenderedFirstFrame hides it again.
        binding?.videoPreview?.thumbnailIv?.isVisible = !imageUrl.isNullOrEmpty()

        ImageRequestBuilder(binding!!.videoPreview.thumbnailIv).loadImage(imageUrl.orEmpty())

        // getInt gives 0 when the id is absent.
        viewModel.onAction(
            action = VideoDetailAction.UiReady(
                id = requireArguments().getInt("freepik:videoId")
            )
        )
    }

    private fun subscribeToViewModels() {
        val state = viewModel.state
        val started = Lifecycle.State.STARTED

        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.showSkeleton }, started, ::onSkeletonChanged)
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.data }, started) { items ->
            if (items != null) binding?.renderItems(items)
        }
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.error }, started) { error ->
            // An empty detail (no rows) also shows the empty view.
            onErrorVisibilityChanged(error != null)
            // The empty view needs both an error and no loaded rows. An error over loaded rows
            // shows only errorContainer.
            binding?.emptyView?.root?.isVisible = error != null && viewModel.state.value.data.isNullOrEmpty()
        }
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.showLoading }, started, ::showLoading)
        // The button shows when a tool can use the video; without access it offers the upgrade.
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.aiToolAccess != null || it.showGoPremium }, started, ::onUseVideoButtonVisibilityChanged)
        // Observed from CREATED rather than STARTED, so the label is set even before the view
        // starts. true gives the use-video label and false the premium call to action.
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { !it.showGoPremium }, Lifecycle.State.CREATED, ::onUseVideoButtonActionChanged)
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.videoView }, started, ::onTranscodeVideoMediaInfoChanged)
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.messageToUser }, started, ::handleMessage)
        FlowObserver.observeAtLeast(state, viewLifecycleOwner, { it.shareLink }, started) { link ->
            if (link != null) shareLink(link)
        }
    }

    /**
     * Releases first so a new listener never stacks on the old one. A null video leaves the
     * player detached from the view.
     */
    private fun onTranscodeVideoMediaInfoChanged(mediaInfo: VideoItem?) {
        releasePlayer()

        // The transcoded URI is preferred, then the first preview URL. When neither exists,
        // nothing is played.
        val uri = mediaInfo?.uri?.toString() ?: mediaInfo?.previews?.firstOrNull()?.url
        if (uri != null) {
            showLoading(true)
            startPlayback()

            // runOnUiThread runs the block at once when already on the main thread, and otherwise
            // posts it there.
            requireActivity().runOnUiThread {
                player.setMediaItem(MediaItem.fromUri(uri))
                player.prepare()
            }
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
        binding?.errorContainer?.isVisible = isErrorVisible
    }

    private fun onSkeletonChanged(showSkeleton: Boolean) {
        if (showSkeleton) {
            // The skeleton shows and animates; hideShimmer stops the animation and sets it to
            // GONE.
            binding!!.shimmerLayoutContainer.root.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        } else {
            hideShimmer()
        }
    }

    /** Shares the video's public link as text, through the system chooser. */
    private fun shareLink(link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_link_text, link))
        intent.type = "text/plain"
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun startPlayback() {
        // Loops the clip forever and starts as soon as it is prepared.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        // Each call makes a new listener and overwrites the field. Callers run releasePlayer
        // first, or the old listener stays on the player with no reference left to remove it.
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Ready clears the error and the loading indicator. Other states change
                    // nothing.
                    Player.STATE_READY -> {
                        binding?.errorContainer?.isVisible = false
                        showLoading(false)
                    }

                    else -> {}
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                showLoading(false)

                // When the view model is not loading, it is asked to transcode the current video.
                // While it is loading, the error container shows instead. With no video, only the
                // loading indicator is cleared.
                if (!viewModel.isLoading) {
                    viewModel.state.value.videoView?.let { videoView ->
                        viewModel.onAction(
                            action = VideoDetailAction.TranscodeVideo(videoView = videoView)
                        )
                    }
                } else {
                    binding?.errorContainer?.isVisible = true
                }

                // Marks the media for a full reload on the next resume.
                requireActivity().runOnUiThread { restorePending = true }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // Once a frame is drawn, the video covers the thumbnail.
                binding?.let { it.videoPreview.thumbnailIv.isVisible = false }
            }
        }

        player.addListener(playerListener!!)

        binding!!.videoPreview.playerView.player = player
    }

    private fun releasePlayer() {
        playerListener?.let { listener -> player.removeListener(listener) }
        playerListener = null
        // Detaches the view, so a later startPlayback reattaches cleanly.
        binding?.videoPreview?.playerView?.player = null
    }

    /** A message for the user (a string resource; 0 is none). */
    private fun handleMessage(messageRes: Int) {
        // Zero means no message.
        if (messageRes != 0) binding?.root?.showSnackbar(getString(messageRes))
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.download_item -> {
                // The download options sheet lists the loaded video's formats; nothing opens
                // before the detail has loaded.
                viewModel.currentVideo?.let { video ->
                    val id = video.videoView.videoId
                    // The sheet gets the video id, its formats, a preview item, the thumbnail and
                    // the license type.
                    videoState.showOptionsDialog(
                        id,
                        video.options,
                        ParcelableItem(id, video.previewView?.url.orEmpty()),
                        video.thumbnail,
                        video.licenseType,
                    )
                }

                // Counted as handled even when no video has loaded.
                return true
            }

            R.id.share_item -> {
                viewModel.onAction(VideoDetailAction.DoShare)

                return true
            }

            R.id.info_item -> {
                viewModel.onAction(VideoDetailAction.ShowInfo)

                return true
            }
        }

        // Unknown ids return false, so other menu handlers can take them.
        return false
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, so the player view is detached while it still exists.
        releasePlayer()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Only pauses; restorePending makes onResume rebuild the media instead of resuming.
        player.pause()
        requireActivity().runOnUiThread { restorePending = true }
    }

    override fun onResume() {
        // Restart playback that was interrupted while the fragment was paused
        if (restorePending && viewModel.state.value.videoView != null) {
            binding?.let {
                it.errorContainer.isVisible = false
                showLoading(true)

                // Clears the old listener before startPlayback adds a new one.
                releasePlayer()

                // The transcoded copy when there is one, else the first preview.
                val video = viewModel.state.value.videoView
                (video?.uri?.toString() ?: video?.previews?.firstOrNull()?.url)?.let { url ->
                    startPlayback()

                    requireActivity().runOnUiThread {
                        player.setMediaItem(MediaItem.fromUri(url))
                        player.prepare()
                    }
                }
            }

            restorePending = false
        }

        // super is called after the reload has been set up.
        super.onResume()
    }
    //endregion Lifecycle

    //region Views
    private fun FragmentVideoDetailBinding.renderItems(items: List<DelegateAdapterItem>) {
        adapter.addDataToList(items)
    }

    private fun FragmentVideoDetailBinding.setLayoutManager() {
        with(dataListRv) {
            // A vertical list, the LinearLayoutManager default.
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
        }
    }

    private fun hideShimmer() {
        binding!!.shimmerLayoutContainer.root.stopShimmer()
        binding!!.shimmerLayoutContainer.root.visibility = View.GONE
    }

    private fun showLoading(isLoading: Boolean) {
        binding!!.videoPreview.loadingView.isVisible = isLoading
    }
    //endregion Views

    //region Actions
    /** A related video opens its own detail page. */
    private fun onItemSelected(item: VideoRelatedItem) {
        // With no thumbnail link, an empty URL is passed and the next page hides its thumbnail.
        val preview = ImageItem2(id = item.videoId, url = item.thumbnailLink.firstOrNull()?.url.orEmpty())
        // The fragment's class name is passed as the source of the navigation.
        videoState.openVideoDetail(item.videoId, preview, javaClass.simpleName)
    }

    /** The author's name opens the author's page (videos tab). */
    private fun onAuthorClicked(author: AuthorView) {
        // The "video" argument is passed to openAuthorProfile with the author's id, name and
        // avatar.
        videoState.navigator.openAuthorProfile(requireContext(), author.id, author.name, author.avatar, "video")
    }

    private fun onUpgradeClicked() {
        // Reached only from the use-video button while showGoPremium is set.
        videoState.navigator.openPaywall(requireContext())
    }

    private fun onRelatedToggle() = Unit
    //endregion Actions
}
