package com.daltarel.freepik.features.mycreations.presentation.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView
import com.daltarel.freepik.core.platform.views.GenerationStatusView
import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout
import com.daltarel.freepik.features.tti.presentation.ui.CreationOptionsMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiSession
import unnamed.BaseFragment
import unnamed.BlankTapListener
import unnamed.CardHighlightAction
import unnamed.ChoiceItem
import unnamed.CompositeBinder
import unnamed.Creation
import unnamed.CreationCommentsBottomSheet
import unnamed.CreationErrorViewBinding
import unnamed.CreationsFragmentCallback
import unnamed.DetailAction
import unnamed.DetailActions
import unnamed.DetailClickHandler
import unnamed.DeviceOrientationListener
import unnamed.EditMode
import unnamed.ErrorContainerBinding
import unnamed.ErrorLogger
import unnamed.EventObserver
import unnamed.EventSelector
import unnamed.FlowObserver
import unnamed.FragmentObserver
import unnamed.FragmentResultCallback
import unnamed.FragmentResultHandler
import unnamed.GeneratingViewBinding
import unnamed.ItemBinder
import unnamed.ItemBinderFactory
import unnamed.LayoutChangeListener
import unnamed.MenuItemClickListener
import unnamed.Messaging
import unnamed.MoveToFolderBottomSheetFragment
import unnamed.MovedToFolderListener
import unnamed.MyCreationVideoDetailBinding
import unnamed.PopupClickListener
import unnamed.ProjectInfo
import unnamed.RecyclerPool
import unnamed.ReferencesAdapter
import unnamed.RefreshableFragment
import unnamed.ResourceProvider
import unnamed.StateObserver
import unnamed.TagGroup
import unnamed.ValueObserver
import unnamed.ValueProvider
import unnamed.VariantBox
import unnamed.VideoCoroutine
import unnamed.VideoPlayerListener
import unnamed.ViewBindingUtils
import unnamed.ViewStateObserver
import unnamed.setGoneIf
import unnamed.showSnackbar

/**
 * Detail page for one video creation: plays it with the ExoPlayer, shows its metadata in a bottom
 * sheet card and handles the options-menu actions. player is lateinit, so it must be assigned
 * before bindImage, onPause or onResume run, or those calls throw
 * UninitializedPropertyAccessException.
 */
class MyCreationVideoDetailFragment : BaseFragment(), CreationOptionsMenu.DetailActionListener,
    RefreshableFragment {

    lateinit var state: DetailActions
    lateinit var eventsController: ApiSession
    lateinit var resourcesManager: ResourceProvider
    lateinit var player: ExoPlayer

    val detailViewModel: CreationVideoDetailViewModel by viewModels()

    val collectionViewModel: CreationDetailActivityViewModel by activityViewModels()

    var playerListener: VideoPlayerListener? = null

    var wasPlaying = false
    var shouldReloadMedia = false
    var orientationListener: DeviceOrientationListener? = null

    var binding: MyCreationVideoDetailBinding? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var popupWindow: PopupWindow? = null
    var creditCostBinding: VariantBox? = null
    var dialog: AlertDialog? = null
    var tintList: ColorStateList? = null
    var creationConsumer: ((Creation) -> Unit)? = null

    val recyclerPool = RecyclerPool(3)

    val adapter = CompositeAdapter(
        SparseArray().apply {
            val selector = ValueProvider(13)
            val factory = ItemBinderFactory(8)
            put(0, ItemBinder(factory, selector))
            val firstAction = DetailAction(this@MyCreationVideoDetailFragment, 3)
            val secondAction = DetailAction(this@MyCreationVideoDetailFragment, 4)
            val clickHandler = DetailClickHandler(this@MyCreationVideoDetailFragment, 7)
            put(1, CompositeBinder(firstAction, secondAction, clickHandler))
        },
    )

    val referencesAdapter = ReferencesAdapter(ViewStateObserver(this, 0))

    override fun onActionsOpened() {}

    override fun onActionsClosed() {}

    /**
     * Rebinds the player to url from scratch: the old media is stopped, the item is replaced, and
     * playback loops and starts on its own once prepared. A savedPosition of 0 or less starts from
     * the beginning.
     */
    fun bindImage(binding: MyCreationVideoDetailBinding, url: String, savedPosition: Long) {
        setPlaceholderVisible(false)
        player.stop()
        val playerView = binding.playerView
        playerView.setShutterBackgroundColor(0)
        val mediaItem = MediaItem.fromUri(url)
        if (savedPosition > 0L) {
            player.setMediaItem(mediaItem, savedPosition)
        } else {
            player.setMediaItem(mediaItem)
        }
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        playerView.setControllerAutoShow(false)
        playerView.setControllerHideOnTouch(true)
        playerView.setControllerShowTimeoutMs(1500)

        // Only one VideoPlayerListener may be attached at a time. Without the removal, every
        // rebind, including each onResume reload, would add one more listener receiving the same
        // callbacks.
        playerListener?.let { player.removeListener(it) }
        val listener = VideoPlayerListener(this)
        playerListener = listener
        player.addListener(listener)
        playerView.player = player
        player.prepare()
        // The button state is reset to not-fullscreen while no click listener is attached, and
        // only then is the handler installed.
        playerView.setFullscreenButtonClickListener(null)
        playerView.setFullscreenButtonState(false)
        playerView.setFullscreenButtonClickListener(MenuItemClickListener(this, 13))
    }

    // Distance from the top of the player view to the top of the rendered video, plus a small gap.
    fun videoTopOffset(): Int {
        val videoSize = player.videoSize
        // The video size is 0x0 until the first frame is decoded, and the view is 0x0 before
        // layout. Both are checked so the ratio never divides by zero. In either case the offset
        // is 0.
        if (videoSize.width != 0 && videoSize.height != 0) {
            val width = binding!!.playerView.width
            val height = binding!!.playerView.height
            if (width != 0 && height != 0) {
                val videoRatio = videoSize.width.toFloat() / videoSize.height
                val viewWidth = width.toFloat()
                val gap = resources.getDimension(R.dimen.gap_small).toInt()
                // If the video is wider than the view, it is fitted to the view width and centred
                // vertically. Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio
                // 0.56) renders 1080 / 1.78 = 607 px tall, giving an offset of (1920 - 607) / 2 =
                // 656 plus the gap. Otherwise the video fills the height and the offset is just
                // the gap.
                val videoHeight = if (videoRatio > viewWidth / height) (viewWidth / videoRatio).toInt() else height
                return (height - videoHeight) / 2 + gap
            }
        }
        return 0
    }

    /**
     * Both flags default to false when missing. A reload is skipped when there is no current
     * creation. Any reload is requested before navigation.
     */
    fun onResultFlags(bundle: Bundle, reloadKey: String, navigateKey: String) {
        val shouldReload = bundle.getBoolean(reloadKey, false)
        val shouldNavigate = bundle.getBoolean(navigateKey, false)
        if (shouldReload) {
            val viewModel = detailViewModel
            val creation = viewModel.currentCreation
            if (creation != null) {
                viewModel.reloadCreation(creation)
            }
        }
        if (shouldNavigate) {
            val actions = state
            actions.eventTracker.open(actions.context, actions.destination)
        }
    }

    fun showCreationInfo() {
        // Does nothing when no creation is loaded. Null items give an empty tag list. Only an
        // empty title falls back; a whitespace-only title is shown as it is.
        val creation = detailViewModel.currentCreation ?: return
        val items = detailViewModel.uiState.value.items ?: emptyList()
        val tagNames = items
            .filterIsInstance<TagGroup>()
            .flatMap { it.tags }
            .map { it.name }
        val actions = state
        val prompt = Messaging.format(creation.prompt)
        val title = creation.title
        actions.showInfo(prompt, if (title.length == 0) creation.fallbackTitle else title, tagNames)
    }

    fun showMoveToFolder() {
        val creation = detailViewModel.currentCreation ?: return
        val creationId = creation.id
        val folderReference = creation.folderReference
        val sheet = MoveToFolderBottomSheetFragment()
        val arguments = Bundle()
        // The folder reference may be null; it is then stored as null in the arguments.
        arguments.putLong("freepik:creationId", creationId)
        arguments.putString("freepik:currentFolderReference", folderReference)
        sheet.arguments = arguments
        sheet.show(parentFragmentManager, "MoveToFolderBottomSheetFragment")
    }

    /**
     * Only the two known keys are mapped to localized strings; any other text is shown verbatim.
     * This requires a live view, because binding is dereferenced with !!.
     */
    fun showActionMessage(message: String) {
        val text = when (message) {
            "action_not_available_nsfw" -> getString(R.string.action_not_available_nsfw)
            "action_not_available" -> getString(R.string.action_not_available)
            else -> message
        }
        val root = binding!!.root
        root.showSnackbar(text, binding!!.titleTv)
    }

    fun setLoadingVisible(visible: Boolean) {
        // Does nothing once the view is destroyed.
        binding?.let { it.loadingView.setGoneIf(!visible) }
    }

    /**
     * The report is logged with the reason's resolved title text, not its resource id. The
     * snackbar needs a live view.
     */
    override fun onReportReasonSelected(reason: ChoiceItem) {
        eventsController.logReport(resourcesManager.getString(reason.titleRes))
        val root = binding!!.root
        root.showSnackbar(getString(R.string.report_sent))
    }

    /** Called on the UI thread once the video starts playing: the player takes the preview image's place. */
    fun onPlaybackStarted() {
        binding?.previewImageView?.visibility = View.GONE
    }

    fun setPlaceholderVisible(visible: Boolean) {
        // While actions are blocked, the placeholder's visibility is left untouched, so the hide
        // request from bindImage has no effect then.
        if (!detailViewModel.hasError()) {
            binding?.let { it.errorContainer.root.setGoneIf(!visible) }
        }
    }

    override fun onEditClick() {
        val metadata = detailViewModel.buildImageMetadata()
        when (EditMode.values()[3]) {
            EditMode.values()[1] -> {
                if (detailViewModel.hasError()) {
                    showActionMessage("action_not_available")
                    return
                }
                if (detailViewModel.isNsfw()) {
                    showActionMessage("action_not_available_nsfw")
                    return
                }
                val context = state.context
                context.startActivity(
                    VideoEditChatActivity.createIntent(context, sourceUri = metadata.sourceUri),
                )
            }
            else -> {}
        }
    }

    override fun onMenuItemClick(itemId: Int): Boolean {
        if (itemId == R.id.info_item) {
            showCreationInfo()
            return true
        }
        if (itemId == R.id.move_item) {
            showMoveToFolder()
            return true
        }
        if (itemId == R.id.report_item) {
            state.showReport(this)
            return true
        }
        if (itemId == R.id.action_share_social) {
            detailViewModel.handleAction(CreationVideoDetailViewModel.CreationsIntentGroup.ShareEventRequested)
            return true
        }
        if (itemId == R.id.download_item) {
            // The "downloading" snackbar is shown before the event is dispatched, whatever the
            // download later reports.
            val root = binding!!.root
            root.showSnackbar(getString(R.string.download_status_title_downloading))
            detailViewModel.handleAction(CreationVideoDetailViewModel.CreationsIntentGroup.DownloadRequested)
            return true
        }
        if (itemId == R.id.delete_item) {
            detailViewModel.handleAction(CreationVideoDetailViewModel.CreationsIntentGroup.TryDeleteCreation)
            return true
        }
        if (itemId == R.id.recreate_item) {
            // The blocked check comes before the NSFW check, so a creation that is both shows the
            // generic "not available" message.
            if (detailViewModel.hasError()) {
                showActionMessage("action_not_available")
                return true
            }
            if (detailViewModel.isNsfw()) {
                showActionMessage("action_not_available_nsfw")
                return true
            }
            val metadata = detailViewModel.buildImageMetadata()
            state.recreate(
                metadata,
                detailViewModel.currentCreation?.prompt,
                detailViewModel.currentCreation,
            )
            return true
        }
        if (itemId == R.id.comments_item) {
            val creation = detailViewModel.currentCreation
            if (creation != null) {
                // A null or blank folder reference disables comments. In that case, and when there
                // is no current creation or parentFragmentManager.P() is true, the item falls
                // through and returns false.
                val folderReference = creation.folderReference?.takeUnless { it.isBlank() }
                if (folderReference != null) {
                    val videoUrl = detailViewModel.uiState.value.videoUrl
                    val positionSeconds =
                        if (::player.isInitialized) (player.currentPosition / 1000L).toInt() else 0
                    // Playback is paused before the comments sheet opens, so the video does not
                    // keep running behind it. Each player access is guarded because reading an
                    // uninitialized lateinit throws.
                    if (::player.isInitialized && player.isPlaying) {
                        player.pause()
                    }
                    if (!parentFragmentManager.P()) {
                        CreationCommentsBottomSheet.newInstance(creation.id, folderReference, videoUrl, positionSeconds)
                            .show(parentFragmentManager, "CreationCommentsBottomSheet")
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each required view is looked up in turn. On the first one missing, ErrorLogger.fail
        // reports its resource name and onCreateView returns null, leaving binding null. Some
        // lookups only check that a view exists and keep no reference.
        val view = inflater.inflate(R.layout.fragment_my_creation_video_detail, container, false)

        fun missingView(parent: View, id: Int): View? {
            ErrorLogger.fail("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
            return null
        }

        val authorAvatarIv = ViewBindingUtils.findChildViewById(R.id.authorAvatarIv, view) as ShapeableImageView?
            ?: return missingView(view, R.id.authorAvatarIv)
        val authorNameTv = ViewBindingUtils.findChildViewById(R.id.authorNameTv, view) as MaterialTextView?
            ?: return missingView(view, R.id.authorNameTv)
        ViewBindingUtils.findChildViewById(R.id.contentRoot, view) as ConstraintLayout?
            ?: return missingView(view, R.id.contentRoot)
        val creationErrorView = ViewBindingUtils.findChildViewById(R.id.creationErrorView, view)
            ?: return missingView(view, R.id.creationErrorView)
        // The null check above must come first; after it the cast cannot see null.
        val creationErrorLayout = creationErrorView as ConstraintLayout
        ViewBindingUtils.findChildViewById(R.id.errorIv, creationErrorView) as ImageView?
            ?: return missingView(creationErrorView, R.id.errorIv)
        ViewBindingUtils.findChildViewById(R.id.errorSubTitle, creationErrorView) as TextView?
            ?: return missingView(creationErrorView, R.id.errorSubTitle)
        ViewBindingUtils.findChildViewById(R.id.errorTitle, creationErrorView) as TextView?
            ?: return missingView(creationErrorView, R.id.errorTitle)
        ViewBindingUtils.findChildViewById(R.id.retryBtn, creationErrorView) as MaterialButton?
            ?: return missingView(creationErrorView, R.id.retryBtn)
        val creationError = CreationErrorViewBinding(creationErrorLayout)
        ViewBindingUtils.findChildViewById(R.id.creationMetaHeader, view) as LinearLayout?
            ?: return missingView(view, R.id.creationMetaHeader)
        val detailsCard = ViewBindingUtils.findChildViewById(R.id.detailsCard, view) as TapToExpandCardLayout?
            ?: return missingView(view, R.id.detailsCard)
        ViewBindingUtils.findChildViewById(R.id.detailsContent, view) as LinearLayout?
            ?: return missingView(view, R.id.detailsContent)
        ViewBindingUtils.findChildViewById(R.id.detailsScroll, view) as NestedScrollView?
            ?: return missingView(view, R.id.detailsScroll)
        val draftHdButton = ViewBindingUtils.findChildViewById(R.id.draftHdButton, view) as MaterialButton?
            ?: return missingView(view, R.id.draftHdButton)
        val draftHdContainer = ViewBindingUtils.findChildViewById(R.id.draftHdContainer, view) as FrameLayout?
            ?: return missingView(view, R.id.draftHdContainer)
        val draftHdProgress =
            ViewBindingUtils.findChildViewById(R.id.draftHdProgress, view) as CircularProgressIndicator?
                ?: return missingView(view, R.id.draftHdProgress)
        val dragHandle = ViewBindingUtils.findChildViewById(R.id.dragHandle, view)
            ?: return missingView(view, R.id.dragHandle)
        val emptyView = ViewBindingUtils.findChildViewById(R.id.emptyView, view) as TextView?
            ?: return missingView(view, R.id.emptyView)
        val errorContainerView = ViewBindingUtils.findChildViewById(R.id.errorContainer, view)
            ?: return missingView(view, R.id.errorContainer)
        val errorContainer = ErrorContainerBinding.bind(errorContainerView)
        val generatingViewView = ViewBindingUtils.findChildViewById(R.id.generatingView, view)
            ?: return missingView(view, R.id.generatingView)
        val generatingView = GeneratingViewBinding.bind(generatingViewView)
        val likeButton = ViewBindingUtils.findChildViewById(R.id.likeButton, view) as FrameLayout?
            ?: return missingView(view, R.id.likeButton)
        val likeIconIv = ViewBindingUtils.findChildViewById(R.id.likeIconIv, view) as ImageView?
            ?: return missingView(view, R.id.likeIconIv)
        val loadingView = ViewBindingUtils.findChildViewById(R.id.loadingView, view) as CircularProgressIndicator?
            ?: return missingView(view, R.id.loadingView)
        ViewBindingUtils.findChildViewById(R.id.metaContent, view) as ConstraintLayout?
            ?: return missingView(view, R.id.metaContent)
        val metadataRecyclerView = ViewBindingUtils.findChildViewById(R.id.metadataRecyclerView, view) as RecyclerView?
            ?: return missingView(view, R.id.metadataRecyclerView)
        val nsfwContainerView = ViewBindingUtils.findChildViewById(R.id.nsfwContainer, view)
            ?: return missingView(view, R.id.nsfwContainer)
        ViewBindingUtils.findChildViewById(R.id.nsfwIv, nsfwContainerView) as ImageView?
            ?: return missingView(nsfwContainerView, R.id.nsfwIv)
        ViewBindingUtils.findChildViewById(R.id.nsfwSubTitle, nsfwContainerView) as TextView?
            ?: return missingView(nsfwContainerView, R.id.nsfwSubTitle)
        ViewBindingUtils.findChildViewById(R.id.nsfwTitle, nsfwContainerView) as TextView?
            ?: return missingView(nsfwContainerView, R.id.nsfwTitle)
        val nsfwContainer = CreationErrorViewBinding(nsfwContainerView as ConstraintLayout)
        ViewBindingUtils.findChildViewById(R.id.playIv, view) as ImageView?
            ?: return missingView(view, R.id.playIv)
        val playerView = ViewBindingUtils.findChildViewById(R.id.playerView, view) as PlayerView?
            ?: return missingView(view, R.id.playerView)
        val previewImageView = ViewBindingUtils.findChildViewById(R.id.previewImageView, view) as ImageView?
            ?: return missingView(view, R.id.previewImageView)
        ViewBindingUtils.findChildViewById(R.id.promptBox, view) as ConstraintLayout?
            ?: return missingView(view, R.id.promptBox)
        val referencesRecyclerView =
            ViewBindingUtils.findChildViewById(R.id.referencesRecyclerView, view) as RecyclerView?
                ?: return missingView(view, R.id.referencesRecyclerView)
        val referencesTitleTv = ViewBindingUtils.findChildViewById(R.id.referencesTitleTv, view) as TextView?
            ?: return missingView(view, R.id.referencesTitleTv)
        val savedInTv = ViewBindingUtils.findChildViewById(R.id.savedInTv, view) as MaterialTextView?
            ?: return missingView(view, R.id.savedInTv)
        val titleTv = ViewBindingUtils.findChildViewById(R.id.titleTv, view) as TextView?
            ?: return missingView(view, R.id.titleTv)
        val videoContainer = ViewBindingUtils.findChildViewById(R.id.videoContainer, view) as FrameLayout?
            ?: return missingView(view, R.id.videoContainer)
        val videoTime = ViewBindingUtils.findChildViewById(R.id.videoTime, view) as TextView?
            ?: return missingView(view, R.id.videoTime)
        val videoTimeContainer = ViewBindingUtils.findChildViewById(R.id.videoTimeContainer, view) as ConstraintLayout?
            ?: return missingView(view, R.id.videoTimeContainer)

        // The layout root must be a CoordinatorLayout, since BottomSheetBehavior.from on
        // detailsCard relies on it. Any other root throws ClassCastException here.
        val root = view as CoordinatorLayout
        binding = MyCreationVideoDetailBinding(
            root,
            authorAvatarIv,
            authorNameTv,
            creationError,
            detailsCard,
            draftHdButton,
            draftHdContainer,
            draftHdProgress,
            dragHandle,
            emptyView,
            errorContainer,
            generatingView,
            likeButton,
            likeIconIv,
            loadingView,
            metadataRecyclerView,
            nsfwContainer,
            playerView,
            previewImageView,
            referencesRecyclerView,
            referencesTitleTv,
            savedInTv,
            titleTv,
            videoContainer,
            videoTime,
            videoTimeContainer,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.generatingView.statusView as GenerationStatusView).setNotificationPromptInline(false)

        val behavior = BottomSheetBehavior.from(binding!!.detailsCard)
        bottomSheetBehavior = behavior
        behavior.P(4)

        binding!!.detailsCard.onBlankTap = BlankTapListener(this, 0)

        binding!!.playerView.setOnClickListener(PopupClickListener(this, 0))

        val rootView: View = binding!!.root
        // If the root already has a valid layout, the peek height is computed right away;
        // otherwise it waits for the layout change listener. This avoids reading heights of 0
        // before the first layout.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            val height = rootView.height
            // The card peeks over the space left below the video. Example: root height 2000 and
            // container bottom 1200 give 800. Zero or negative values are ignored, leaving the
            // behavior unchanged.
            val calculatePeekHeight = height - binding!!.videoContainer.bottom
            if (calculatePeekHeight > 0) {
                behavior.O(calculatePeekHeight)
                binding!!.detailsCard.minimumHeight = calculatePeekHeight
            }
        } else {
            rootView.addOnLayoutChangeListener(LayoutChangeListener(this, behavior))
        }
        binding!!.metadataRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@MyCreationVideoDetailFragment.adapter
        }

        binding!!.referencesRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = referencesAdapter
        }

        binding!!.likeButton.setOnClickListener(PopupClickListener(this, 2))
        binding!!.draftHdButton.setOnClickListener(PopupClickListener(this, 1))

        childFragmentManager.setFragmentResultListener(
            "freepik:status_picker_result",
            viewLifecycleOwner,
            FragmentResultHandler(this, 14),
        )
        childFragmentManager.setFragmentResultListener(
            "freepik:tags_picker_result",
            viewLifecycleOwner,
            FragmentResultCallback(this, 19),
        )

        // The listener is only created here. It is enabled in onResume, and only when the device
        // can detect orientation.
        orientationListener = DeviceOrientationListener(this, requireContext())

        val uiState = detailViewModel.uiState
        FlowObserver.observe(uiState, viewLifecycleOwner, ValueProvider(1), ViewStateObserver(this, 2))
        val started = Lifecycle.State.STARTED
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(5), started, ViewStateObserver(this, 3))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(10), started, FragmentObserver(this, 10))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { s: CreationVideoDetailViewModel.UiState -> s.preview }, started, CreationsFragmentCallback(this, 13))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(14), started, FragmentObserver(this, 11))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueObserver(12), started, DetailAction(this, 0))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventObserver(21), started, ViewStateObserver(this, 1))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventSelector(24), started, CreationsFragmentCallback(this, 0))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(2), started, FragmentObserver(this, 1))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventSelector(25), started, CreationsFragmentCallback(this, 1))
        FlowObserver.observeAtLeast(
            uiState,
            viewLifecycleOwner,
            ValueObserver(13),
            Lifecycle.State.RESUMED,
            DetailAction(this, 1),
        )
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { s: CreationVideoDetailViewModel.UiState -> s.isLoading }, started, FragmentObserver(this, 2))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventSelector(26), started, CreationsFragmentCallback(this, 2))
        FlowObserver.observeAtLeast(
            uiState,
            viewLifecycleOwner,
            ValueProvider(4),
            Lifecycle.State.CREATED,
            FragmentObserver(this, 3),
        )
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventSelector(27), started, CreationsFragmentCallback(this, 3))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueObserver(14), started, DetailAction(this, 2))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(6), started, FragmentObserver(this, 4))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventSelector(28), started, CreationsFragmentCallback(this, 5))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(7), started, FragmentObserver(this, 5))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, EventSelector(29), started, CreationsFragmentCallback(this, 6))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueObserver(15), started, CreationsFragmentCallback(this, 7))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(8), started, FragmentObserver(this, 6))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { s: CreationVideoDetailViewModel.UiState -> s.isGenerating }, started, CreationsFragmentCallback(this, 8))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(9), started, FragmentObserver(this, 7))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { s: CreationVideoDetailViewModel.UiState -> s.hdExistingCreationId }, started, CreationsFragmentCallback(this, 9))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { s: CreationVideoDetailViewModel.UiState -> s.error }, started, CreationsFragmentCallback(this, 10))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(11), started, FragmentObserver(this, 8))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, StateObserver(3), started, CreationsFragmentCallback(this, 11))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, ValueProvider(12), started, FragmentObserver(this, 9))
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, StateObserver(4), started, CreationsFragmentCallback(this, 12))

        viewLifecycleOwner.lifecycleScope.launch(
            block = VideoCoroutine(this, null) as suspend CoroutineScope.() -> Unit,
        )

        // A missing argument gives -1. The lookup may then return null, and OnUiReady is still
        // dispatched with null.
        val creationId = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        val creation = collectionViewModel.findCreation(creationId)
        val authorName = creation?.authorName

        // The author row stays hidden; it only keeps its space when an author name exists.
        val visibility = if (authorName != null && !authorName.isBlank()) View.INVISIBLE else View.GONE
        binding!!.authorAvatarIv.visibility = visibility
        binding!!.authorNameTv.visibility = visibility

        detailViewModel.handleAction(CreationVideoDetailViewModel.CreationsIntentGroup.OnUiReady(creation))

        FlowObserver.observe(
            collectionViewModel.creationsFlow,
            viewLifecycleOwner,
            { s: CreationDetailActivityViewModel.UiState -> s.creations.firstOrNull { it.id == creationId } },
            ViewStateObserver(this, 4),
        )
        FlowObserver.observe(
            collectionViewModel.creationsFlow,
            viewLifecycleOwner,
            EventSelector(23),
            FragmentObserver(this, 0),
        )
        FlowObserver.observe(
            collectionViewModel.creationsFlow,
            viewLifecycleOwner,
            ValueProvider(3),
            CreationsFragmentCallback(this, 4),
        )
        // The request key carries the creation id, so each detail page only receives move results
        // for its own creation.
        parentFragmentManager.setFragmentResultListener(
            "freepik:creationMoved:$creationId",
            viewLifecycleOwner,
            MovedToFolderListener(this, creationId, 2),
        )
    }

    /**
     * Drops every reference tied to the destroyed view. The player listener is removed and the
     * PlayerView is detached, so the player no longer points at a dead view. The player itself is
     * not released here. Dialogs and popups are dismissed before their references are cleared to
     * avoid leaking their windows.
     */
    override fun onDestroyView() {
        orientationListener?.disable()
        orientationListener = null
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        binding?.playerView?.player = null
        bottomSheetBehavior = null
        popupWindow?.dismiss()
        popupWindow = null
        creditCostBinding = null
        dialog?.dismiss()
        dialog = null
        tintList = null
        // binding is cleared last because the steps above still reach playerView through it.
        binding = null
        super.onDestroyView()
    }

    /**
     * Records whether the video was playing before pausing, so onResume can decide whether to
     * resume. shouldReloadMedia makes the next resume rebind the media. The listener is removed,
     * but the playerListener field is kept until the reload path clears it.
     */
    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
        wasPlaying = player.isPlaying
        shouldReloadMedia = true
        if (player.isPlaying) {
            player.pause()
        }
        playerListener?.let { player.removeListener(it) }
        requireActivity().runOnUiThread(CardHighlightAction(this, 19))
    }

    override fun onResume() {
        super.onResume()
        // The reload path runs only when a non-empty URL is known. Otherwise playback is resumed
        // only if it was running at pause time.
        if (shouldReloadMedia && !detailViewModel.uiState.value.videoUrl.isNullOrEmpty()) {
            if (binding != null) {
                setPlaceholderVisible(false)
                setLoadingVisible(true)
                val mediaUrl = detailViewModel.uiState.value.videoUrl
                if (mediaUrl != null) {
                    // Resume from the current position only when the same video is still loaded.
                    val savedPosition = player.currentPosition.takeIf {
                        player.currentMediaItem?.localConfiguration?.uri?.toString() == mediaUrl
                    } ?: 0L
                    // The old listener and the view's player are cleared before bindImage attaches
                    // a fresh listener and reattaches the player.
                    playerListener?.let { player.removeListener(it) }
                    playerListener = null
                    binding?.playerView?.player = null
                    binding?.let { bindImage(it, mediaUrl, savedPosition) }
                }
            }
            // The flag is cleared even when the view is gone, so the reload is not retried on
            // later resumes.
            shouldReloadMedia = false
        } else if (wasPlaying && player.isPlaying.not()) {
            player.play()
        }
        requireActivity().runOnUiThread(CardHighlightAction(this, 19))
        val url = detailViewModel.uiState.value.videoUrl
        // This runs apart from wasPlaying: any ready, non-playing video with a URL is set to play,
        // unless actions are blocked.
        if (url != null && url.length != 0 && !player.isPlaying &&
            player.playbackState == Player.STATE_READY && !detailViewModel.hasError()
        ) {
            player.playWhenReady = true
        }
        recyclerPool.cache = null
        orientationListener?.let {
            if (it.canDetectOrientation()) {
                it.enable()
            }
        }
    }

    companion object {

        /**
         * A null cost hides the badge. Any other value, including 0, shows it with the number as
         * text; for example 5 shows "5".
         */
        @JvmStatic
        fun updateCreditCost(bq: VariantBox, integer: Int?) {
            (bq.creditCostBadge as CreditCostBadgeView).visibility =
                if (integer != null) View.VISIBLE else View.GONE
            if (integer != null) {
                (bq.creditCostBadge as CreditCostBadgeView).setCreditsText(integer.toString())
            }
        }

        @JvmStatic
        fun onMovedToFolderResult(
            fragment: MyCreationVideoDetailFragment,
            creationId: Long,
            requestKey: String,
            bundle: Bundle,
        ) {
            // From API 33 the typed getParcelable is used. Older releases read the value untyped
            // and use a safe cast, so a value of another type yields null.
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("freepik:movedToFolder", ProjectInfo::class.java)
            } else {
                bundle.getParcelable<Parcelable>("freepik:movedToFolder") as? ProjectInfo
            }
            // Without a ProjectInfo in the bundle, nothing happens.
            if (result != null) {
                val folder = result.folder
                val activity = fragment.requireActivity()
                val intent = Intent()
                // The activity result is set even when no creation is loaded, so the caller still
                // gets the update flag.
                intent.putExtra("freepik:needs_update", true)
                activity.setResult(Activity.RESULT_OK, intent)
                val viewModel = fragment.detailViewModel
                val creation = viewModel.currentCreation
                if (creation != null) {
                    // The local copy takes the new folder first, then is published and committed
                    // with the folder list cleared, and only then reloaded with the updated
                    // values.
                    val updated = creation.copy(folderReference = folder.reference, folderName = folder.name)
                    viewModel.currentCreation = updated
                    viewModel.publishEvent(updated)
                    viewModel.mutableUiState.update { it.copy(folders = emptyList()) }
                    viewModel.commitState()
                    viewModel.reloadCreation(updated)
                }
                // The shared view model is told about the move using the id the listener was
                // registered with, even when currentCreation is null.
                fragment.collectionViewModel.dispatch(
                    CreationDetailActivityViewModel.ViewEvent.CreationMoved(
                        creationId,
                        folder.reference,
                        folder.name,
                    ),
                )
            }
        }
    }
}
