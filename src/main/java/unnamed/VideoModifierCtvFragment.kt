/*
 * Runs a bottom-sheet screen where the user attaches one video, writes a prompt with optional "@"
 * references, picks a model and its options, and asks the view model to generate modified videos,
 * shown in a carousel and a looping player. onCreateView builds the view binding by hand and
 * reports the first required view it cannot find. onViewCreated then wires the carousel, an
 * ExoPlayer, the composer's listeners and a set of uiState collectors, each re-rendering one part
 * of the screen from its slice of state. User input goes to VideoModifierCtvViewModel as Actions,
 * and the render methods read uiState.value back, so they may only run while binding is set.
 * Runnables posted on views (the delayed player load, the countdown, the warning hide) are removed
 * in onDestroyView before the player is released and the binding is dropped.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment.OnReportOptionSelectedListener as DetailActionListener
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Besides being the screen's sheet, it supplies a fixed tracking key and acts as the report
 * dialog's listener, so a sent report comes back through onReportSent.
 */
class VideoModifierCtvFragment :
    BaseBottomSheetFragment(),
    TrackingKeyProvider,
    DetailActionListener {
    /**
     * The injected members below are lateinit: reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialogNavigator: DialogNavigator

    @Inject
    lateinit var creditsStore: WalletRepository

    @Inject
    lateinit var eventsController: AnalyticsTracker

    /**
     * Handed to the player's DefaultMediaSourceFactory in onViewCreated, so every video the player
     * opens is read through this cache data source factory.
     */
    @Inject
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /**
     * Created in onViewCreated; onDestroyView cancels its running animator, if any, before
     * dropping it.
     */
    var composerExpander: ComposerExpander? = null
    /** The composer's overlay helper (the generator screens' AnimatedHeightHost), released with the view. */
    var overlayController: AnimatedHeightHost? = null
    /** The "@" references popup (the Java ChatEditStateHandler reads this field as a ReferencesPopup). */
    var popupWindow: ReferencesPopup? = null
    var referencePopupState: ReferencesPopup? = null
    var folderTextView: TextView? = null

    /**
     * The fixed key this screen reports through TrackingKeyProvider.
     */
    override val trackingKey: String = "video-modifier-ctv"

    /**
     * Set only by a successful onCreateView and cleared in onDestroyView. Methods that dereference
     * it with !! must run in between; the ones that start with a null check simply do nothing once
     * the view is gone.
     */
    var binding: VtmCtvFragmentVideoModifierCtvBinding? = null
    /**
     * Scoped to the fragment rather than its view, so the state it holds outlives view recreation;
     * a new view is rendered from that same state.
     */
    val viewModel: VideoModifierCtvViewModel by viewModels()
    /** Snaps the carousel's nearest item to the center (the obfuscated snap helper of the decompiled code). */
    val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
    /**
     * Built in onViewCreated and released in onDestroyView, so each view gets its own player.
     */
    var player: ExoPlayer? = null
    /**
     * The video URL last handed to renderState2; when a different URL arrives, layoutApplied is
     * reset so the overlay buttons stay hidden until the new video has been laid out.
     */
    var lastMediaUrl: String? = null
    /**
     * The pending video last loaded into the blurred loading background; it avoids reloading the
     * same image on every render and is cleared whenever the loading state ends, so the next
     * generation loads it again.
     */
    var lastThumbUrl: String? = null
    /**
     * The one pending delayed player load; a newer render removes it before posting its own, so
     * only the last URL within the delay gets loaded.
     */
    var loadRunnable: Runnable? = null
    /**
     * The live countdown currently posted on the status time text, kept so stopCountdown can
     * remove exactly that runnable.
     */
    var countdownRunnable: CountdownRunnable? = null
    /**
     * False until updatePlayerLayout has placed the fullscreen and trim buttons for the current
     * video; updateControls shows those buttons only when it is true.
     */
    var layoutApplied = false
    var currentIndex = 0
    /**
     * Registered in onCreate, as the Activity Result API requires registration before the fragment
     * is started.
     */
    var pickerLauncher: ActivityResultLauncher<Intent>? = null

    /** Hides the duration warning; renderState posts it 200 ms late while a generation runs. */
    val hideRunnable = Runnable { binding?.let { animateVisibility(it.composer.durationWarning, false) } }

    /** The results carousel (the attached original last); a tap selects that result. */
    val carouselAdapter: CompositeAdapter by lazy {
        // Key 0 holds the result delegate; the tapped item's id is sent as SelectResult, and the
        // collector on selectedResultId then moves the player and status panel to it.
        CompositeAdapter(
            android.util.SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
                put(0, VideoResultDelegate { item -> viewModel.handleAction(VideoModifierCtvViewModel.Action.SelectResult(item.id)) })
            },
        )
    }

    /**
     * The composer's references ("@name" tiles) after the add tile, which opens the references sheet; a tile's
     * delete removes that reference.
     */
    val referenceAdapter: CompositeAdapter by lazy {
        // Two delegates: key 0 draws a reference tile whose delete button sends RemoveReference
        // with the tile's id, and key 1 draws the add tile.
        CompositeAdapter(
            android.util.SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
                put(0, ReferenceGenericAdapterDelegate(
                    onItemClick = { },
                    onDeleteClick = { item -> viewModel.handleAction(VideoModifierCtvViewModel.Action.RemoveReference(item.id)) },
                ))
                // The add tile acts on no item of its own; any tap opens the references sheet.
                put(1, GenericButtonAdapter { showReferencesSheet() })
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because registerForActivityResult must be called before
        // the fragment reaches STARTED; registering later throws.
        pickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // A video picked in another app is attached like one from the media picker.
                val uri = result.data?.data
                // A cancelled result or one without a URI is ignored. The other app supplies only
                // a URI, so creationId and identifier go as null.
                if (result.resultCode == android.app.Activity.RESULT_OK && uri != null) {
                    viewModel.handleAction(VideoModifierCtvViewModel.Action.AttachVideo(uri, null, null))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // machinery adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_video_modifier_ctv, container, false)
        // Required views are looked up in order; the first missing one is reported by its resource name.
        var missingId = R.id.carouselRv
        // The labelled block lets return@bind leave only this block, falling through to the
        // failure report below; the success path leaves the whole method with return root.
        run bind@{
            val carouselRv = ViewLookup.findChildViewById<RecyclerView>(R.id.carouselRv, view) ?: return@bind
            missingId = R.id.composer
            val composerView = ViewLookup.findChildViewById<View>(R.id.composer, view) ?: return@bind
            // The composer's children are tracked in their own variable, because a failure inside
            // the composer is reported by the child's name, not by the composer's.
            var composerMissingId = R.id.actionRow
            val composer =
                run composer@{
                    // Some views, like this row and the barriers below, are looked up only to
                    // require that they exist; the composer binding has no field for them.
                    ViewLookup.findChildViewById<ConstraintLayout>(R.id.actionRow, composerView) ?: return@composer null
                    composerMissingId = R.id.aspectWarning
                    val aspectWarning =
                        ViewLookup.findChildViewById<LinearLayout>(R.id.aspectWarning, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.aspectWarningTv
                    val aspectWarningTv =
                        ViewLookup.findChildViewById<TextView>(R.id.aspectWarningTv, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.attachmentChip
                    val attachmentChip =
                        ViewLookup.findChildViewById<ConstraintLayout>(R.id.attachmentChip, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.attachmentDisabledOverlay
                    val attachmentDisabledOverlay =
                        ViewLookup.findChildViewById<View>(R.id.attachmentDisabledOverlay, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.attachmentDurationTv
                    val attachmentDurationTv =
                        ViewLookup.findChildViewById<TextView>(R.id.attachmentDurationTv, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.attachmentLabelTopBarrier
                    ViewLookup.findChildViewById<Barrier>(R.id.attachmentLabelTopBarrier, composerView)
                        ?: return@composer null
                    composerMissingId = R.id.attachmentScrim
                    val attachmentScrim =
                        ViewLookup.findChildViewById<View>(R.id.attachmentScrim, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.attachmentThumb
                    val attachmentThumb =
                        ViewLookup.findChildViewById<ShapeableImageView>(R.id.attachmentThumb, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.attachmentTrimIcon
                    ViewLookup.findChildViewById<ImageView>(R.id.attachmentTrimIcon, composerView)
                        ?: return@composer null
                    // The composer's root is cast, not looked up: if it is not a MaterialCardView
                    // this throws ClassCastException rather than producing the missing-view
                    // report.
                    val composerCard = composerView as MaterialCardView
                    composerMissingId = R.id.chatBoxContent
                    val chatBoxContent =
                        ViewLookup.findChildViewById<ConstraintLayout>(R.id.chatBoxContent, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.clearButton
                    val clearButton =
                        ViewLookup.findChildViewById<ImageView>(R.id.clearButton, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.composerTopBarrier
                    ViewLookup.findChildViewById<Barrier>(R.id.composerTopBarrier, composerView)
                        ?: return@composer null
                    composerMissingId = R.id.durationWarning
                    val durationWarning =
                        ViewLookup.findChildViewById<LinearLayout>(R.id.durationWarning, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.durationWarningTv
                    val durationWarningTv =
                        ViewLookup.findChildViewById<TextView>(R.id.durationWarningTv, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.expandButtonIv
                    val expandButtonIv =
                        ViewLookup.findChildViewById<ImageView>(R.id.expandButtonIv, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.micBtn
                    val micBtn =
                        ViewLookup.findChildViewById<ImageView>(R.id.micBtn, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.modelChip
                    val modelChip =
                        ViewLookup.findChildViewById<TextView>(R.id.modelChip, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.modelChipContainer
                    ViewLookup.findChildViewById<FrameLayout>(R.id.modelChipContainer, composerView)
                        ?: return@composer null
                    composerMissingId = R.id.modelChipShimmer
                    val modelChipShimmer =
                        ViewLookup.findChildViewById<ShimmerFrameLayout>(R.id.modelChipShimmer, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.pickVideoBtn
                    ViewLookup.findChildViewById<ImageView>(R.id.pickVideoBtn, composerView)
                        ?: return@composer null
                    composerMissingId = R.id.promptEt
                    val promptEt =
                        ViewLookup.findChildViewById<ReferenceEditText>(R.id.promptEt, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.referencesRecyclerView
                    val referencesRecyclerView =
                        ViewLookup.findChildViewById<RecyclerView>(R.id.referencesRecyclerView, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.removeAttachment
                    val removeAttachment =
                        ViewLookup.findChildViewById<ImageView>(R.id.removeAttachment, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.resumeContainer
                    val resumeContainer =
                        ViewLookup.findChildViewById<LinearLayout>(R.id.resumeContainer, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.sendBtn
                    val sendBtn =
                        ViewLookup.findChildViewById<MaterialButton>(R.id.sendBtn, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.settingsBtn
                    val settingsBtn =
                        ViewLookup.findChildViewById<ShapeableImageView>(R.id.settingsBtn, composerView)
                            ?: return@composer null
                    composerMissingId = R.id.shortenVideoBtn
                    val shortenVideoBtn =
                        ViewLookup.findChildViewById<MaterialButton>(R.id.shortenVideoBtn, composerView)
                            ?: return@composer null
                    // The arguments are positional, so their order must match the binding's
                    // constructor exactly.
                    VideoModifierComposerBinding(
                        composerCard,
                        aspectWarning,
                        aspectWarningTv,
                        attachmentChip,
                        attachmentDisabledOverlay,
                        attachmentDurationTv,
                        attachmentScrim,
                        attachmentThumb,
                        chatBoxContent,
                        clearButton,
                        durationWarning,
                        durationWarningTv,
                        expandButtonIv,
                        micBtn,
                        modelChip,
                        modelChipShimmer,
                        promptEt,
                        referencesRecyclerView,
                        removeAttachment,
                        resumeContainer,
                        sendBtn,
                        settingsBtn,
                        shortenVideoBtn,
                    )
                }
            // A null composer means one of its children was missing; the report resolves
            // composerMissingId inside the composer's resources.
            if (composer == null) {
                Failures.nullPointer(
                    "Missing required view with ID: " + composerView.resources.getResourceName(composerMissingId),
                )
                // Reached only if the failure report returns; the screen then has no view and
                // binding stays null.
                return null
            }
            // From here on the screen's own views are tracked again through missingId.
            missingId = R.id.composerGlow
            val composerGlow = ViewLookup.findChildViewById<TopBorderGlowView>(R.id.composerGlow, view) ?: return@bind
            missingId = R.id.detailCard
            val detailCard = ViewLookup.findChildViewById<MaterialCardView>(R.id.detailCard, view) ?: return@bind
            missingId = R.id.emptyState
            val emptyState = ViewLookup.findChildViewById<LinearLayout>(R.id.emptyState, view) ?: return@bind
            missingId = R.id.fullscreenBtn
            val fullscreenBtn = ViewLookup.findChildViewById<ImageView>(R.id.fullscreenBtn, view) ?: return@bind
            missingId = R.id.loadingBlurBg
            val loadingBlurBg = ViewLookup.findChildViewById<ImageView>(R.id.loadingBlurBg, view) ?: return@bind
            missingId = R.id.loadingScrim
            val loadingScrim = ViewLookup.findChildViewById<View>(R.id.loadingScrim, view) ?: return@bind
            missingId = R.id.playOverlay
            val playOverlay = ViewLookup.findChildViewById<ImageView>(R.id.playOverlay, view) ?: return@bind
            missingId = R.id.player
            val playerView = ViewLookup.findChildViewById<PlayerView>(R.id.player, view) ?: return@bind
            missingId = R.id.statusErrorIcon
            val statusErrorIcon = ViewLookup.findChildViewById<ImageView>(R.id.statusErrorIcon, view) ?: return@bind
            missingId = R.id.statusPanel
            val statusPanel = ViewLookup.findChildViewById<LinearLayout>(R.id.statusPanel, view) ?: return@bind
            missingId = R.id.statusSpinner
            val statusSpinner =
                ViewLookup.findChildViewById<CircularProgressIndicator>(R.id.statusSpinner, view) ?: return@bind
            missingId = R.id.statusTimeTv
            val statusTimeTv = ViewLookup.findChildViewById<TextView>(R.id.statusTimeTv, view) ?: return@bind
            missingId = R.id.statusTitleTv
            val statusTitleTv = ViewLookup.findChildViewById<TextView>(R.id.statusTitleTv, view) ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById<MaterialToolbar>(R.id.toolbar, view) ?: return@bind
            missingId = R.id.trimBtn
            val trimBtn = ViewLookup.findChildViewById<ImageView>(R.id.trimBtn, view) ?: return@bind
            missingId = R.id.uploadVideoCard
            val uploadVideoCard =
                ViewLookup.findChildViewById<MaterialCardView>(R.id.uploadVideoCard, view) ?: return@bind
            missingId = R.id.userCredits
            val userCreditsView = ViewLookup.findChildViewById<View>(R.id.userCredits, view) ?: return@bind
            // The credits chip is an included layout, so its own generated binding is bound onto
            // it instead of looking up its children one by one.
            val userCredits = UserCreditsBinding.bind(userCreditsView)
            // The root must be a ConstraintLayout for the binding; another root type throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            binding =
                VtmCtvFragmentVideoModifierCtvBinding(
                    root,
                    carouselRv,
                    composer,
                    composerGlow,
                    detailCard,
                    emptyState,
                    fullscreenBtn,
                    loadingBlurBg,
                    loadingScrim,
                    playOverlay,
                    playerView,
                    statusErrorIcon,
                    statusPanel,
                    statusSpinner,
                    statusTimeTv,
                    statusTitleTv,
                    toolbar,
                    trimBtn,
                    uploadVideoCard,
                    userCredits,
                )
            // root is the inflated view itself, now with binding set for every later callback.
            return root
        }
        // Reached only when a return@bind left the block; missingId then holds the first
        // screen-level view that was not found.
        Failures.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Teardown order matters: popups and animators go first, then runnables are removed while
     * binding still holds their views, then the player view is detached before the player is
     * released, and binding is cleared last, right before super.
     */
    override fun onDestroyView() {
        overlayController?.release()
        overlayController = null
        popupWindow?.popupWindow?.dismiss()
        popupWindow = null
        referencePopupState = null
        folderTextView = null
        composerExpander?.let { expander ->
            expander.animator?.cancel()
            expander.animator = null
        }
        composerExpander = null
        // binding!! assumes onCreateView succeeded; without a view this teardown throws on this
        // line.
        binding!!.composer.durationWarning.removeCallbacks(hideRunnable)
        loadRunnable?.let { binding!!.player.removeCallbacks(it) }
        loadRunnable = null
        binding!!.carouselRv.adapter = null
        // Detaching first keeps the PlayerView from holding a player that is about to be released.
        binding!!.player.player = null
        player?.release()
        player = null
        // Clearing both URLs makes a recreated view load its video and blurred background again,
        // even when the state still names the same ones.
        lastMediaUrl = null
        lastThumbUrl = null
        // stopCountdown reads binding, so it has to run before binding is set to null.
        stopCountdown()
        binding = null
        super.onDestroyView()
    }

    /**
     * Cancels a load that has not run yet; the load task also checks isResumed itself. onResume
     * does not call play, so playback stays paused until the user taps or a new load starts it.
     */
    override fun onPause() {
        super.onPause()
        loadRunnable?.let { binding!!.player.removeCallbacks(it) }
        loadRunnable = null
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Credits are refreshed on every resume, for example after returning from the plans or
        // change-plan screen opened by the paywall.
        viewModel.handleAction(VideoModifierCtvViewModel.Action.RefreshCredits)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs only when onCreateView returned a view, and that happens only after
        // binding was set, so the !! holds here.
        val b = binding!!

        b.carouselRv.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            adapter = carouselAdapter
            // With no item animator, resubmitted lists change in place without change animations.
            itemAnimator = null
            // The helper is a fragment field, so a recreated view attaches it again; the helper
            // removes its callbacks from the previous RecyclerView when it moves to a new one.
            snapHelper.attachToRecyclerView(this)

            // Apply carousel item scaling (center = full size, sides = smaller)
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                applyCarouselScale()
            }
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        rv: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) = applyCarouselScale()
                },
            )
        }

        // The player reads media through the cache data source factory injected above.
        player =
            ExoPlayer
                .Builder(requireContext())
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(cacheDataSourceFactory),
                ).build()
                .apply {
                    // Loops the current video and starts playback as soon as it is prepared.
                    repeatMode = Player.REPEAT_MODE_ALL
                    playWhenReady = true
                    b.player.player = this
                    // The built-in controls are off; the play overlay, a tap on the video and the
                    // fullscreen button stand in for them.
                    b.player.useController = false
                    addListener(
                        object : Player.Listener {
                            override fun onVideoSizeChanged(videoSize: VideoSize) {
                                // A new video size changes the letterbox, so the buttons are
                                // hidden until updatePlayerLayout has placed them for the new
                                // size.
                                layoutApplied = false
                                updatePlayerLayout()
                            }

                            override fun onPlaybackStateChanged(playbackState: Int) {
                                // Playback state and playWhenReady decide whether the play overlay
                                // shows, so both changes re-run updateControls.
                                updateControls()
                            }

                            override fun onPlayWhenReadyChanged(
                                playWhenReady: Boolean,
                                reason: Int,
                            ) {
                                updateControls()
                            }
                        },
                    )
                    // A new player size re-places the fullscreen and trim buttons.
                    b.player.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updatePlayerLayout() }
                    b.player.setOnClickListener { togglePlayback() }
                    b.playOverlay.setOnClickListener { togglePlayback() }
                    // The selected result in the full-screen player.
                    b.fullscreenBtn.setOnClickListener {
                        // Reads the selection at tap time; with no selection or an empty URL the
                        // tap does nothing.
                        viewModel.uiState.value.selectedResult()?.videoUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                            startActivity(VideoPlayerFullScreenActivity.IntentBuilder.create(requireContext(), url))
                        }
                    }
                }

        composerExpander =
            ComposerExpander(
                b.composer.promptEt,
                b.composer.root,
                b.composer.chatBoxContent,
                b.composer.expandButtonIv,
                b.root,
                3,
            )

        // Routes the toolbar's back arrow through the activity's back dispatcher, so it behaves
        // like the system back action.
        b.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Returning true marks the item as handled; unknown items return false and fall through to
        // default handling.
        b.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.download_item -> {
                    viewModel.handleAction(VideoModifierCtvViewModel.Action.DownloadSelected)
                    true
                }
                R.id.report_item -> {
                    // The dialog gets this fragment as its listener, so the chosen reason arrives
                    // in onReportSent.
                    ReportDialogFragment(this).show(childFragmentManager, "ReportDialogFragment")
                    true
                }
                else -> false
            }
        }
        (b.toolbar.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        // The credits chip opens the plans.
        (b.userCredits.root as ConstraintLayout).setOnClickListener { openPlans() }

        // Every edit of the prompt goes to the view model (the Java ViewStateLambda case 4: the text input action).
        b.composer.promptEt.onTextChangedCallback = { text -> viewModel.handleAction(VideoModifierCtvViewModel.Action.PromptChanged(text)) }
        // Typing "@" opens the mention popup, further typing narrows it, and the field asks for it
        // to be closed when the mention ends.
        b.composer.promptEt.onImageReferenceMentioned = { showReferencesPopup() }
        b.composer.promptEt.onFilterReferences = { query -> filterReferencesPopup(query) }
        b.composer.promptEt.onDismissReferencePopup = { popupWindow?.popupWindow?.dismiss() }

        // Clearing the attachment sets pendingLocalVideo to null in the state, which the
        // collectors turn back into the empty upload screen.
        b.composer.removeAttachment.setOnClickListener { viewModel.handleAction(VideoModifierCtvViewModel.Action.ClearAttachment) }
        b.uploadVideoCard.setOnClickListener { openMediaPicker() }
        b.trimBtn.setOnClickListener { openTrimDialog() }
        // The attached video can be replaced from the picker.
        b.composer.attachmentThumb.setOnClickListener { openMediaPicker() }
        // Clearing the field reports the empty prompt through onTextChangedCallback.
        b.composer.clearButton.setOnClickListener { b.composer.promptEt.setText("") }
        // The button is enabled only while canGenerate() holds, set by the collector further down.
        b.composer.sendBtn.setOnClickListener { viewModel.handleAction(VideoModifierCtvViewModel.Action.Generate) }
        // The model picker: the models' names in a popup (as the Java ClickHandler7/8 cases open the
        // fragment's showPopupMenu); the pick selects that model.
        b.composer.modelChip.setOnClickListener { chip ->
            val models = viewModel.uiState.value.models
            // Only names reach the popup, so the pick is matched back by name; if two models share
            // a name, firstOrNull selects the first of them.
            showPopupMenu(chip, models.map { it.name }) { name ->
                models.firstOrNull { it.name == name }?.let { viewModel.handleAction(VideoModifierCtvViewModel.Action.SelectModel(it.id)) }
            }
        }
        b.composer.settingsBtn.setOnClickListener { showOptionsSheet() }
        b.composer.shortenVideoBtn.setOnClickListener { openTrimDialog() }
        // The aspect warning can be fixed by picking another video.
        b.composer.aspectWarning.setOnClickListener { openMediaPicker() }
        b.composer.resumeContainer.setOnClickListener { showOptionsSheet() }
        // Dictation: the system speech recognizer; its text goes into the prompt.
        b.composer.micBtn.setOnClickListener {
            // Free-form language model for dictating a prompt; the result arrives in
            // speechLauncher.
            val intent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            try {
                // Without an app that handles speech recognition, launch throws
                // ActivityNotFoundException, and a snackbar is shown instead.
                speechLauncher.launch(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                b.root.showSnackbar(getString(R.string.data_error))
            }
        }

        b.composer.referencesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = referenceAdapter
        }

        // Whether the keyboard was visible at the last insets pass.
        val insetsFlag = kotlin.jvm.internal.Ref.BooleanRef()
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { _, insets ->
            // The prompt drops its focus once the keyboard goes from visible to hidden; the insets
            // are passed on unchanged.
            val visible = insets.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime())
            if (insetsFlag.element && !visible && b.composer.promptEt.hasFocus()) {
                b.composer.promptEt.clearFocus()
            }
            insetsFlag.element = visible
            insets
        }

        // Each collector below gets the view's lifecycle owner and a transform that picks its
        // slice of state; its block renders only the part of the screen tied to that slice.
        val owner = viewLifecycleOwner
        val state = viewModel.uiState
        // The carousel: the results and the attached original; the player and the status panel
        // follow the selected one.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.buildResultsWithOriginal() }) { results ->
            carouselAdapter.submitList(results)
            renderState2()
        }
        // A change of selection, attached video or sending flag re-renders the detail area and
        // then the warnings.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> Triple(s.selectedResultId, s.pendingLocalVideo, s.isSending) }) {
            renderState2()
            renderState()
        }
        // The attached video's thumbnail in the composer.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.pendingLocalVideo }) { uri ->
            val composer = binding?.composer ?: return@collectWhenStarted
            // The chip hides with no attached video; a present URI is also loaded as the chip's
            // thumbnail.
            composer.attachmentChip.setVisible(uri != null)
            if (uri != null) ImageRequestBuilder(composer.attachmentThumb).loadImage(uri)
        }
        // References: the add tile, always first, then the tiles (ChatEditStateHandler's case 0).
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.references }) { references ->
            referenceAdapter.submitList(listOf(SeeMoreTruncator(getString(R.string.add_reference_abbr), false)) +
                references.map { ReferenceGenericView(it.id, it.type.name, it.previewUrl ?: it.url, it.name, "@") })
            // Re-evaluates the settings button from the selected model's options.
            updateReferencesVisibility()
        }
        // The model chip: its name, the shimmer while models load.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.modelsLoading to s.getSelectedModel()?.name }) { (loading, name) ->
            val composer = binding?.composer ?: return@collectWhenStarted
            // A model without a name, or no selected model, shows an empty chip.
            composer.modelChip.text = name.orEmpty()
            if (loading) composer.modelChipShimmer.startShimmer() else composer.modelChipShimmer.stopShimmer()
            // A model change can change which options exist, so the settings button and the
            // options summary are re-rendered with it.
            updateReferencesVisibility()
            renderResumeOptions()
        }
        // The options summary: resolution, aspect ratio and cost rows.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> listOf(s.selectedResolution, s.selectedAspectRatio, s.cost, s.costLoading) }) {
            renderResumeOptions()
        }
        // Credits: hidden while unknown, else the count (ChatEditStateHandler's case 3).
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.creditsLeft }) { credits ->
            renderResumeOptions()
            val chip = binding?.userCredits ?: return@collectWhenStarted
            if (credits == null) {
                chip.root.visibility = View.GONE
            } else {
                chip.creditsTv.text = credits.toString()
                chip.root.visibility = View.VISIBLE
            }
        }
        // The attached (or trimmed) length (ChatEditStateHandler's case 5).
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState ->
            s.referenceTrim?.let { trim -> trim.endSeconds - trim.startSeconds } ?: s.pendingVideoDurationSeconds
        }) { seconds ->
            val durationTv = binding?.composer?.attachmentDurationTv ?: return@collectWhenStarted
            if (seconds != null) {
                durationTv.text = getString(R.string.video_modifier_duration_value, formatOneDecimal(seconds))
                durationTv.visibility = View.VISIBLE
            } else {
                durationTv.visibility = View.GONE
            }
        }
        // A video longer than the model allows: the warning and the shorten button.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.isTrimExceedingDuration() && s.pendingLocalVideo != null }) { exceeding ->
            val composer = binding?.composer ?: return@collectWhenStarted
            // The limit is read from the current state, not from the collected slice; without a
            // selected model the text is left as it was.
            val max = viewModel.uiState.value.getSelectedModel()?.maxDurationSeconds
            if (exceeding && max != null) {
                composer.durationWarningTv.text = getString(R.string.video_modifier_duration_too_long, formatOneDecimal(max))
            }
            // The shorten button opens the same trim sheet as the trim button above the player.
            composer.shortenVideoBtn.setVisible(exceeding)
            animateVisibility(composer.durationWarning, exceeding)
        }
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.canGenerate() }) { enabled ->
            binding?.composer?.sendBtn?.isEnabled = enabled
        }
        // The prompt as the view model holds it, written back only when it differs (case 7).
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.prompt }) { prompt ->
            val promptEt = binding?.composer?.promptEt ?: return@collectWhenStarted
            // The text is rewritten only when it differs, and without the change callback, so the
            // write does not come back to the view model as a new PromptChanged.
            if (promptEt.text?.toString() != prompt) promptEt.setTextWithoutCallback(prompt)
        }
        // A banner message shows once, then is reported shown (case 6).
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.bannerMessage }) { message ->
            if (!message.isNullOrEmpty()) {
                binding?.root?.showSnackbar(message)
                viewModel.handleAction(VideoModifierCtvViewModel.Action.BannerShown)
            }
        }
        // A premium model or too few credits: the plans, once.
        state.collectWhenStarted(owner, transform = { s: VideoModifierCtvViewModel.UiState -> s.paywall }) { paywall ->
            if (paywall != null) {
                // Too few credits for the cost: the change-plan screen; a premium model: the plans.
                if (paywall == DurationState.ChangePlan) {
                    startActivity(com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity.callingIntent(requireContext()))
                } else openPlans()
                viewModel.handleAction(VideoModifierCtvViewModel.Action.PaywallShown)
            }
        }

        b.composerGlow.startGlow(300L)

        // Sent only after all collectors are registered.
        viewModel.handleAction(VideoModifierCtvViewModel.Action.UiReady)

        // Runs only on the first creation of the screen and only without an attached video: a
        // recreated screen keeps what the view model already holds.
        if (savedInstanceState == null && viewModel.uiState.value.pendingLocalVideo == null) {
            val metadata =
                arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed getParcelable is used; older versions read the
                        // untyped value and keep it only when the as? cast to ImageMetadata
                        // succeeds.
                        args.getParcelable("freepik:video_reference", ImageMetadata::class.java)
                    } else {
                        args.getParcelable<Parcelable>("freepik:video_reference") as? ImageMetadata
                    }
                }
            if (metadata != null) {
                // Falls back to the identifier parsed as a number. Example: creationId null and
                // identifier "123" gives 123; a non-numeric identifier gives null.
                val creationId = metadata.creationId ?: metadata.identifier?.toLongOrNull()
                viewModel.handleAction(
                    VideoModifierCtvViewModel.Action.AttachVideo(
                        metadata.sourceUri,
                        creationId,
                        metadata.identifier,
                    ),
                )
                // A video from the arguments is attached directly; only without one is the picker
                // opened.
                return
            }
            openMediaPicker()
        }
    }

    /**
     * Rebuilds the options summary from scratch: it removes every row, then adds a row for
     * resolution and for aspect ratio only if the selected model offers that option and a value is
     * chosen, and a cost row whenever a cost is known.
     */
    fun renderResumeOptions() {
        val b = binding ?: return
        val container = b.composer.resumeContainer
        container.removeAllViews()
        val state = viewModel.uiState.value
        val cost = state.cost
        val options =
            buildList {
                val resolution = state.selectedResolution?.takeIf { !state.getSelectedModel()?.resolutions.isNullOrEmpty() }
                if (resolution != null) {
                    add(Pair(R.drawable.ic_resolution, resolution))
                }
                val aspectRatio = state.selectedAspectRatio?.takeIf { !state.getSelectedModel()?.targetedAspectRatios.isNullOrEmpty() }
                if (aspectRatio != null) {
                    add(Pair(R.drawable.ic_aspect_ratio, aspectRatio))
                }
                val costText =
                    when {
                        cost == null -> null
                        cost.isUnlimited -> getString(R.string.video_modifier_cost_unlimited)
                        else -> {
                            // Example: cost 10 with 4 credits left appends the not-enough-credits
                            // text; unknown credits count as 0, so the text is appended then too.
                            var text =
                                resources.getQuantityString(R.plurals.video_modifier_cost, cost.credits, cost.credits)
                            if ((state.creditsLeft ?: 0) < cost.credits) {
                                text = text + ". " + getString(R.string.app_detail_not_enough_credits)
                            }
                            text
                        }
                    }
                if (costText != null) {
                    add(Pair(R.drawable.ic_coins_tight, costText))
                }
            }
        // Each row is inflated fresh; the separator is hidden on the first row only, so separators
        // sit between rows.
        options.forEachIndexed { index, (iconRes, title) ->
            val item = layoutInflater.inflate(R.layout.tti_resume_option_item_view, container, false)
            item.findViewById<ImageView>(R.id.iconIv).setImageResource(iconRes)
            item.findViewById<TextView>(R.id.titleTv).text = title
            val separator = item.findViewById<View>(R.id.separatorIv)
            separator.setVisible(index != 0)
            container.addView(item)
        }
        // Run after the rows exist, because the container is shown only when it has at least one
        // row.
        updateOptionsVisibility()
    }

    /**
     * Does nothing without an attached video or without a maximum duration on the selected model,
     * because the trim sheet needs both.
     */
    fun openTrimDialog() {
        val state = viewModel.uiState.value
        val videoUrl = state.pendingLocalVideo?.toString()
        if (videoUrl != null) {
            val maxSeconds = state.getSelectedModel()?.maxDurationSeconds
            if (maxSeconds != null) {
                // The trim sheet (VideoTrimSheet reads these two argument keys).
                val dialog = VideoTrimSheet()
                val args = Bundle()
                args.putString("arg_video_url", videoUrl)
                args.putDouble("arg_max_seconds", maxSeconds)
                dialog.arguments = args
                // The chosen range goes to the view model as ApplyTrim; the duration collector
                // then shows the trimmed length.
                dialog.rangeListener = { start, end -> viewModel.handleAction(VideoModifierCtvViewModel.Action.ApplyTrim(start, end)) }
                dialog.show(childFragmentManager, VideoTrimSheet::class.java.simpleName)
            }
        }
    }

    /**
     * Only named references become suggestions, each shown as "@" plus its name with its preview
     * URI.
     */
    fun referenceSuggestions(): List<ReferenceSuggestion> =
        viewModel.uiState.value.references
            .filter { it.name.length > 0 }
            .map { ReferenceSuggestion(it.id, "@" + it.name, Uri.parse(it.previewUrl.orEmpty())) }

    /**
     * The flag records whether anything was picked during this picker session, so its dismissal
     * can tell a pick from a plain close.
     */
    fun openMediaPicker() {
        val picked = kotlin.jvm.internal.Ref.BooleanRef()
        val title = getString(R.string.video_modify_title)
        // The app's media picker (FramePickerModal), for one video.
        val sheet =
            FramePickerModal.newInstance(
                title,
                GalleryType.Video,
                expectedResultType = ExpectedResultType.Video,
                numSelections = 1,
                iconRes = R.drawable.ic_video_editor_clip,
                iconTint = R.color.mc_tool_video_mid,
                iconBg = R.color.mc_tool_video_transparent_bg,
            )
        // Only the first selected item is used; it is attached with the same creationId fallback
        // as the arguments path.
        sheet.onSelectionChanged = { selection ->
            selection.firstOrNull()?.let { metadata ->
                picked.element = true
                viewModel.handleAction(
                    VideoModifierCtvViewModel.Action.AttachVideo(
                        metadata.sourceUri,
                        metadata.creationId ?: metadata.identifier?.toLongOrNull(),
                        metadata.identifier,
                    ),
                )
            }
        }
        // (Java MultiCaseAction 18:) closing the picker with nothing picked and no video attached
        // leaves the screen.
        sheet.onDismissCallback = {
            if (!picked.element && viewModel.uiState.value.pendingLocalVideo == null) {
                // Finishes the host activity, leaving the screen entirely rather than only closing
                // the sheet.
                activity?.finish()
            }
        }
        sheet.show(childFragmentManager, FramePickerModal::class.java.simpleName)
    }

    /**
     * Scales each visible item by its distance from the center. Example: width 1000 gives center
     * 500; with items 200 wide, a child centered at 600 is 100 away, so scale = 1 - 0.5 × 0.28 =
     * 0.86, and any child 200 or more away stays at 0.72.
     */
    fun applyCarouselScale() {
        val recyclerView = binding!!.carouselRv
        val screenCenter = recyclerView.width / 2f
        val itemWidth = getCarouselItemWidth().toFloat()
        // At least 1, so an unmeasured width of 0 cannot make the division below divide by zero.
        val maxDist = maxOf(itemWidth, 1f)

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val viewCenter = (child.left + child.right) / 2f
            val distance = Math.abs(screenCenter - viewCenter)
            val scale = 1f - (distance / maxDist).coerceIn(0f, 1f) * (1f - 0.72f)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    /**
     * Uses the first laid-out child's width when there is one. Before layout it estimates it as
     * the item size plus a half gap on each side plus 14 dp of text in pixels; at a density of 2
     * that text part adds 28 px.
     */
    fun getCarouselItemWidth(): Int {
        val firstChild = binding!!.carouselRv.getChildAt(0)
        if (firstChild != null && firstChild.width > 0) return firstChild.width

        val itemSize = resources.getDimensionPixelSize(R.dimen.video_modifier_carousel_item_size)
        val margin = resources.getDimensionPixelSize(R.dimen.gap_half) * 2
        val textHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
        return itemSize + margin + textHeight
    }

    /**
     * Unknown credits count as 0, and the result is clamped so it never goes below 0.
     */
    fun getAvailableCredits(): Int {
        val state = viewModel.uiState.value
        // The credits left already count the generations charged so far: nothing is pending on top.
        val balance = state.creditsLeft ?: 0
        val pending = 0

        val available = balance - pending
        return if (available < 0) 0 else available
    }

    /**
     * Renders the aspect and duration warnings. While a generation is sending and there is no
     * aspect error, the duration warning is hidden after 200 ms; otherwise it follows the trim and
     * attachment state right away.
     */
    fun renderState() {
        if (binding == null) return

        val state = viewModel.uiState.value
        val aspectError = state.getAspectRatioError()
        val isActiveOrPending = state.isSending
        // Example: sending with no aspect error hides the duration warning; sending with an aspect
        // error leaves it to the normal check.
        val shouldHide = isActiveOrPending && aspectError == null

        if (aspectError != null) {
            // Both AspectState values are covered, so the when needs no else branch.
            binding!!.composer.aspectWarningTv.text =
                when (aspectError) {
                    AspectState.TOO_WIDE -> {
                        getString(R.string.video_modifier_aspect_too_large)
                    }

                    AspectState.TOO_TALL -> {
                        getString(R.string.video_modifier_aspect_too_small)
                    }
                }
        }
        animateVisibility(binding!!.composer.aspectWarning, aspectError != null)
        // Any earlier delayed hide is removed first, so a hide posted while sending cannot run
        // after sending has stopped.
        binding!!.composer.durationWarning.removeCallbacks(hideRunnable)
        if (shouldHide) {
            binding!!.composer.durationWarning.postDelayed(hideRunnable, 200L)
        } else {
            animateVisibility(
                binding!!.composer.durationWarning,
                isVisible = state.isTrimExceedingDuration() && state.pendingLocalVideo != null,
            )
        }

        updateOptionsVisibility()
    }

    /**
     * The summary shows only when it has rows and no warning is showing. INVISIBLE rather than
     * GONE keeps its space, so the composer does not change height when it hides.
     */
    fun updateOptionsVisibility() {
        if (binding == null) return
        val state = viewModel.uiState.value
        val hasWarning = state.isSending || state.getAspectRatioError() != null
        if (binding!!.composer.resumeContainer.childCount > 0 && !hasWarning) {
            binding!!.composer.resumeContainer.visibility = View.VISIBLE
            return
        }
        binding!!.composer.resumeContainer.visibility = View.INVISIBLE
    }

    /**
     * Renders the detail area from the selected result. With no selection, or a selected result
     * without a video URL, the player is hidden; then the status panel shows a spinner while that
     * result is loading or an error when it failed, and the whole card hides when neither applies.
     */
    fun renderState2() {
        val state = viewModel.uiState.value
        val genState = state.selectedResult()
        val activeMedia = state.pendingLocalVideo
        val completedItem = genState?.videoUrl
        // Example: a selected result with a URL shows the player; a loading result without a URL
        // shows the spinner panel; no selection hides the card.
        val isLoadingCarousel = completedItem.isNullOrEmpty()
        val showingReference = genState?.isLoading == true
        val showingPlaceholder = genState?.errorMessage != null && !showingReference
        val hasContent = activeMedia != null

        binding!!.detailCard.setVisible(!isLoadingCarousel || showingReference || showingPlaceholder)
        binding!!.player.setVisible(!isLoadingCarousel)
        binding!!.statusPanel.setVisible(isLoadingCarousel && (showingReference || showingPlaceholder))

        // While a result without a URL is loading, the attached video is shown blurred behind a
        // scrim.
        val genActive = isLoadingCarousel && showingReference
        binding!!.loadingBlurBg.setVisible(genActive)
        binding!!.loadingScrim.setVisible(genActive)
        if (!genActive) {
            lastThumbUrl = null
        } else {
            val thumbUrl = activeMedia?.toString()
            // The blurred image is reloaded only when the attached video differs from the one last
            // loaded.
            if (thumbUrl != lastThumbUrl) {
                lastThumbUrl = thumbUrl

                // Cross-faded in over 300 ms (the builder keeps the cross-fade duration as its
                // "placeholder" value) and blurred (radius 25, sampling 3).
                val request = ImageRequestBuilder(binding!!.loadingBlurBg)
                request.fetchById(300)
                request.setBlur(25, 3)
                request.loadImage(activeMedia)
            }
        }

        // Without an attached video the empty state and upload card show and the composer and its
        // glow hide; with one it is the other way round.
        binding!!.emptyState.setVisible(!hasContent)
        binding!!.uploadVideoCard.setVisible(!hasContent)
        binding!!.composer.root.setVisible(hasContent)
        binding!!.composerGlow.setVisible(hasContent)

        if (isLoadingCarousel && (showingReference || showingPlaceholder)) {
            if (showingPlaceholder) {
                // A failed result stops any countdown and shows the error icon with the result's
                // message in place of the spinner.
                stopCountdown()
                binding!!.statusSpinner.visibility = View.GONE
                binding!!.statusErrorIcon.visibility = View.VISIBLE
                binding!!.statusTitleTv.text = genState!!.errorMessage
                binding!!.statusTimeTv.visibility = View.GONE
            } else {
                binding!!.statusErrorIcon.visibility = View.GONE
                binding!!.statusSpinner.visibility = View.VISIBLE

                // A queued result says so; otherwise it shows the generating text.
                binding!!.statusTitleTv.setText(
                    if (genState!!.isQueued) R.string.video_modifier_status_queued else R.string.video_modifier_generating_short,
                )

                val estimatedTime = genState.estimatedSeconds
                // A countdown needs a positive estimate and a result that is not queued. A known
                // start time gives a live countdown; otherwise the estimate is shown once as a
                // static value.
                val shouldCountdown = !genState.isQueued && estimatedTime != null && estimatedTime > 0

                if (shouldCountdown) {
                    if (genState.startedAtMs > 0) {
                        // The old countdown is removed before a new one starts, so only one ever
                        // ticks on the time text.
                        stopCountdown()
                        val countdown = CountdownRunnable(this, genState.startedAtMs, estimatedTime!!)
                        countdownRunnable = countdown
                        // post runs the first tick on the next pass of the UI thread; each tick
                        // then reposts itself a second later.
                        binding!!.statusTimeTv.post(countdown)
                    } else {
                        stopCountdown()
                        showEstimatedTime(estimatedTime!!)
                    }
                } else {
                    stopCountdown()
                    binding!!.statusTimeTv.visibility = View.GONE
                }
            }
        } else {
            stopCountdown()
        }

        val playerInstance = player
        if (playerInstance != null) {
            // Removing the pending load means rapid re-renders load only the last URL, 250 ms
            // after the last change.
            loadRunnable?.let { binding!!.player.removeCallbacks(it) }

            // A different URL, including one going to null, resets layoutApplied, so the buttons
            // wait for the new layout.
            if (completedItem != lastMediaUrl) layoutApplied = false
            lastMediaUrl = completedItem
            if (!completedItem.isNullOrEmpty()) {
                // (SwitchRunnable case 17:) without a player or while not resumed the URL is dropped,
                // not queued; a reused player is rewound before prepare so it does not resume mid-way.
                // A URL the player already holds is left playing.
                val task = Runnable {
                    val p = player
                    // The task checks at run time, so a player released in the meantime or a
                    // paused screen makes it do nothing.
                    if (p != null && isResumed && p.currentMediaItem?.localConfiguration?.uri?.toString() != completedItem) {
                        p.setMediaItem(MediaItem.fromUri(completedItem))
                        p.seekTo(0L)
                        p.prepare()
                        p.playWhenReady = true
                    }
                }
                loadRunnable = task
                binding!!.player.postDelayed(task, 250L)
            } else {
                // Without a URL the player is paused and emptied, so nothing old keeps playing
                // behind the status panel.
                playerInstance.pause()
                playerInstance.clearMediaItems()
            }
        }

        updateControls()
    }

    /**
     * Shows options as a popup menu; each item's id is its index in options, so the pick maps back
     * to its text even when labels repeat.
     */
    fun showPopupMenu(
        anchor: View,
        options: List<String>,
        onSelected: (String) -> Unit,
    ) {
        val popup = PopupMenu(requireContext(), anchor, 0)
        options.forEachIndexed { index, option ->
            popup.menu.add(0, index, index, option)
        }
        // Ids are the option indexes.
        popup.setOnMenuItemClickListener { item ->
            onSelected(options[item.itemId])
            true
        }
        popup.show()
    }

    /**
     * Formats the seconds and shows them as the estimated time. Examples: 45 gives "45s", 120
     * gives "2m", 135 gives "2m 15s".
     */
    fun showEstimatedTime(totalSeconds: Int) {
        val b = binding ?: return
        val textView = b.statusTimeTv

        val formatted =
            when {
                totalSeconds < 60 -> "${totalSeconds}s"
                else -> {
                    val mins = totalSeconds / 60
                    val secs = totalSeconds % 60
                    if (secs == 0) "${mins}m" else "${mins}m ${secs}s"
                }
            }

        textView.text = getString(R.string.video_modifier_estimated_time, formatted)
        textView.visibility = View.VISIBLE
    }

    /**
     * Removes the posted countdown by identity; binding!! is reached only when a countdown exists.
     */
    fun stopCountdown() {
        countdownRunnable?.let { binding!!.statusTimeTv.removeCallbacks(it) }
        countdownRunnable = null
    }

    /**
     * Places the fullscreen and trim buttons just inside the corners of the letterboxed video.
     * Example: a 1000×800 view with 1920×1080 video gives scale 0.5208, a video 1000×562.5, so no
     * side inset and a bottom inset of 237.5 / 2, truncated to 118 px, plus the gap.
     */
    fun updatePlayerLayout() {
        val b = binding ?: return
        val playerView = b.player
        val player = this.player ?: return
        val videoSize = player.videoSize ?: return
        // The pixel aspect ratio widens or narrows the stored width to the displayed one, so
        // videos with non-square pixels are placed by their displayed shape.
        val videoWidth = videoSize.width * videoSize.pixelWidthHeightRatio
        val videoHeight = videoSize.height.toFloat()

        // Stops when the video or view has no size yet, which also avoids dividing by zero below.
        if (videoWidth <= 0f || videoHeight <= 0f || playerView.width == 0 || playerView.height == 0) return

        val scale = minOf(playerView.width / videoWidth, playerView.height / videoHeight)
        val videoRight = playerView.width - videoWidth * scale
        val videoBottom = playerView.height - videoHeight * scale
        val targetStart = maxOf(0f, videoRight / 2).toInt()
        val targetBottom = maxOf(0f, videoBottom / 2).toInt()
        val gap = resources.getDimensionPixelSize(R.dimen.gap_half)

        val lp = binding!!.fullscreenBtn.layoutParams as FrameLayout.LayoutParams
        // The parameters are reassigned only when a margin changes, because assigning them
        // requests a layout, and this method runs from a layout listener.
        if (lp.marginEnd != targetStart + gap || lp.bottomMargin != targetBottom + gap) {
            lp.marginEnd = targetStart + gap
            lp.bottomMargin = targetBottom + gap
            binding!!.fullscreenBtn.layoutParams = lp

            // The trim button mirrors the fullscreen button at the start edge, using the same
            // insets.
            val lp2 = binding!!.trimBtn.layoutParams as FrameLayout.LayoutParams
            lp2.marginStart = targetStart + gap
            lp2.bottomMargin = targetBottom + gap
            binding!!.trimBtn.layoutParams = lp2
        }

        // The first placement for a video marks the layout as applied and lets updateControls show
        // the buttons.
        if (!layoutApplied) {
            layoutApplied = true
            updateControls()
        }
    }

    /**
     * Both buttons need a video URL and an applied layout; trim also needs the original to be
     * selected. The play overlay shows when playback has ended, or when paused and not buffering.
     */
    fun updateControls() {
        if (binding == null) return
        val state = viewModel.uiState.value
        val url = state.selectedResult()?.videoUrl
        val isEmpty = url.isNullOrEmpty()

        binding!!.fullscreenBtn.setVisible(!isEmpty && layoutApplied)
        binding!!.trimBtn.setVisible(!isEmpty && layoutApplied && state.selectedResult()?.isOriginal == true)

        val shouldShow =
            !isEmpty && player != null &&
                (player!!.playbackState == Player.STATE_ENDED || (!player!!.playWhenReady && player!!.playbackState != Player.STATE_BUFFERING))
        binding!!.playOverlay.setVisible(shouldShow)
    }

    /**
     * An ended video is rewound to the start before playing; otherwise a tap pauses a playing
     * video and plays a paused one.
     */
    fun togglePlayback() {
        val p = this.player ?: return
        if (p.playbackState == Player.STATE_ENDED) {
            p.seekTo(0)
            p.play()
        } else if (p.isPlaying) {
            p.pause()
        } else {
            p.play()
        }
        updateControls()
    }

    /**
     * The settings button shows when the selected model offers resolutions or aspect ratios; with
     * no selected model it hides.
     */
    fun updateReferencesVisibility() {
        val b = binding ?: return
        b.composer.settingsBtn.setVisible(
            viewModel.uiState.value.getSelectedModel()
                .let { !it?.resolutions.isNullOrEmpty() || !it?.targetedAspectRatios.isNullOrEmpty() },
        )
    }

    /**
     * Builds a new options sheet on each call. The keyboard is hidden and focus dropped first so
     * the sheet is not covered.
     */
    fun showOptionsSheet() {
        binding!!.root.hideKeyboard(requireContext())
        binding!!.composer.promptEt.clearFocus()
        val state = viewModel.uiState.value

        val dialog = BottomSheetDialog(requireContext())
        val sheetView =
            layoutInflater.inflate(R.layout.view_video_modifier_options_modal, null)
        dialog.setContentView(sheetView)

        val folderSelectorContainer = sheetView.findViewById<View>(R.id.folderSelectorContainer)
        val folderNameView = sheetView.findViewById<TextView>(R.id.folderNameTv)
        val folderSelectorBtn = sheetView.findViewById<View>(R.id.folderSelectorBtn)

        val config = viewModel.folderTree
        // The folder row shows only when the view model has a folder tree; it starts with the
        // selected folder's name, or empty.
        if (config != null) {
            folderSelectorContainer.visibility = View.VISIBLE
            val currentTag = viewModel.uiState.value.selectedFolderName
            folderNameView.text = currentTag ?: ""
            folderSelectorBtn.setOnClickListener { anchor -> showFolderMenu(anchor, config, folderNameView) }
        } else {
            folderSelectorContainer.visibility = View.GONE
        }

        val resolutionCell = sheetView.findViewById<View>(R.id.resolutionCell)
        val resolutionValue = sheetView.findViewById<TextView>(R.id.resolutionValue)
        val resolutions = state.getSelectedModel()?.resolutions.orEmpty()
        // A cell shows only when the model offers choices. The pick updates the cell's text
        // directly, since the sheet is not bound to state.
        if (resolutions.isNotEmpty()) {
            resolutionValue.text = state.selectedResolution ?: ""
            // The choices in a popup (as the Java ClickHandler7/8 cases); the pick goes to the view
            // model and into the cell.
            resolutionCell.setOnClickListener {
                showPopupMenu(resolutionCell, resolutions) { picked ->
                    viewModel.handleAction(VideoModifierCtvViewModel.Action.SelectResolution(picked))
                    resolutionValue.text = picked
                }
            }
        } else {
            resolutionCell.visibility = View.GONE
        }

        val aspectCell = sheetView.findViewById<View>(R.id.aspectCell)
        val aspectValue = sheetView.findViewById<TextView>(R.id.aspectValue)
        val aspectRatios = state.getSelectedModel()?.targetedAspectRatios.orEmpty()
        if (aspectRatios.isNotEmpty()) {
            aspectValue.text = state.selectedAspectRatio ?: ""
            aspectCell.setOnClickListener {
                showPopupMenu(aspectCell, aspectRatios) { picked ->
                    viewModel.handleAction(VideoModifierCtvViewModel.Action.SelectAspectRatio(picked))
                    aspectValue.text = picked
                }
            }
        } else {
            aspectCell.visibility = View.GONE
        }

        // The sheet opens expanded, never half collapsed.
        dialog.setOnShowListener {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    /** The plans screen (the native subscriptions). */
    fun openPlans() {
        startActivity(com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity.callingIntent(requireContext()))
    }

    /** The folder tree (indented by depth) in a popup; the pick becomes the results' folder. */
    fun showFolderMenu(anchor: View, root: FolderTreeNode, nameView: TextView) {
        // Walks the tree depth-first, parent before children, indenting two spaces per level.
        // Example: root, child A, grandchild B list as "root", "  A", "    B".
        val folders = ArrayList<Pair<FolderItem, Int>>()
        fun walk(node: FolderTreeNode, depth: Int) {
            folders.add(node.folder to depth)
            node.children.forEach { walk(it, depth + 1) }
        }
        walk(root, 0)
        val popup = PopupMenu(requireContext(), anchor, 0)
        // Each item's id is its index in folders, so folders with the same label stay distinct.
        folders.forEachIndexed { index, (folder, depth) ->
            popup.menu.add(0, index, index, "  ".repeat(depth) + folder.name)
        }
        popup.setOnMenuItemClickListener { item ->
            val folder = folders[item.itemId].first
            viewModel.handleAction(VideoModifierCtvViewModel.Action.SelectFolder(folder))
            nameView.text = folder.name
            true
        }
        popup.show()
    }

    /**
     * The references sheet (ReferenceSheetProvider's sheet case): the kinds the model takes and the "n/limit"
     * count; once the limit is reached every kind is disabled. A kind closes the sheet and opens its picker.
     */
    fun showReferencesSheet() {
        // Does nothing without a view or when the selected model accepts no reference kinds.
        val b = binding ?: return
        b.root.hideKeyboard(requireContext())
        b.composer.promptEt.clearFocus()
        val state = viewModel.uiState.value
        val types = state.getSupportedMediaTypes()
        if (types.isEmpty()) return
        val dialog = BottomSheetDialog(requireContext())
        val sheet = ContentViewBinding.inflateBottomSheet(layoutInflater, null)
        val root = sheet.root as ConstraintLayout
        dialog.setContentView(root)
        root.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With no known limit it is 0, so count >= limit holds and every kind shows as disabled.
        val limit = state.getSelectedModelLimits()?.limit ?: 0
        val count = state.countReferences()
        (sheet.primary as TextView).text = getString(R.string.references_counter_format, count, limit)
        // Example: limit 3 with 1 reference leaves kinds enabled and lets the picker take up to 2
        // more; 3 references disable every kind.
        val limitReached = count >= limit
        val adapter = CompositeAdapter(
            android.util.SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
                put(0, ReferenceTypeDelegate { option ->
                    if (!option.disabled) {
                        dialog.dismiss()
                        // The option stores the kind's name, so valueOf gets back the same
                        // ReferenceType.
                        openReferencePicker(ReferenceType.valueOf(option.type), limit - count)
                    }
                })
            },
        )
        (sheet.tertiary as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val limitMessage = getString(R.string.video_modifier_references_limit_reached)
        adapter.submitList(types.map { type ->
            val (icon, label) = when (type) {
                ReferenceType.CHARACTER -> R.drawable.ic_character to R.string.video_modifier_reference_character
                ReferenceType.PRODUCT -> R.drawable.ic_product to R.string.video_modifier_reference_product
                else -> R.drawable.ic_image to R.string.video_modifier_reference_image
            }
            ReferenceTypeFeaturedView(type.name, icon, getString(label), limitReached, disabledMessage = limitMessage)
        })
        dialog.setOnShowListener {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    /**
     * A kind's picker (MultiActionFunction case 5), for up to [max] picks (images at least one): the gallery
     * for images, the characters' or the products' selector; each pick joins the references (UiEventHandler3
     * cases 0 and 1, ViewStateConsumer2 case 0).
     */
    fun openReferencePicker(type: ReferenceType, max: Int) {
        val add = { kind: ReferenceType, source: String, name: String?, preview: String ->
            viewModel.handleAction(VideoModifierCtvViewModel.Action.AddReference(kind, source, name, preview))
        }
        when (type) {
            ReferenceType.IMAGE -> {
                // The image gallery is asked for at least one pick, even when max is 0 or less.
                val picker = FramePickerModal.newInstance(
                    getString(R.string.video_modifier_reference_image), GalleryType.Photo, ExpectedResultType.Image, maxOf(max, 1),
                    iconRes = R.drawable.ic_image, iconTint = R.color.mc_tool_video_mid, iconBg = R.color.mc_tool_video_transparent_bg,
                )
                // A picked image has no name; its URI is used as both source and preview.
                picker.onSelectionChanged = { images -> images.forEach { add(ReferenceType.IMAGE, it.sourceUri.toString(), null, it.sourceUri.toString()) } }
                picker.show(childFragmentManager, FramePickerModal::class.java.simpleName)
            }
            ReferenceType.CHARACTER -> {
                val selector = CharacterSelectorBottomSheet()
                selector.arguments = Bundle().apply {
                    // The selector starts with an empty preselection and at most max picks; each
                    // chosen character joins with its id as source and preview and its name.
                    putParcelableArrayList("freepik:selected_characters", ArrayList<Parcelable>())
                    putInt("freepik:max_selection", max)
                }
                selector.onSelectionChanged = { loras -> loras.forEach { add(ReferenceType.CHARACTER, it.id.toString(), it.name, it.id.toString()) } }
                selector.show(childFragmentManager, "CharacterSelectorBottomFragment")
            }
            ReferenceType.PRODUCT -> {
                val selector = ElementsFragment()
                selector.arguments = Bundle().apply {
                    // Products join with their preview as both source and preview, plus their
                    // name.
                    putParcelableArrayList("freepik:selected_products", ArrayList<Parcelable>())
                    putInt("freepik:max_selection", max)
                }
                selector.onSelectionChanged = { loras -> loras.forEach { add(ReferenceType.PRODUCT, it.preview, it.name, it.preview) } }
                selector.show(childFragmentManager, "ElementSelectorBottomFragment")
            }
            else -> {}
        }
    }

    /** The "@" mention popup over the prompt, listing the references; a pick inserts its mention. */
    fun showReferencesPopup() {
        // Nothing opens without a view or without at least one named reference.
        val b = binding ?: return
        val links = referenceLinks("")
        if (links.isEmpty()) return
        // The popup is created once and kept in popupWindow; later calls reuse it with fresh
        // links, and onDestroyView dismisses and drops it.
        val popup = popupWindow ?: ReferencesPopup(
            requireContext(),
            onItemClick = { link -> link.name?.let { b.composer.promptEt.insertMention("@$it") } },
            onDismiss = { },
        ).also { popupWindow = it }
        popup.showPopup(b.composer.promptEt, links)
    }

    /** Narrows the open mention popup to the references whose name starts with [query] (case 8). */
    fun filterReferencesPopup(query: String) {
        // Only an open popup is narrowed; with the popup closed the query is ignored.
        val popup = popupWindow ?: return
        if (popup.popupWindow?.isShowing != true) return
        popup.adapter.submitList(referenceLinks(query))
    }

    /**
     * Keeps named references whose name starts with the query, ignoring case, and all of them for
     * an empty query. Example: "ca" matches "Cat" and "car" but not "scar".
     */
    private fun referenceLinks(query: String): List<ImageLink> =
        viewModel.uiState.value.references
            .filter { it.name.isNotEmpty() && (query.isEmpty() || it.name.startsWith(query, ignoreCase = true)) }
            .map { ImageLink.create(it.previewUrl ?: it.url.orEmpty(), it.previewUrl, ImageLink.Type.DIRECT_URL).copy(name = it.name) }

    /** Dictation results: the first recognized text is appended to the prompt. */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val text = result.data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // Any other outcome (cancelled, no text, or the view gone) leaves the prompt as it is.
            val promptEt = binding?.composer?.promptEt
            if (result.resultCode == android.app.Activity.RESULT_OK && !text.isNullOrEmpty() && promptEt != null) {
                val current = promptEt.text?.toString().orEmpty()
                // Example: "a red car" plus "at night" gives "a red car at night"; a blank prompt
                // is replaced by the dictated text.
                promptEt.setText(if (current.isBlank()) text else "$current $text")
            }
        }

    override fun onReportSent(option: ReportOption) {
        // The "report_sent" event with the chosen reason's text, as EventsController.trackReport sends it.
        eventsController.sendEvent(android.os.Bundle().apply { putString("message", getString(option.titleRes())) }, "report_sent")
        // binding!! assumes the view still exists when the dialog reports back.
        binding!!.root.showSnackbar(getString(R.string.report_sent))
    }

    companion object {
        /** Rounds to one decimal place, dropping a trailing ".0". */
        @JvmStatic
        fun formatOneDecimal(value: Double): String {
            // Example: 5.46 becomes 54.6, rounds to 55 and gives "5.5"; 7.96 rounds to 8.0 and
            // prints "8". roundToInt rounds halves up, so 2.25 gives "2.3".
            val rounded = (value * 10.0).roundToInt() / 10.0
            if (rounded % 1.0 == 0.0) {
                return rounded.toInt().toString()
            }
            return rounded.toString()
        }

        @JvmStatic
        fun animateVisibility(
            view: View,
            isVisible: Boolean,
        ) {
            // Cancels whatever show or hide is still running before starting the new one.
            view.animate().cancel()
            if (isVisible) {
                // The view is made visible before animating up, from whatever scale and alpha it
                // currently has, so a half-hidden view grows back from there.
                view.visibility = View.VISIBLE
                view
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(150L)
                    .setInterpolator(android.view.animation.DecelerateInterpolator())
                    .start()
                return
            }
            view
                .animate()
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(150L)
                .setInterpolator(android.view.animation.DecelerateInterpolator())
                // Gone once scaled out, so the hidden view takes no space.
                .withEndAction { view.visibility = View.GONE }
                .start()
        }
    }
}

/**
 * The live countdown of the status panel: from the generation's start and its estimate, shows the
 * seconds left once a second; at zero the time line is hidden and the countdown stops.
 */
class CountdownRunnable(
    private val fragment: VideoModifierCtvFragment,
    private val startedAtMs: Long,
    private val estimatedSeconds: Int,
) : Runnable {
    override fun run() {
        // Stops silently once the view is gone, since binding is then null and nothing is
        // reposted.
        val timeView = fragment.binding?.statusTimeTv ?: return
        // Example: started 30 s ago with an estimate of 90 shows 60 s left ("1m") and ticks again
        // in a second; at 90 s or later it hides the text and does not repost.
        val elapsed = ((System.currentTimeMillis() - startedAtMs) / 1000L).toInt()
        val left = estimatedSeconds - elapsed
        if (left > 0) {
            fragment.showEstimatedTime(left)
            timeView.postDelayed(this, 1000L)
        } else {
            timeView.visibility = View.GONE
        }
    }
}

/** A reference kind of the references sheet: its icon and label, the limit's message when disabled; a tap hands it to [onClick]. */
class ReferenceTypeDelegate(
    private val onClick: (ReferenceTypeFeaturedView) -> Unit,
) : com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<ReferenceTypeFeaturedView, ReferenceTypeDelegate.Holder>(ReferenceTypeFeaturedView::class.java) {

    /**
     * Wraps the generated option-cell binding.
     */
    class Holder(val binding: GeneratorOptionCellViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(GeneratorOptionCellViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ReferenceTypeFeaturedView, holder: Holder, payloads: List<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem.Payload>) {
        holder.binding.optionIconIv.setImageResource(model.iconRes)
        holder.binding.titleTv.text = model.label
        /**
         * The message is always set and only shown when disabled; the tap always reaches onClick,
         * and the sheet ignores disabled kinds itself.
         */
        holder.binding.valueTv.text = model.disabledMessage
        holder.binding.valueTv.visibility = if (model.disabled) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onClick(model) }
    }
}

/**
 * A result of the carousel: its thumbnail (the video's frame), dimmed while it generates, framed when
 * selected; a tap hands the result to [onClick].
 */
class VideoResultDelegate(
    private val onClick: (VideoResultView) -> Unit,
) : com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<VideoResultView, VideoResultDelegate.Holder>(VideoResultView::class.java) {

    /**
     * The image view is the whole item, with no wrapping layout.
     */
    class Holder(val image: ShapeableImageView) : RecyclerView.ViewHolder(image)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * Each item is a square of the carousel item size with a half-gap margin on each side.
         */
        val size = parent.resources.getDimensionPixelSize(R.dimen.video_modifier_carousel_item_size)
        val margin = parent.resources.getDimensionPixelSize(R.dimen.gap_half)
        val image = ShapeableImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return Holder(image)
    }

    override fun bindViewHolder(model: VideoResultView, holder: Holder, payloads: List<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem.Payload>) {
        val image = holder.image
        // Prefers the thumbnail and falls back to the video URL; with neither, the drawable is
        // cleared so a recycled item does not keep an old image.
        val source = model.thumbnailUrl ?: model.videoUrl
        if (source.isNullOrEmpty()) image.setImageDrawable(null) else ImageRequestBuilder(image).loadImage(source)
        image.alpha = if (model.isLoading || model.isQueued) 0.5f else 1f
        // The stroke is half of the half-gap dimension when selected and reset to 0 otherwise,
        // since holders are reused.
        image.strokeWidth = if (model.isSelected) image.resources.getDimension(R.dimen.gap_half) / 2f else 0f
        image.setOnClickListener { onClick(model) }
    }
}
