/*
 * Shows one video creation as a page of the detail activity: an ExoPlayer plays it above a
 * bottom-sheet card that holds metadata rows, references, the author and the saved-in folder.
 * onCreateView looks up every required view and builds the binding. onViewCreated wires the sheet,
 * adapters, click and fragment-result listeners, then binds each field of the page view model's
 * UiState, and of the activity view model's state, to its views. Menu, adapter and sheet actions
 * become CreationDetailAction events or intents on the view model, and the state observers act on
 * what comes back. Playback is shared by the videoUrl observer, onResume and openFullScreen
 * through shouldReloadMedia, wasPlaying and playerListener; onDestroyView clears every view-bound
 * field.
 */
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
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity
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
import unnamed.AnalyticsTracker
import unnamed.AppNavigator
import unnamed.BaseFragment
import unnamed.Failures
import unnamed.FolderView
import unnamed.MoveCreationsFragment
import androidx.core.os.bundleOf
import unnamed.ReportOption
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment
import unnamed.CreationView
import unnamed.CommentsFragment
import unnamed.CreationInfoFragment
import unnamed.CreationErrorViewBinding
import unnamed.DetailActions
import unnamed.VideoOrientationListener
import unnamed.ErrorContainerBinding
import unnamed.FlowObserver
import unnamed.GeneratingViewBinding
import unnamed.ExpandCardLayoutChangeListener
import unnamed.MyCreationVideoDetailBinding
import unnamed.PopupClickListener
import unnamed.RecyclerPool
import unnamed.ReferencesAdapter
import unnamed.RefreshableFragment
import unnamed.ResourceProvider
import unnamed.TagsGroupView
import unnamed.PopupDraftGenerateHdBinding
import unnamed.makeFullyTransparent
import unnamed.VideoPlayerListener
import unnamed.ViewBindingUtils
import unnamed.ImageLink
import unnamed.ValueProvider
import unnamed.MetadataDelegateAdapter
import unnamed.SavedInProjectDelegateAdapter
import unnamed.CreationTagsRowView
import unnamed.StatusPickerFragment
import unnamed.TagsDelegateAdapter
import unnamed.TagsPickerBottomSheet
import androidx.lifecycle.viewModelScope
import unnamed.ImageRequestBuilder
import unnamed.normalizeImageUrl
import unnamed.setGoneIf
import unnamed.showSnackbar

/**
 * Options-menu callbacks (info, move, report, share, download, delete, recreate, comments, edit)
 * arrive here through DetailActionListener and are either handled on the page or turned into
 * view-model events.
 */
class MyCreationVideoDetailFragment : BaseFragment(), CreationOptionsMenu.DetailActionListener,
    RefreshableFragment {

    /**
     * These four are lateinit and are read without a check in several places (only the comments
     * item tests player first), so they must be assigned before onViewCreated and onResume run.
     */
    lateinit var state: AppNavigator
    lateinit var eventsController: AnalyticsTracker
    lateinit var resourcesManager: ResourceProvider
    lateinit var player: ExoPlayer

    /**
     * Scoped to this page, so each pager page keeps its own creation, player state and UiState.
     */
    val detailViewModel: CreationVideoDetailFragmentViewModel by viewModels()

    /**
     * Shared with the host activity; it holds the creation list, the move snackbar and the
     * read-only flag that this page observes by creation id.
     */
    val collectionViewModel: CreationDetailActivityViewModel by activityViewModels()

    /**
     * The listener now attached to the player. It is kept so that every rebind, pause and view
     * teardown can remove it first, which stops two listeners from reacting to the same player.
     */
    var playerListener: VideoPlayerListener? = null

    /**
     * wasPlaying is recorded in onPause. shouldReloadMedia is set by onPause and openFullScreen,
     * and onResume rebuilds the media item while it is set and a video URL exists, then clears it.
     */
    var wasPlaying = false
    var shouldReloadMedia = false
    var orientationListener: VideoOrientationListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Methods that use binding!! must run
     * only inside that window.
     */
    var binding: MyCreationVideoDetailBinding? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var popupWindow: PopupWindow? = null
    var creditCostBinding: PopupDraftGenerateHdBinding? = null
    /**
     * showDeleteConfirmation dismisses the previous dialog before it makes a new one, so at most
     * one confirmation is open at a time.
     */
    var dialog: AlertDialog? = null
    var tintList: ColorStateList? = null
    /**
     * Called by onMovedToFolderResult with the creation copy that carries the new folder.
     */
    var creationConsumer: ((CreationView) -> Unit)? = null

    /**
     * onResume sets its cache back to null.
     */
    val recyclerPool = RecyclerPool(3)

    // Metadata rows: the badges group (view type 0), the saved-in-project row (1) and the tags row (2). A badge
    // with references opens them; the project row opens the move-to-folder sheet.
    val adapter = CompositeAdapter(
        SparseArray<Any>().apply {
            // A badge without references does nothing when clicked. A badge with references asks
            // the view model to open them.
            put(0, MetadataDelegateAdapter { badge ->
                if (!badge.references.isNullOrEmpty()) {
                    detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.OnImageReferencesClicked)
                }
            })
            put(1, SavedInProjectDelegateAdapter { showMoveToFolder() })
            // The tags row: its status pill opens the status sheet (as CreationVideoDetailObserver kind 7 does),
            // its add button the tags sheet (UiActionHandler kind 4); a chip's close takes the tag off (DispatchLambda4 kind 12).
            put(2, TagsDelegateAdapter(
                { row -> showTagsSheet(StatusPickerFragment(), row, "StatusPickerBottomSheet") },
                { row -> showTagsSheet(TagsPickerBottomSheet(), row, "TagsPickerBottomSheet") },
                { row, tag ->
                    val creation = detailViewModel.creation
                    // Launched in the view model's scope, so the removal is not tied to this
                    // page's view lifecycle. Nothing happens while no creation is loaded.
                    if (creation != null) detailViewModel.viewModelScope.launch {
                        VideoDetailRemoveTagContinuation(detailViewModel, row.folderReference, creation, tag).invoke(this)
                    }
                },
            ))
        },
    )

    /** Shows [sheet] (status or tags) over this page for the creation of [row], with the tags it has now. */
    private fun showTagsSheet(sheet: androidx.fragment.app.DialogFragment, row: CreationTagsRowView, tag: String) {
        // The current tags are copied into an ArrayList because a Bundle stores lists in that
        // form. The sheet is shown through childFragmentManager, so its result comes back to the
        // child-manager listeners set in onViewCreated and from there to onResultFlags.
        sheet.arguments = bundleOf("freepik:folder_reference" to row.folderReference, "freepik:creation_id" to row.creationId,
            "freepik:current_tags" to ArrayList(detailViewModel.uiState.value.userTags))
        sheet.show(childFragmentManager, tag)
    }

    // A reference opens full screen; modifiers (an id, no image of their own) show their thumbnail.
    val referencesAdapter = ReferencesAdapter { ref ->
        val url = ref.previewUrl ?: ref.smallThumbnailUrl ?: ref.value.takeIf { ref.type == ImageLink.Type.DIRECT_URL }
        if (url != null) state.openFullScreenImage(requireContext(), url, null)
    }

    // The page lives in the detail activity's pager, not as a dialog: as its image and audio
    // siblings, closing the options menu does not dismiss it.
    override fun dismiss() {}

    /**
     * Showing or closing the menu needs no change on the page.
     */
    override fun onOptionsShown() {}

    override fun onOptionsDismissed() {}

    /**
     * Loads url into the shared player and attaches the player to the page's PlayerView. It hides
     * the error placeholder, swaps the media item, sets looping and auto-play, replaces the
     * listener and prepares. The videoUrl observer and onResume both call it, so it must work on a
     * player that already holds another item.
     */
    fun bindImage(binding: MyCreationVideoDetailBinding, url: String, savedPosition: Long) {
        setPlaceholderVisible(false)
        // Playback of the old item is halted before the new item is set.
        player.stop()
        val playerView = binding.playerView
        // The shutter colour 0 is fully transparent in ARGB, so whatever lies behind the player
        // view stays visible until the first frame.
        playerView.setShutterBackgroundColor(0)
        val mediaItem = MediaItem.fromUri(url)
        // A start position is passed only when it is positive. With 0 the item starts from the
        // beginning.
        if (savedPosition > 0L) {
            player.setMediaItem(mediaItem, savedPosition)
        } else {
            player.setMediaItem(mediaItem)
        }
        // The video loops. playWhenReady makes it start by itself once prepare has buffered
        // enough.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        playerView.setControllerAutoShow(false)
        playerView.setControllerHideOnTouch(true)
        // The controller never appears by itself, hides on a touch, and otherwise disappears after
        // 1500 ms.
        playerView.setControllerShowTimeoutMs(1500)

        // Any earlier listener is removed before the new one is added, so a rebind leaves exactly
        // one.
        playerListener?.let { player.removeListener(it) }
        val listener = VideoPlayerListener(this)
        playerListener = listener
        player.addListener(listener)
        playerView.player = player
        player.prepare()
        // The old click handler is cleared and the button reset to its not-full-screen state
        // before the handler for this page is installed.
        playerView.setFullscreenButtonClickListener(null)
        playerView.setFullscreenButtonState(false)
        playerView.setFullscreenButtonClickListener { openFullScreen() }
    }

    /** Plays the video full screen from the current position (the player's full-screen button). */
    fun openFullScreen() {
        // Without a video URL the button does nothing. The start position is sent in milliseconds,
        // as player.currentPosition reports it.
        val url = detailViewModel.uiState.value.videoUrl ?: return
        val intent = Intent(requireContext(), VideoPlayerFullScreenActivity::class.java)
            .putExtra(VideoPlayerFullScreenActivity.EXTRA_VIDEO_URL, url)
            .putExtra(VideoPlayerFullScreenActivity.EXTRA_START_POSITION_MS, player.currentPosition)
        // The page reloads its media when it comes back.
        shouldReloadMedia = true
        startActivity(intent)
    }

    // Distance from the top of the player view to the top of the rendered video, plus a small gap.
    fun videoTopOffset(): Int {
        // Works like letterboxing inside the view. For example, a 1920x1080 video in a 1080x1920
        // view has ratio 1.78, which is above 0.5625, so the video is 607 px high and the offset
        // is (1920 - 607) / 2 + gap = 656 + gap. A video taller than the view's ratio fills the
        // height, and the offset is just the gap.
        val videoSize = player.videoSize
        if (videoSize.width != 0 && videoSize.height != 0) {
            val width = binding!!.playerView.width
            val height = binding!!.playerView.height
            if (width != 0 && height != 0) {
                val videoRatio = videoSize.width.toFloat() / videoSize.height
                val viewWidth = width.toFloat()
                val gap = resources.getDimension(R.dimen.gap_small).toInt()
                val videoHeight = if (videoRatio > viewWidth / height) (viewWidth / videoRatio).toInt() else height
                return (height - videoHeight) / 2 + gap
            }
        }
        // Returns 0 while the video size or the view size is still unknown, that is, 0.
        return 0
    }

    /**
     * Shared by the status and tags picker results; only the key names differ. A missing flag
     * counts as false. If both flags are set, the creation is reloaded first and the paywall
     * opened after.
     */
    fun onResultFlags(bundle: Bundle, reloadKey: String, navigateKey: String) {
        val shouldReload = bundle.getBoolean(reloadKey, false)
        val shouldNavigate = bundle.getBoolean(navigateKey, false)
        if (shouldReload) {
            val viewModel = detailViewModel
            val creation = viewModel.creation
            // A reload needs a loaded creation. Without one, the reload flag is ignored.
            if (creation != null) {
                viewModel.reloadCreation(creation)
            }
        }
        // The picker asks for the paywall (a status or tag that needs a plan).
        if (shouldNavigate) {
            state.openPaywall(requireContext())
        }
    }

    fun showCreationInfo() {
        // Returns quietly before a creation is loaded.
        val creation = detailViewModel.creation ?: return
        val items = detailViewModel.uiState.value.metadata ?: emptyList()
        // The chips are the tag texts of every TagsGroupView in the metadata list. A null list
        // gives no chips.
        val tagNames = items
            .filterIsInstance<TagsGroupView>()
            .flatMap { it.tags }
            .map { it.text }
        // As the sibling image and audio pages do, the prompt is shown as stored.
        val prompt = creation.prompt
        // The creation time the info sheet shows; the creation date stands in when it is empty.
        val created = creation.cratedAt
        val sheet = CreationInfoFragment()
        sheet.arguments = bundleOf(
            "freepik:info_prompt" to prompt,
            "freepik:info_created" to if (created.length == 0) creation.creationDate else created,
            "freepik:info_chips" to ArrayList(tagNames),
        )
        // Shown on the parent manager, like the move and report sheets.
        sheet.show(parentFragmentManager, "CreationInfoFragment")
    }

    /**
     * The sheet's answer comes back on parentFragmentManager under a key that contains the
     * creation id. The listener for it is registered in onViewCreated, which forwards it to
     * onMovedToFolderResult.
     */
    fun showMoveToFolder() {
        val creation = detailViewModel.creation ?: return
        val creationId = creation.id
        val folderReference = creation.folderReference
        val sheet = MoveCreationsFragment()
        val arguments = Bundle()
        arguments.putLong("freepik:creationId", creationId)
        arguments.putString("freepik:currentFolderReference", folderReference)
        sheet.arguments = arguments
        sheet.show(parentFragmentManager, "MoveToFolderBottomSheetFragment")
    }

    fun showActionMessage(message: String) {
        // Only these two keys are translated into strings; any other message, such as a view-model
        // error text, is shown word for word. Needs a live binding.
        val text = when (message) {
            "action_not_available_nsfw" -> getString(R.string.action_not_available_nsfw)
            "action_not_available" -> getString(R.string.action_not_available)
            else -> message
        }
        val root = binding!!.root
        root.showSnackbar(text, binding!!.titleTv)
    }

    /** Asks before deleting; the answer goes to the view model (DeleteFile). */
    fun showDeleteConfirmation() {
        // A dialog that is still open is closed before the new one is shown.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete)
            .setPositiveButton(R.string.delete_action) { _, _ ->
                detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.DeleteFile)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The creation is gone: the host is told (result flag; the host takes it off the list and offers undo). */
    fun onCreationDeleted() {
        // The id is -1 if the argument is missing. The activity result tells the caller to refresh
        // its list. The removal call is made only when the host is a CreationDetailActivity.
        val creationId = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("freepik:needs_update", true))
        (activity as? CreationDetailActivity)?.onCreationDeleted(creationId)
    }

    fun setLoadingVisible(visible: Boolean) {
        // The loading spinner is GONE whenever visible is false. With no view, nothing happens.
        binding?.let { it.loadingView.setGoneIf(!visible) }
    }

    override fun showReportResult(reason: ReportOption) {
        // The analytics event carries the text of the chosen reason's label, not its resource id.
        eventsController.sendEvent(bundleOf("reason" to resourcesManager.getString(reason.label)), "report_content")
        val root = binding!!.root
        root.showSnackbar(getString(R.string.report_sent))
    }

    /** Called on the UI thread once the video starts playing: the player takes the preview image's place. */
    fun onPlaybackStarted() {
        // GONE frees the preview's space for the player, so the preview does not sit under it.
        binding?.previewImageView?.visibility = View.GONE
    }

    fun setPlaceholderVisible(visible: Boolean) {
        // While the creation is unavailable, the error placeholder's visibility is left as it is
        // and neither call can change it.
        if (!detailViewModel.isUnavailable()) {
            binding?.let { it.errorContainer.root.setGoneIf(!visible) }
        }
    }

    override fun onEditClick() {
        // The metadata is built before the checks. The unavailable check runs first, so a creation
        // that is both unavailable and NSFW shows the generic message.
        val metadata = detailViewModel.buildImageMetadata()
        // The decompiled switch compared one fixed edit mode with the case that opens the video
        // editor (an enum switch map): that case always runs.
        if (detailViewModel.isUnavailable()) {
            showActionMessage("action_not_available")
            return
        }
        if (detailViewModel.isNsfw()) {
            showActionMessage("action_not_available_nsfw")
            return
        }
        val context = requireContext()
        context.startActivity(
            VideoEditChatActivity.createIntent(context, sourceUri = metadata.sourceUri),
        )
    }

    /**
     * Returns true for every item it handles. The comments item returns false when there is no
     * creation, the folder reference is blank, or the fragment state is already saved, as does any
     * unknown id.
     */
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
            // The reasons dialog hands the pick to showReportResult.
            ReportDialogFragment { reason -> showReportResult(reason) }.show(parentFragmentManager, "ReportDialogFragment")
            return true
        }
        if (itemId == R.id.action_share_social) {
            detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.ShareEventRequested)
            return true
        }
        if (itemId == R.id.download_item) {
            // The downloading snackbar appears right away, before the view model handles the
            // request.
            val root = binding!!.root
            root.showSnackbar(getString(R.string.download_status_title_downloading))
            detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.DownloadRequested)
            return true
        }
        if (itemId == R.id.delete_item) {
            detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.TryDeleteCreation)
            return true
        }
        if (itemId == R.id.recreate_item) {
            // The same guard order as onEditClick: unavailable first, then NSFW, and each still
            // counts as handled.
            if (detailViewModel.isUnavailable()) {
                showActionMessage("action_not_available")
                return true
            }
            if (detailViewModel.isNsfw()) {
                showActionMessage("action_not_available_nsfw")
                return true
            }
            // The view model resolves the generator settings of this creation (recreateConfig);
            // the page opens the video generator with them.
            detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.RecreateCreation)
            return true
        }
        if (itemId == R.id.comments_item) {
            val creation = detailViewModel.creation
            if (creation != null) {
                val folderReference = creation.folderReference?.takeUnless { it.isBlank() }
                if (folderReference != null) {
                    val videoUrl = detailViewModel.uiState.value.videoUrl
                    // The position is passed in whole seconds, so 12750 ms becomes 12. If the
                    // player is not yet initialized, the position is 0 and nothing is paused.
                    val positionSeconds =
                        if (::player.isInitialized) (player.currentPosition / 1000L).toInt() else 0
                    if (::player.isInitialized && player.isPlaying) {
                        player.pause()
                    }
                    // show commits a fragment transaction, and a commit after the state is saved
                    // throws. In that case the sheet is skipped and the item falls through to
                    // false.
                    if (!parentFragmentManager.isStateSaved) {
                        CommentsFragment.newInstance(creation.id, folderReference, videoUrl, positionSeconds)
                            .show(parentFragmentManager, "CreationCommentsBottomSheet")
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Each required view is looked up by id. The first missing one is reported through
     * Failures.fail and the method returns no view, so no binding is built. Some views are looked
     * up only to confirm they exist. The error and NSFW children are searched inside their own
     * containers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_creation_video_detail, container, false)

        // Reports the missing view by its resource name and returns null, so that onCreateView can
        // return it straight away.
        fun missingView(parent: View, id: Int): View? {
            Failures.fail("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
            return null
        }

        val authorAvatarIv = ViewBindingUtils.findChildViewById(R.id.authorAvatarIv, view) as ShapeableImageView?
            ?: return missingView(view, R.id.authorAvatarIv)
        val authorNameTv = ViewBindingUtils.findChildViewById(R.id.authorNameTv, view) as MaterialTextView?
            ?: return missingView(view, R.id.authorNameTv)
        // Checked for presence only; the binding does not keep it.
        ViewBindingUtils.findChildViewById<View>(R.id.contentRoot, view) as ConstraintLayout?
            ?: return missingView(view, R.id.contentRoot)
        val creationErrorView = ViewBindingUtils.findChildViewById<View>(R.id.creationErrorView, view)
            ?: return missingView(view, R.id.creationErrorView)
        // The error view is cast to ConstraintLayout only after all of its children have passed
        // the check above.
        val creationErrorLayout = creationErrorView as ConstraintLayout
        ViewBindingUtils.findChildViewById<View>(R.id.errorIv, creationErrorView) as ImageView?
            ?: return missingView(creationErrorView, R.id.errorIv)
        ViewBindingUtils.findChildViewById<View>(R.id.errorSubTitle, creationErrorView) as TextView?
            ?: return missingView(creationErrorView, R.id.errorSubTitle)
        ViewBindingUtils.findChildViewById<View>(R.id.errorTitle, creationErrorView) as TextView?
            ?: return missingView(creationErrorView, R.id.errorTitle)
        ViewBindingUtils.findChildViewById<View>(R.id.retryBtn, creationErrorView) as MaterialButton?
            ?: return missingView(creationErrorView, R.id.retryBtn)
        val creationError = CreationErrorViewBinding(creationErrorLayout)
        ViewBindingUtils.findChildViewById<View>(R.id.creationMetaHeader, view) as LinearLayout?
            ?: return missingView(view, R.id.creationMetaHeader)
        val detailsCard = ViewBindingUtils.findChildViewById(R.id.detailsCard, view) as TapToExpandCardLayout?
            ?: return missingView(view, R.id.detailsCard)
        ViewBindingUtils.findChildViewById<View>(R.id.detailsContent, view) as LinearLayout?
            ?: return missingView(view, R.id.detailsContent)
        ViewBindingUtils.findChildViewById<View>(R.id.detailsScroll, view) as NestedScrollView?
            ?: return missingView(view, R.id.detailsScroll)
        val draftHdButton = ViewBindingUtils.findChildViewById(R.id.draftHdButton, view) as MaterialButton?
            ?: return missingView(view, R.id.draftHdButton)
        val draftHdContainer = ViewBindingUtils.findChildViewById(R.id.draftHdContainer, view) as FrameLayout?
            ?: return missingView(view, R.id.draftHdContainer)
        val draftHdProgress =
            ViewBindingUtils.findChildViewById<View>(R.id.draftHdProgress, view) as CircularProgressIndicator?
                ?: return missingView(view, R.id.draftHdProgress)
        val dragHandle = ViewBindingUtils.findChildViewById<View>(R.id.dragHandle, view)
            ?: return missingView(view, R.id.dragHandle)
        val emptyView = ViewBindingUtils.findChildViewById(R.id.emptyView, view) as TextView?
            ?: return missingView(view, R.id.emptyView)
        val errorContainerView = ViewBindingUtils.findChildViewById<View>(R.id.errorContainer, view)
            ?: return missingView(view, R.id.errorContainer)
        // The error container and the generating view are bound to their own nested bindings.
        val errorContainer = ErrorContainerBinding.bind(errorContainerView)
        val generatingViewView = ViewBindingUtils.findChildViewById<View>(R.id.generatingView, view)
            ?: return missingView(view, R.id.generatingView)
        val generatingView = GeneratingViewBinding.bind(generatingViewView)
        val likeButton = ViewBindingUtils.findChildViewById(R.id.likeButton, view) as FrameLayout?
            ?: return missingView(view, R.id.likeButton)
        val likeIconIv = ViewBindingUtils.findChildViewById(R.id.likeIconIv, view) as ImageView?
            ?: return missingView(view, R.id.likeIconIv)
        val loadingView = ViewBindingUtils.findChildViewById(R.id.loadingView, view) as CircularProgressIndicator?
            ?: return missingView(view, R.id.loadingView)
        ViewBindingUtils.findChildViewById<View>(R.id.metaContent, view) as ConstraintLayout?
            ?: return missingView(view, R.id.metaContent)
        val metadataRecyclerView = ViewBindingUtils.findChildViewById(R.id.metadataRecyclerView, view) as RecyclerView?
            ?: return missingView(view, R.id.metadataRecyclerView)
        val nsfwContainerView = ViewBindingUtils.findChildViewById<View>(R.id.nsfwContainer, view)
            ?: return missingView(view, R.id.nsfwContainer)
        ViewBindingUtils.findChildViewById<View>(R.id.nsfwIv, nsfwContainerView) as ImageView?
            ?: return missingView(nsfwContainerView, R.id.nsfwIv)
        ViewBindingUtils.findChildViewById<View>(R.id.nsfwSubTitle, nsfwContainerView) as TextView?
            ?: return missingView(nsfwContainerView, R.id.nsfwSubTitle)
        ViewBindingUtils.findChildViewById<View>(R.id.nsfwTitle, nsfwContainerView) as TextView?
            ?: return missingView(nsfwContainerView, R.id.nsfwTitle)
        // The NSFW panel uses the same binding type as the error panel, built over its own
        // container.
        val nsfwContainer = CreationErrorViewBinding(nsfwContainerView as ConstraintLayout)
        ViewBindingUtils.findChildViewById<View>(R.id.playIv, view) as ImageView?
            ?: return missingView(view, R.id.playIv)
        val playerView = ViewBindingUtils.findChildViewById(R.id.playerView, view) as PlayerView?
            ?: return missingView(view, R.id.playerView)
        val previewImageView = ViewBindingUtils.findChildViewById(R.id.previewImageView, view) as ImageView?
            ?: return missingView(view, R.id.previewImageView)
        ViewBindingUtils.findChildViewById<View>(R.id.promptBox, view) as ConstraintLayout?
            ?: return missingView(view, R.id.promptBox)
        val referencesRecyclerView =
            ViewBindingUtils.findChildViewById<View>(R.id.referencesRecyclerView, view) as RecyclerView?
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

        // The layout root must be a CoordinatorLayout; detailsCard's BottomSheetBehavior depends
        // on being its child.
        val root = view as CoordinatorLayout
        // The arguments are positional, so their order must match the binding's constructor.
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

    /**
     * Everything below expects the binding built by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.generatingView.statusView as GenerationStatusView).setNotificationPromptInline(false)

        // BottomSheetBehavior.from fails if the card's layout params do not carry a bottom-sheet
        // behavior. The card starts collapsed.
        val behavior = BottomSheetBehavior.from(binding!!.detailsCard)
        bottomSheetBehavior = behavior
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // A tap on a blank part of the card expands it, when collapsed and taller than its peek.
        binding!!.detailsCard.onBlankTap = {
            val sheet = bottomSheetBehavior
            val card = binding?.detailsCard
            if (sheet != null && card != null) {
                // With fit-to-contents and an automatic peek, the peek counts as -1, so any card
                // with a height can expand. With a fixed peek of 400 and a card 380 high, nothing
                // happens.
                val peek = if (sheet.isFitToContents && sheet.peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) -1 else sheet.peekHeight
                if (card.height > peek && sheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheet.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // The player, the HD button and the like button share PopupClickListener. The second
        // argument (0, 1, 2) tells the clicks apart.
        binding!!.playerView.setOnClickListener(PopupClickListener(this, 0))

        val rootView: View = binding!!.root
        // The peek height is the space below the video. For example, a root 2000 high with the
        // video container ending at 1200 gives a peek of 800 and a card at least 800 high. A value
        // of 0 or less leaves the defaults. Before layout, the listener does the same sum later.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            val height = rootView.height
            val calculatePeekHeight = height - binding!!.videoContainer.bottom
            if (calculatePeekHeight > 0) {
                behavior.peekHeight = calculatePeekHeight
                binding!!.detailsCard.minimumHeight = calculatePeekHeight
            }
        } else {
            rootView.addOnLayoutChangeListener(ExpandCardLayoutChangeListener(this, behavior))
        }
        // The metadata rows are listed vertically through the composite adapter defined above.
        binding!!.metadataRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@MyCreationVideoDetailFragment.adapter
        }

        // The references are listed in one horizontal row.
        binding!!.referencesRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = referencesAdapter
        }

        binding!!.likeButton.setOnClickListener(PopupClickListener(this, 2))
        binding!!.draftHdButton.setOnClickListener(PopupClickListener(this, 1))

        // These keys match the status and tags sheets that showTagsSheet shows on
        // childFragmentManager. The listeners are tied to the view lifecycle, so they stop with
        // the view.
        childFragmentManager.setFragmentResultListener(
            "freepik:status_picker_result",
            viewLifecycleOwner,
            { _, bundle -> onResultFlags(bundle, "freepik:status_changed", "freepik:status_show_paywall") },
        )
        childFragmentManager.setFragmentResultListener(
            "freepik:tags_picker_result",
            viewLifecycleOwner,
            { _, bundle -> onResultFlags(bundle, "freepik:tags_changed", "freepik:tags_show_paywall") },
        )

        // The orientation listener is only created here; onResume enables it and onPause and
        // onDestroyView disable it.
        orientationListener = VideoOrientationListener(this, requireContext())

        // Each state field is applied to its views while the page is at least started (the
        // author row and the favourite icon follow the same rule).
        val uiState = detailViewModel.uiState
        val started = Lifecycle.State.STARTED
        val owner = viewLifecycleOwner
        // Each observer maps one field of the state (or one Triple) to its views.
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.emptyView }, started) { empty ->
            binding?.emptyView?.setGoneIf(!empty)
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.videoUrl }, started) { url ->
            // A new video starts from the beginning; the same video keeps its position. Reloads after a pause go through onResume.
            val current = binding
            // A null or empty URL leaves the current video in place, as does a missing view.
            if (!url.isNullOrEmpty() && current != null) {
                setLoadingVisible(true)
                // If the player's current item has the same URI, its position is kept; any other
                // URL starts at 0. For example, a re-emitted URL at 30000 ms resumes at 30000, and
                // a new URL starts at 0.
                val position = player.currentPosition.takeIf {
                    player.currentMediaItem?.localConfiguration?.uri?.toString() == url
                } ?: 0L
                bindImage(current, url, position)
            }
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.videoTime }, started) { time ->
            binding?.let {
                it.videoTime.text = time
                // The time container is hidden whenever the time is null.
                it.videoTimeContainer.setGoneIf(time == null)
            }
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.prompt }, started) { prompt ->
            binding?.titleTv?.text = prompt.orEmpty()
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.preview }, started) { preview ->
            binding?.let { ImageRequestBuilder(it.previewImageView).loadImage(preview?.takeIf { url -> url.isNotEmpty() }?.let { url -> normalizeImageUrl(url) }) }
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.metadata }, started) { items ->
            adapter.addDataToList(items.orEmpty())
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.hasError }, started) { hasError ->
            binding?.let {
                // An NSFW creation shows its own panel instead of the generic error.
                val nsfw = hasError && detailViewModel.isNsfw()
                it.nsfwContainer.root.setGoneIf(!nsfw)
                it.creationErrorView.root.setGoneIf(!hasError || nsfw)
            }
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.isGenerating }, started) { generating ->
            binding?.generatingView?.root?.setGoneIf(!generating)
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.isLoading }, started) { loading ->
            setLoadingVisible(loading)
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.isFavorite }, started) { favorite ->
            binding?.likeIconIv?.setImageResource(if (favorite) R.drawable.ic_heart_filled else R.drawable.ic_heart)
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.error }, started) { error ->
            if (error != null) showActionMessage(error)
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.recreateConfig }, started) { config ->
            if (config != null) {
                // The generator opens with the resolved settings, and the view model's loading
                // state is reset afterwards.
                startActivity(VideoGeneratorActivity.IntentFactory.createConfigIntent(requireContext(), config))
                detailViewModel.resetLoadingState()
            }
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.showDeleteConfirmation }, started) { show ->
            if (show) showDeleteConfirmation()
            // The flag is cleared once the dialog is shown, so one request opens one dialog.
            if (show) detailViewModel.mutableUiState.update { it.copy(showDeleteConfirmation = false) }
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.isDeleted }, started) { deleted ->
            if (deleted) onCreationDeleted()
        }
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> s.savedInProjectName }, started) { name ->
            binding?.let {
                // The line is hidden when the name is null and otherwise reads as the saved_in
                // text with the name.
                it.savedInTv.setGoneIf(name == null)
                if (name != null) it.savedInTv.text = getString(R.string.saved_in, name)
            }
        }
        // The three author fields are read as one Triple so they update together. Once this emits,
        // showAuthor decides the row's visibility and replaces the value set below.
        FlowObserver.observeAtLeast(uiState, owner, { s: CreationVideoDetailFragmentViewModel.UiState -> Triple(s.showAuthor, s.authorName, s.authorAvatar) }, started) { (show, name, avatar) ->
            binding?.let {
                it.authorNameTv.setGoneIf(!show)
                it.authorAvatarIv.setGoneIf(!show)
                it.authorNameTv.text = name.orEmpty()
                ImageRequestBuilder(it.authorAvatarIv).loadImage(avatar?.takeIf { url -> url.isNotEmpty() })
            }
        }

        // The references row shows only when the creation has references.
        FlowObserver.observe(detailViewModel.references, viewLifecycleOwner, { it }) { refs ->
            referencesAdapter.submitList(refs)
            binding?.let {
                it.referencesRecyclerView.setGoneIf(refs.isEmpty())
                it.referencesTitleTv.setGoneIf(refs.isEmpty())
            }
        }

        // With no creation_id argument, or no matching creation in the activity's list, creation
        // is null, and that null is what OnUiReady receives.
        val creationId = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        val creation = collectionViewModel.state.value.creations.firstOrNull { it.id == creationId }
        val authorName = creation?.ownerName

        // The author row stays hidden; it only keeps its space when an author name exists.
        val visibility = if (authorName != null && !authorName.isBlank()) View.INVISIBLE else View.GONE
        binding!!.authorAvatarIv.visibility = visibility
        binding!!.authorNameTv.visibility = visibility

        detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.OnUiReady(creation))

        // Any change to this creation in the activity's list is passed on as OnCreationRefreshed.
        // A missing match is ignored.
        FlowObserver.observe(
            collectionViewModel.state,
            viewLifecycleOwner,
            { s: CreationDetailActivityViewModel.UiState -> s.creations.firstOrNull { it.id == creationId } },
        ) { updated -> if (updated != null) detailViewModel.handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.OnCreationRefreshed(updated)) }
        // Only a move snackbar for this page's creation id is shown here; other pages ignore it.
        FlowObserver.observe(
            collectionViewModel.state,
            viewLifecycleOwner,
            { s: CreationDetailActivityViewModel.UiState -> s.moveSnackbar?.takeIf { it.creationId == creationId } },
        ) { moved -> if (moved != null) binding?.root?.showSnackbar(getString(R.string.saved_in, moved.folderName)) }
        FlowObserver.observe(
            collectionViewModel.state,
            viewLifecycleOwner,
            // The activity's read-only flag (freepik:read_only) goes to the page (the HD panel).
            { s: CreationDetailActivityViewModel.UiState -> s.readOnly },
        ) { isRegenerated: Boolean ->
            detailViewModel.onIntent(CreationVideoDetailFragmentViewModel.CreationsIntentGroup.SetRegenerate(isRegenerated))
        }
        // The key contains the creation id, so in the pager each page gets only its own creation's
        // move result. For example, id 42 listens on the key ending in ":42".
        parentFragmentManager.setFragmentResultListener(
            "freepik:creationMoved:$creationId",
            viewLifecycleOwner,
            { key, bundle -> onMovedToFolderResult(this, creationId, key, bundle) },
        )
    }

    /**
     * The orientation listener and player listener are released, the player is detached from the
     * view, and every view-bound field is set to null before super runs.
     */
    override fun onDestroyView() {
        orientationListener?.disable()
        orientationListener = null
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        binding?.playerView?.player = null
        bottomSheetBehavior = null
        // Open popups and dialogs are dismissed before their references are dropped.
        popupWindow?.dismiss()
        popupWindow = null
        creditCostBinding = null
        dialog?.dismiss()
        dialog = null
        tintList = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Records whether the video was playing, marks the media for reload, pauses and detaches the
     * listener. The reload mark means the next resume rebinds the media.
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
        // The activity's transparency is set again through runOnUiThread, on both pause and
        // resume.
        requireActivity().runOnUiThread { requireActivity().makeFullyTransparent() }
    }

    /**
     * Because onPause always sets shouldReloadMedia, a resume with a video URL takes the rebind
     * branch. The wasPlaying branch runs only when there is no URL.
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared even when the view is gone, so a stale reload is not carried into a
        // later resume.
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
                    // The old listener and the view's player link are removed before bindImage
                    // attaches them again.
                    playerListener?.let { player.removeListener(it) }
                    playerListener = null
                    binding?.playerView?.player = null
                    binding?.let { bindImage(it, mediaUrl, savedPosition) }
                }
            }
            shouldReloadMedia = false
        } else if (wasPlaying && player.isPlaying.not()) {
            player.play()
        }
        requireActivity().runOnUiThread { requireActivity().makeFullyTransparent() }
        val url = detailViewModel.uiState.value.videoUrl
        // A ready player that is not playing is set to play, unless the creation is unavailable.
        if (url != null && url.length != 0 && !player.isPlaying &&
            player.playbackState == Player.STATE_READY && !detailViewModel.isUnavailable()
        ) {
            player.playWhenReady = true
        }
        // The recycler pool's cache is cleared each time the page resumes.
        recyclerPool.cache = null
        orientationListener?.let {
            // The listener is enabled only when the device can detect orientation.
            if (it.canDetectOrientation()) {
                it.enable()
            }
        }
    }

    companion object {

        /**
         * The cost badge is shown only when a value is given. For example, 5 shows the text "5",
         * and null hides the badge.
         */
        @JvmStatic
        fun updateCreditCost(bq: PopupDraftGenerateHdBinding, integer: Int?) {
            (bq.draftHdPopupCostBadge as CreditCostBadgeView).visibility =
                if (integer != null) View.VISIBLE else View.GONE
            if (integer != null) {
                (bq.draftHdPopupCostBadge as CreditCostBadgeView).creditsText = integer.toString()
            }
        }

        /**
         * Reads the moved-to folder from the bundle. From API 33 (TIRAMISU) the typed
         * getParcelable is used; earlier it casts, so any other type counts as no result. With no
         * folder, nothing happens.
         */
        @JvmStatic
        fun onMovedToFolderResult(
            fragment: MyCreationVideoDetailFragment,
            creationId: Long,
            requestKey: String,
            bundle: Bundle,
        ) {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("freepik:movedToFolder", FolderView::class.java)
            } else {
                bundle.getParcelable<Parcelable>("freepik:movedToFolder") as? FolderView
            }
            if (result != null) {
                val folder = result
                val activity = fragment.requireActivity()
                val intent = Intent()
                intent.putExtra("freepik:needs_update", true)
                // The activity result tells the caller its list needs an update.
                activity.setResult(Activity.RESULT_OK, intent)
                val viewModel = fragment.detailViewModel
                val creation = viewModel.creation
                if (creation != null) {
                    // The loaded creation is copied with the new folder reference and name. It is
                    // stored, passed to creationConsumer, turned into state and reloaded, in that
                    // order.
                    val updated = creation.copy(folderReference = folder.reference, folderName = folder.name)
                    viewModel.creation = updated
                    fragment.creationConsumer?.invoke(updated)
                    viewModel.updateCreationState()
                    viewModel.reloadCreation(updated)
                }
                // The activity view model hears of the move even when this page had no creation
                // loaded.
                fragment.collectionViewModel.onEvent(
                    CreationDetailActivityViewModel.CreationDetailEvent.CreationMoved(
                        creationId,
                        folder.reference,
                        folder.name,
                    ),
                )
            }
        }
    }
}
