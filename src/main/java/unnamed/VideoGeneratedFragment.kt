/*
 * Shows a video generation job: a status panel while the job is queued, generating or failed, and
 * an ExoPlayer with its own controls once the video is ready. onCreateView builds the view binding
 * by hand. onViewCreated wires the buttons and subscribes to slices of the view model's UI state.
 * Those collectors drive showJob, showVideo, snackbars and one-shot sheets, clearing the one-shot
 * fields in the state after use. The binding and player live from view creation to onDestroyView,
 * and the pause, resume and stop callbacks keep playback in step with the lifecycle. The creation
 * id and submitting flag survive recreation through the saved state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import android.net.Uri
import kotlinx.coroutines.flow.update
import androidx.media3.common.MediaItem
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView
import com.daltarel.freepik.features.tti.presentation.ui.CreationTtiHost
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import kotlin.math.max

class VideoGeneratedFragment : Hilt_VideoGeneratedFragment(), CreationTtiHost.Listener {

    /**
     * These lateinit collaborators must be assigned before use; reading one while unset throws
     * UninitializedPropertyAccessException. videoGeneratedState supplies the fragment manager and
     * launcher for the share and paywall flows. eventsController and resourcesManager serve the
     * report callback.
     */
    lateinit var videoGeneratedState: BottomSheetNavigator
    lateinit var eventsController: EventsController
    lateinit var resourcesManager: ResourceProvider
    lateinit var mediaHelper: MediaDownloader
    lateinit var analyticsHelper: ShareHelper
    lateinit var navigationHelper: ResourceTagSaver
    lateinit var stateHolder: FragmentViewFactory

    /**
     * The owner chain resolves to this fragment itself, so the view model lives in the fragment's
     * own store. The lazy is unsynchronized and is first read when viewModel is accessed.
     */
    private val ownerSupplier: ViewModelOwnerSupplier = ViewModelOwnerSupplier(this)
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerSupplier(ownerSupplier))

    val viewModel: VideoGeneratedViewModel by viewModels({ owner.value })

    /**
     * Built once on first use and registered in onViewCreated against the view lifecycle.
     */
    val menuProvider: VideoGeneratedMenuProvider by lazy {
        VideoGeneratedMenuProvider(this)
    }
    /**
     * Set by onCreateView and cleared at the end of onDestroyView. Methods that use binding!!
     * throw NullPointerException outside that window, while showLoading, showVideo and showJob
     * quietly skip.
     */
    var binding: FragmentVideoGeneratedBinding? = null
    /**
     * Created by showVideo and released either in onDestroyView or when showVideo replaces it.
     * Null means no video is loaded.
     */
    var player: ExoPlayer? = null
    /**
     * Kept so the same listener object can be removed from the player before the player is
     * replaced.
     */
    internal var playerListener: Player.Listener? = null
    /**
     * Becomes true on the first STATE_READY callback and false again in onDestroyView.
     */
    var isPlayerReady: Boolean = false
    /**
     * Mirrors the player's onIsPlayingChanged callback.
     */
    var isPlaying: Boolean = false
    /**
     * Set true in showVideo right after prepare() is called.
     */
    var isPlayerPrepared: Boolean = false
    /**
     * Records whether playWhenReady was on when onPause ran; onResume consumes it.
     */
    private var resumePlayback: Boolean = false

    // Both the sheet base and the options-menu listener declare dismiss(): the sheet's one closes it.
    override fun dismiss() = super<Hilt_VideoGeneratedFragment>.dismiss()

    /**
     * Toggles the loading spinner, and does nothing when the view is gone.
     */
    fun showLoading(isLoading: Boolean) {
        binding?.let {
            val progressBar = it.loadingPb
            progressBar.isVisible = isLoading
        }
    }

    /**
     * Shows only the largest non-zero unit, rounded down, with its plural string. A zero or
     * negative estimate hides both the title and the value. Needs a live binding.
     */
    fun updateEstimatedTime(seconds: Long) {
        val viewBinding = binding!!

        if (seconds <= 0) {
            (viewBinding.processStatus.timeTitleTv).isVisible = false
            (viewBinding.processStatus.timeTv).isVisible = false
        } else {
            (viewBinding.processStatus.timeTitleTv).isVisible = true
            (viewBinding.processStatus.timeTv).isVisible = true

            (viewBinding.processStatus.timeTitleTv).text =
                getString(R.string.estimated_time)

            val timeText: String = if (seconds <= 0) {
                ""
            } else {
                // Example: 3725 s gives seg 5, min 2, hours 1 and days 0, so the text is the hours
                // plural for 1. 90061 s gives days 1 and shows only that.
                val seg: Long = seconds % 60
                val min: Long = (seconds / 60) % 60
                val hours: Long = (seconds / (60 * 60)) % 24
                val days: Long = seconds / (24 * 60 * 60)
                when {
                    // getQuantityString picks the plural form from the Int count and fills the
                    // format with the Long value.
                    days > 0 -> resources.getQuantityString(R.plurals.days_count, days.toInt(), days)
                    hours > 0 -> resources.getQuantityString(R.plurals.hours_count, hours.toInt(), hours)
                    min > 0 -> resources.getQuantityString(R.plurals.minutes_count, min.toInt(), min)
                    else -> resources.getQuantityString(R.plurals.seconds_count, seg.toInt(), seg)
                }
            }
            (viewBinding.processStatus.timeTv).text = timeText
        }
    }

    /**
     * Refreshes the time labels and the slider from the player. Does nothing without a player, but
     * needs a live binding once a player exists.
     */
    fun updatePlaybackProgress() {
        player?.let { activePlayer: Player ->
            val currentPosition: Long = max(0L, activePlayer.currentPosition)
            // ExoPlayer reports an unknown duration as a negative value, so the duration is
            // floored at 1 ms before formatting.
            val duration: Long = max(1L, activePlayer.duration)

            val viewBinding = binding!!
            viewBinding.currentTimeTv.text = formatTime(currentPosition)
            viewBinding.totalTimeTv.text = formatTime(duration)

            // The slider works in whole seconds, matching the valueTo set on STATE_READY; for
            // example, 12_750 ms gives 12f.
            val progress: Float = (currentPosition / 1000).toFloat()
            viewBinding.videoProgressSlider.value = progress
        }
    }

    /**
     * Logs the report under its localized title, then confirms it with a snackbar on the root.
     * Needs a live binding.
     */
    override fun showReportResult(report: ReportOption) {
        eventsController.trackReport(resourcesManager.getString(report.titleRes()))

        val viewBinding = binding!!
        (viewBinding.root as ConstraintLayout).showSnackbar(
            text = getString(R.string.report_sent),
        )
    }

    /**
     * Binds the layout by hand, looking up each required view in a fixed order. id (main layout)
     * or statusId (the processStatus include) holds the id being looked up, so the thrown
     * NullPointerException names the first missing view. The binding is stored only when every
     * lookup succeeds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_generated, container, false)
        var id = R.id.controlsContainer
        val controlsContainer = ViewBindingUtils.findChildView(R.id.controlsContainer, view) as MaterialCardView?
        if (controlsContainer != null) {
            id = R.id.currentTimeTv
            val currentTimeTv = ViewBindingUtils.findChildView(R.id.currentTimeTv, view) as TextView?
            if (currentTimeTv != null) {
                id = R.id.forward15Button
                val forward15Button = ViewBindingUtils.findChildView(R.id.forward15Button, view) as ImageButton?
                if (forward15Button != null) {
                    id = R.id.loadingPb
                    val loadingPb = ViewBindingUtils.findChildView(R.id.loadingPb, view) as CircularProgressIndicator?
                    if (loadingPb != null) {
                        id = R.id.playPauseButton
                        val playPauseButton = ViewBindingUtils.findChildView(R.id.playPauseButton, view) as ImageButton?
                        if (playPauseButton != null) {
                            id = R.id.playerView
                            val playerView = ViewBindingUtils.findChildView(R.id.playerView, view) as PlayerView?
                            if (playerView != null) {
                                id = R.id.processStatus
                                // The processStatus include is searched first; its children are
                                // then looked up inside it rather than in the whole layout.
                                val processStatus: View? = ViewBindingUtils.findChildView(R.id.processStatus, view)
                                if (processStatus != null) {
                                    var statusId = R.id.confirmButton
                                    val confirmButton =
                                        ViewBindingUtils.findChildView(R.id.confirmButton, processStatus) as MaterialButton?
                                    if (confirmButton != null) {
                                        statusId = R.id.infoTv
                                        val infoTv = ViewBindingUtils.findChildView(R.id.infoTv, processStatus) as TextView?
                                        if (infoTv != null) {
                                            statusId = R.id.notificationBannerButton
                                            val notificationBannerButton = ViewBindingUtils.findChildView(
                                                R.id.notificationBannerButton, processStatus
                                            ) as TextView?
                                            if (notificationBannerButton != null) {
                                                statusId = R.id.notificationBannerContainer
                                                val notificationBannerContainer = ViewBindingUtils.findChildView(
                                                    R.id.notificationBannerContainer, processStatus
                                                ) as LinearLayout?
                                                if (notificationBannerContainer != null) {
                                                    statusId = R.id.notificationBannerDescriptionTv
                                                    // notificationBannerDescriptionTv must exist but is
                                                    // not passed to the status binding.
                                                    if (ViewBindingUtils.findChildView(
                                                            R.id.notificationBannerDescriptionTv, processStatus
                                                        ) as TextView? != null
                                                    ) {
                                                        statusId = R.id.orbitalLoader
                                                        val orbitalLoader = ViewBindingUtils.findChildView(
                                                            R.id.orbitalLoader, processStatus
                                                        ) as OrbitalLoaderView?
                                                        if (orbitalLoader != null) {
                                                            statusId = R.id.statusTv
                                                            val statusTv = ViewBindingUtils.findChildView(
                                                                R.id.statusTv, processStatus
                                                            ) as TextView?
                                                            if (statusTv != null) {
                                                                statusId = R.id.timeTitleTv
                                                                val timeTitleTv = ViewBindingUtils.findChildView(
                                                                    R.id.timeTitleTv, processStatus
                                                                ) as TextView?
                                                                if (timeTitleTv != null) {
                                                                    statusId = R.id.timeTv
                                                                    val timeTv = ViewBindingUtils.findChildView(
                                                                        R.id.timeTv, processStatus
                                                                    ) as TextView?
                                                                    if (timeTv != null) {
                                                                        statusId = R.id.videoBlur
                                                                        val videoBlur = ViewBindingUtils.findChildView(
                                                                            R.id.videoBlur, processStatus
                                                                        ) as ImageView?
                                                                        if (videoBlur != null) {
                                                                            statusId = R.id.videoBlurScrim
                                                                            val videoBlurScrim: View? =
                                                                                ViewBindingUtils.findChildView(
                                                                                    R.id.videoBlurScrim, processStatus
                                                                                )
                                                                            if (videoBlurScrim != null) {
                                                                                // Casting the include's root to ConstraintLayout
                                                                                // throws ClassCastException if that root has another
                                                                                // type.
                                                                                val statusBinding =
                                                                                    VideoProcessStatusBinding(
                                                                                        processStatus as ConstraintLayout,
                                                                                        confirmButton, infoTv,
                                                                                        notificationBannerButton,
                                                                                        notificationBannerContainer,
                                                                                        orbitalLoader, statusTv,
                                                                                        timeTitleTv, timeTv, videoBlur,
                                                                                        videoBlurScrim
                                                                                    )
                                                                                // Back to the main layout: id now tracks the
                                                                                // remaining top-level views.
                                                                                id = R.id.rewind15Button
                                                                                val rewind15Button =
                                                                                    ViewBindingUtils.findChildView(
                                                                                        R.id.rewind15Button, view
                                                                                    ) as ImageButton?
                                                                                if (rewind15Button != null) {
                                                                                    id = R.id.totalTimeTv
                                                                                    val totalTimeTv =
                                                                                        ViewBindingUtils.findChildView(
                                                                                            R.id.totalTimeTv, view
                                                                                        ) as TextView?
                                                                                    if (totalTimeTv != null) {
                                                                                        id = R.id.videoProgressSlider
                                                                                        val videoProgressSlider =
                                                                                            ViewBindingUtils.findChildView(
                                                                                                R.id.videoProgressSlider,
                                                                                                view
                                                                                            ) as Slider?
                                                                                        if (videoProgressSlider != null) {
                                                                                            // The layout root must be a ConstraintLayout for the
                                                                                            // cast to succeed.
                                                                                            val root = view as ConstraintLayout
                                                                                            binding =
                                                                                                FragmentVideoGeneratedBinding(
                                                                                                    root,
                                                                                                    controlsContainer,
                                                                                                    currentTimeTv,
                                                                                                    forward15Button,
                                                                                                    loadingPb,
                                                                                                    playPauseButton,
                                                                                                    playerView,
                                                                                                    statusBinding,
                                                                                                    rewind15Button,
                                                                                                    totalTimeTv,
                                                                                                    videoProgressSlider
                                                                                                )
                                                                                            return root
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached only when rewind15Button, totalTimeTv or
                                                                                // videoProgressSlider is missing; id holds the
                                                                                // missing one.
                                                                                throw NullPointerException(
                                                                                    "Missing required view with ID: " +
                                                                                        view.resources.getResourceName(id)
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when a child of processStatus is missing; for
                                    // example, a missing infoTv leaves statusId at R.id.infoTv.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            processStatus.resources.getResourceName(statusId)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a top-level view, up to and including processStatus, is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The player is released and dropped before super.onDestroyView, and binding is cleared only
     * after super returns. Resetting isPlayerReady makes a recreated view start as not ready.
     */
    override fun onDestroyView() {
        isPlayerReady = false
        player?.release()
        playerListener?.let {
            player?.removeListener(it)
        }
        player = null
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // playWhenReady is recorded rather than isPlaying, so a video still buffering when paused
        // also restarts on resume.
        resumePlayback = player?.playWhenReady == true
        player?.pause()
    }

    /**
     * Playback restarts only if the player had playWhenReady set when paused. A null player is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (resumePlayback) {
            // Cleared before play so a later resume without a new pause does not restart playback.
            resumePlayback = false
            player?.play()
        }
    }

    /**
     * Both values are read back in onViewCreated and passed to the view model with UiReady.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("freepik:state_creation_id", viewModel.uiStateFlow.value.creationId)
        outState.putBoolean("freepik:state_submitting", viewModel.uiStateFlow.value.submissionStarted)
    }

    /**
     * Pauses again without touching resumePlayback, so the value saved in onPause still decides
     * what onResume does.
     */
    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * Wires the status buttons and the menu and subscribes to the UI state. Only then does it tell
     * the view model the UI is ready, passing the arguments and any restored state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.processStatus.confirmButton)
            .setOnClickListener {
                // The job goes on without the screen: leave it.
                viewModel.onEvent(VideoGeneratedViewModel.VideoGeneratedEvent.ConfirmRequested)
                requireActivity().finish()
            }
        (binding!!.processStatus.infoTv)
            .setOnClickListener { viewModel.onEvent(VideoGeneratedViewModel.VideoGeneratedEvent.CancelRequested) }

        // The menu is shown while the view is at least RESUMED and is removed when the view
        // lifecycle is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val events = viewModel.uiStateFlow
        val owner = viewLifecycleOwner

        // Every collector is tied to viewLifecycleOwner and runs only while the view is at least
        // STARTED. Each listens to the one slice of state chosen by its selector.
        val started = Lifecycle.State.STARTED
        // The finished video: the placeholder panel goes, the player plays it in a loop-free run.
        FlowObserver.observeAtLeast(events, owner, { s: VideoGeneratedViewModel.UiState -> s.video }, started) { video ->
            if (video != null) showVideo(video.url)
        }
        // A message (e.g. a failed request) shows as a snackbar.
        FlowObserver.observeAtLeast(events, owner, { s: VideoGeneratedViewModel.UiState -> s.message }, started) { message ->
            if (message != null) binding!!.root.showSnackbar(message)
        }
        // The job panel: queued / generating show the loader and the estimate; done hides it.
        FlowObserver.observeAtLeast(events, owner, { s: VideoGeneratedViewModel.UiState -> s.job }, started) { job ->
            if (job != null) showJob(job)
        }
        // The error sheet is shown once, then cleared from the state.
        FlowObserver.observeAtLeast(events, owner, { s: VideoGeneratedViewModel.UiState -> s.errorBottomSheet }, started) { sheet ->
            if (sheet != null) {
                GenerationErrorFragment().apply {
                    arguments = Bundle().apply {
                        putInt("freepik:icon_res", sheet.iconRes)
                        putInt("freepik:title_res", sheet.titleRes)
                        putString("freepik:message", sheet.message)
                        putInt("freepik:cta_text_res", sheet.buttonTextRes)
                    }
                    // The button: ChangeModel goes back to the generator's options, OpenPaywall opens
                    // the subscriptions or the paywall; the other actions only close the sheet.
                    eventHandler = {
                        when (sheet.action) {
                            ErrorBottomSheet.Action.ChangeModel -> requireActivity().finish()
                            ErrorBottomSheet.Action.OpenPaywall -> videoGeneratedState.run { fragmentLauncher.openSubscriptionsOrPaywall(context, fragmentManager) }
                            else -> Unit
                        }
                    }
                }.show(parentFragmentManager, "GenerationErrorBottomFragment")
                // Clearing the field in the state keeps the sheet from being shown again for the
                // same error.
                viewModel.uiState.update { it.copy(errorBottomSheet = null) }
            }
        }
        // A ban shows its message once (no banned-user sheet exists in the tree), then is cleared.
        FlowObserver.observeAtLeast(events, owner, { s: VideoGeneratedViewModel.UiState -> s.banError }, started) { ban ->
            if (ban != null) {
                // An empty message falls back to the reason, and a null reason to an empty string.
                binding!!.root.showSnackbar(ban.message.ifEmpty { ban.reason.orEmpty() })
                viewModel.uiState.update { it.copy(banError = null) }
            }
        }
        // Share: the share sheet for the generated video (not stacked twice), then the request is cleared.
        FlowObserver.observeAtLeast(events, owner, { s: VideoGeneratedViewModel.UiState -> s.showShareDialog }, started) { show ->
            if (show) {
                // The video comes from the current state value, not from the collected flag.
                val video = viewModel.uiStateFlow.value.video
                val fragmentManager = videoGeneratedState.fragmentManager
                if (video != null && fragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                    ShareMediaSheet().apply {
                        arguments = Bundle().apply {
                            // The same video URI serves as both the shared file and the preview.
                            putLong("freepik:creation_id", video.id)
                            putParcelable("freepik:share_uri", Uri.parse(video.uri))
                            putParcelable("freepik:preview_uri", Uri.parse(video.uri))
                        }
                    }.show(fragmentManager, "ShareMediaBottomSheetDialogFragment")
                }
                // The request is cleared even when no sheet was shown, so a share requested before
                // a video exists is dropped, not kept.
                viewModel.uiState.update { it.copy(showShareDialog = false) }
            }
        }

        val viewModel: VideoGeneratedViewModel = this.viewModel
        // A saved id of 0 means there is no creation to restore; getLong also returns 0 when the
        // key is absent.
        viewModel.onEvent(
            VideoGeneratedViewModel.VideoGeneratedEvent.UiReady(
                creation = getArguments(),
                creationId = savedInstanceState?.getLong("freepik:state_creation_id")?.takeIf { it != 0L },
                isSubmitting = savedInstanceState?.getBoolean("freepik:state_submitting") == true
            )
        )
    }

    /**
     * The finished video replaces the status panel: the player and its controls show and the
     * video plays once prepared (play/pause, 15 s back/forward, the slider seeks).
     */
    fun showVideo(url: String) {
        // Does nothing without a view.
        val b = binding ?: return
        b.processStatus.root.isVisible = false
        b.playerView.isVisible = true
        b.controlsContainer.isVisible = true
        showLoading(true)
        // The previous listener and player are dropped first, so a second video emission does not
        // leave an old player running.
        playerListener?.let { player?.removeListener(it) }
        player?.release()
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        b.playerView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        // With playWhenReady on, playback starts by itself once the player is ready after
        // prepare().
        exoPlayer.playWhenReady = true
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    isPlayerReady = true
                    showLoading(false)
                    // valueTo is the duration in whole seconds, at least 1. For example, 8_400 ms
                    // gives 8f, and an unknown (negative) duration gives 1f.
                    binding?.videoProgressSlider?.valueTo = max(1f, (exoPlayer.duration / 1000).toFloat())
                    updatePlaybackProgress()
                }
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                // The play/pause button's selected state follows actual playback, including pauses
                // from the lifecycle callbacks.
                isPlaying = playing
                binding?.playPauseButton?.isSelected = playing
            }
        }
        playerListener = listener
        exoPlayer.addListener(listener)
        // The listener is added before prepare() so the READY transition is not missed.
        exoPlayer.prepare()
        isPlayerPrepared = true
        b.playPauseButton.setOnClickListener { player?.let { if (it.isPlaying) it.pause() else it.play() } }
        // Rewind stops at the start; for example, from 9_000 ms it seeks to 0.
        b.rewind15Button.setOnClickListener { player?.let { it.seekTo(max(0L, it.currentPosition - 15_000L)) } }
        b.forward15Button.setOnClickListener { player?.let { it.seekTo(it.currentPosition + 15_000L) } }
        b.videoProgressSlider.addOnChangeListener { _, value, fromUser ->
            // Only user drags seek; the position text follows (seconds to milliseconds).
            if (fromUser) {
                // Slider values are in seconds, so 12.5 seeks to 12_500 ms.
                player?.seekTo((value * 1000f).toLong())
                binding?.currentTimeTv?.text = formatTime((value * 1000f).toLong())
            }
        }
    }

    /**
     * The status panel for a job: queued and generating show the loader and the estimate (the
     * thumbnail blurred behind, when there is one); completed hides the panel; failed says so.
     */
    fun showJob(job: VideoGeneratedViewModel.VideoJobItem) {
        val b = binding ?: return
        val status = b.processStatus
        // Only COMPLETED hides the panel; every other status keeps it on screen.
        status.root.isVisible = job.status != VideoGeneratedViewModel.JobStatus.COMPLETED
        val hasThumbnail = job.thumbnailUri != null
        // A thumbnail, when present, is loaded blurred into videoBlur, and the scrim shows only
        // alongside it.
        if (hasThumbnail) ImageRequestBuilder(status.videoBlur).setBlur(25, 3).loadImage(job.thumbnailUri.toString())
        status.videoBlurScrim.isVisible = hasThumbnail
        when (job.status) {
            VideoGeneratedViewModel.JobStatus.QUEUED, VideoGeneratedViewModel.JobStatus.GENERATING -> {
                // The estimate shown depends on the stage: queuedEstimate while queued,
                // generatingEstimate while generating.
                val queued = job.status == VideoGeneratedViewModel.JobStatus.QUEUED
                status.statusTv.text = getString(if (queued) R.string.video_generation_queued else R.string.video_generation_generating)
                status.orbitalLoader.isVisible = true
                status.confirmButton.isEnabled = true
                status.infoTv.isVisible = true
                updateEstimatedTime(if (queued) job.queuedEstimate else job.generatingEstimate)
            }
            // A failed job keeps the panel but drops the loader, the info link and the time.
            VideoGeneratedViewModel.JobStatus.FAILED -> {
                status.statusTv.text = getString(R.string.video_generation_failed)
                status.orbitalLoader.isVisible = false
                status.infoTv.isVisible = false
                updateEstimatedTime(0)
            }
            else -> {
                status.orbitalLoader.isVisible = true
                updateEstimatedTime(0)
            }
        }
    }

    companion object {

        /**
         * Formats time as zero-padded minutes and seconds, rounding down. Minutes are not wrapped
         * into hours, so 3_725_000 ms gives "62:05" and 65_400 ms gives "01:05". Negative input
         * gives "00:00".
         */
        @JvmStatic
        fun formatTime(milliseconds: Long): String {
            if (milliseconds < 0) return "00:00"

            val totalSeconds = milliseconds / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60

            return "%02d:%02d".format(minutes, seconds)
        }
    }
}
