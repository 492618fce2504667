/*
 * Shows one image creation as a detail page: the image over a blurred copy, a draggable details
 * sheet with metadata, references, author, favorite and compare controls, and menu actions routed
 * through handleKey. onViewCreated looks up the creation in the activity-wide view model by the
 * "freepik:creation_id" argument and hands it to this page's own view model with OnUiReady. The
 * view is then driven by observers on slices of that view model's uiState. One-shot requests
 * (share, use, delete confirmation, recreate, video) arrive as uiState flags, which the fragment
 * acts on and then resets through mutableUiState. A move result keyed by the creation id updates
 * both view models, and the binding exists only between onCreateView and onDestroyView.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel.CreationDetailEvent
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragmentViewModel.CreationDetailEvent as ImageDetailEvent
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment
import com.daltarel.freepik.features.tti.presentation.ui.CreationTtiHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.update
import androidx.core.os.bundleOf
import unnamed.BaseFragment
import unnamed.AppNavigator
import unnamed.CommentsFragment
import unnamed.Creation
import unnamed.CreationInfoFragment
import unnamed.EventsController
import unnamed.FolderView
import unnamed.FlowObserver
import unnamed.FragmentMyCreationImageDetailBinding
import unnamed.MetadataDelegateAdapter
import unnamed.MoveCreationsFragment
import unnamed.ReportOption
import unnamed.ResourceProvider
import unnamed.TagsDelegateAdapter
import unnamed.ReferencesAdapter
import unnamed.TagsGroupView
import unnamed.TooltipStateListener
import unnamed.showSnackbar

class CreationImageDetailFragment : BaseFragment(),
    CreationTtiHost.Listener, TooltipStateListener {
    /**
     * These are lateinit, so they must be assigned before first use or access throws
     * UninitializedPropertyAccessException; state is first read when a reference is tapped, the
     * other two when a report result is shown.
     */
    lateinit var state: AppNavigator
    lateinit var eventsController: EventsController
    lateinit var resourcesManager: ResourceProvider

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    private var binding: FragmentMyCreationImageDetailBinding? = null

    /**
     * viewModel belongs to this fragment alone, while parentViewModel is shared with the hosting
     * activity, which is how this page learns of list-wide changes.
     */
    val viewModel by viewModels<CreationImageDetailFragmentViewModel>()
    private val parentViewModel by activityViewModels<CreationDetailActivityViewModel>()
    /**
     * Kept so the blank-tap toggle and the hasError observer can move the sheet; nulled in
     * onDestroyView so it does not outlive the view it was taken from.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Called with the current creation each time the creationId selector emits in onViewCreated;
     * it does nothing while unset.
     */
    var creationListener: ((Creation) -> Unit)? = null


    /**
     * Tooltip callbacks are accepted but ignored.
     */
    override fun onOptionsShown() {}
    override fun onOptionsDismissed() {}

    /**
     * Declared without an initializer because the init block below assigns it.
     */
    private val adapter: CompositeAdapter

    /**
     * Runs at construction, before the fragment is attached; the lambdas read viewModel only when
     * a badge or row is tapped, and the viewModels delegate resolves lazily, so no view model is
     * created here.
     */
    init {
        val delegateAdapterItems = SparseArray<Any>()
        // The tags delegate gets no-op callbacks, so interacting with tags on this page does
        // nothing.
        delegateAdapterItems.put(
            0,
            TagsDelegateAdapter({}, {}, { _, _ -> })
        )
        delegateAdapterItems.put(
            1,
            // A badge with references opens them; the page's move/info/comments actions are menu items.
            MetadataDelegateAdapter { badge ->
                if (!badge.references.isNullOrEmpty()) viewModel.onEvent(ImageDetailEvent.OnImageReferencesClicked)
            }
        )
        // The page's project row (the view model's SavedInProjectItem) opens the move-to-folder sheet.
        delegateAdapterItems.put(2, unnamed.SavedInProjectDelegateAdapter { showMoveToFolderSheet() })
        adapter = CompositeAdapter(delegateAdapterItems)
    }

    // A reference opens full screen.
    private val referencesAdapter = ReferencesAdapter { reference ->
        val url = reference.previewUrl ?: reference.smallThumbnailUrl ?: reference.value
        state.openFullScreenImage(requireContext(), url, null)
    }

    /**
     * Reads two booleans from a result bundle under the given keys, each defaulting to false when
     * absent; for the status picker, "freepik:status_updated" set to true reloads the creation's
     * metadata, and nothing reloads when the view model has no creation yet.
     */
    fun restorePendingActions(onMovedReceiver: Bundle, url: String, name: String) {
        val needsUpdate = onMovedReceiver.getBoolean(url, false)
        val needsTips = onMovedReceiver.getBoolean(name, false)
        if (needsUpdate) {
            val model = viewModel
            model.creation?.let { model.loadCreationMeta(it) }
        }
        // The tips sheet (tipsManager.show) exists nowhere in the tree: a needsTips result shows nothing yet.
        if (needsTips) Unit
    }

    /**
     * Returns without showing anything until a creation is loaded; tags are the chip texts of
     * every TagsGroupView in the metadata, and null metadata gives an empty list.
     */
    fun showCreationInfo() {
        val creation = viewModel.creation ?: return
        val tags = viewModel.uiState.value.metadata
            ?.filterIsInstance<TagsGroupView>()
            ?.flatMap { it.tags }
            ?.map { it.text }
            .orEmpty()

        // The info sheet: prompt, creation time (the creation date when empty) and the tag chips.
        CreationInfoFragment().apply {
            // The tag list is wrapped in an ArrayList so bundleOf can store it as a serializable
            // value.
            arguments = bundleOf(
                "freepik:info_prompt" to creation.prompt,
                "freepik:info_created" to creation.cratedAt.ifEmpty { creation.creationDate },
                "freepik:info_chips" to ArrayList(tags),
            )
        }.show(parentFragmentManager, "CreationInfoFragment")
    }

    /**
     * Does nothing without a loaded creation; the sheet receives the creation id and its current
     * folder reference, which may be null.
     */
    fun showMoveToFolderSheet() {
        val creation = viewModel.creation ?: return
        val creationId = creation.id
        val currentFolderReference = creation.folderReference

        MoveCreationsFragment().apply {
            arguments = Bundle().apply {
                putLong("freepik:creationId", creationId)
                putString("freepik:currentFolderReference", currentFolderReference)
            }
        }.show(
            parentFragmentManager, "MoveToFolderBottomSheetFragment"
        )
    }

    /**
     * The two known keys become localized strings and any other text is shown as given; the
     * snackbar is anchored to the title view.
     */
    fun showErrorMessage(message: String) {
        val message =
            if (message == "action_not_available_nsfw")
                getString(R.string.action_not_available_nsfw)
            else if (message == "action_not_available") getString(R.string.action_not_available)
            else message
        binding!!.root.showSnackbar(message, anchorView = binding!!.titleTv)
    }

    /**
     * Tracks the report by the resolved title string of the chosen option, then confirms with a
     * snackbar.
     */
    override fun showReportResult(report: ReportOption) {
        val controller = eventsController
        val resource = resourcesManager
        controller.trackReport(resource.getString(report.titleRes()))
        binding!!.root.showSnackbar(getString(R.string.report_sent))
    }

    override fun dismiss() {}

    /**
     * Returns true when the item was handled; unknown ids and the comments case that cannot open
     * return false.
     */
    override fun handleKey(iten: Int): Boolean =
        when (iten) {
            R.id.recreate_item -> {
                viewModel.onEvent(ImageDetailEvent.UseImageTo)
                true
            }

            R.id.info_item -> {
                showCreationInfo()
                true
            }

            R.id.move_item -> {
                showMoveToFolderSheet()
                true
            }

            R.id.report_item -> {
                // The dialog calls back into showReportResult with the chosen reason.
                ReportDialogFragment { reason -> showReportResult(reason) }.show(parentFragmentManager, "ReportDialogFragment")
                true
            }

            R.id.action_share_social -> {
                val model = viewModel
                model.onEvent(ImageDetailEvent.ShareEventRequested)
                true
            }

            R.id.download_item -> {
                // The downloading snackbar appears before the request is sent, whatever the
                // download's outcome.
                binding!!.root.showSnackbar(
                    getString(R.string.download_status_title_downloading)
                )
                viewModel.onEvent(ImageDetailEvent.DownloadRequested)
                true
            }

            R.id.delete_item -> {

                viewModel.onEvent(ImageDetailEvent.TryDeleteCreation)
                true
            }

            // Comments open only with a loaded creation, a non-blank folder reference and a
            // fragment manager whose state is not yet saved, because showing a dialog after state
            // is saved throws IllegalStateException.
            R.id.comments_item -> {
                val creation = viewModel.creation
                if (creation != null) {
                    val folderReference = creation.folderReference
                    val folderReference1 = folderReference?.takeIf { it.isNotBlank() }
                    if (folderReference1 != null) {
                        if (!parentFragmentManager.isStateSaved) {
                            CommentsFragment.newInstance(
                                creation.id,
                                folderReference1,
                                imageUrl = creation.preview
                            ).show(parentFragmentManager, "CreationCommentsBottomSheet")
                            return true
                        }
                    }
                }
                false
            }

            else -> false
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        binding = FragmentMyCreationImageDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Pending Glide loads into both image views are cancelled before the binding is dropped, so no
     * load finishes into a view that is going away.
     */
    override fun onDestroyView() {
        binding?.imageResourceIv?.let { iv ->
            Glide.with(this).clear(iv)
        }
        binding?.blurredImageResourceIv?.let { iv ->
            Glide.with(this).clear(iv)
        }
        bottomSheetBehavior = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Makes the blurred backdrop visible again only if it is INVISIBLE; a GONE backdrop stays
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        binding?.blurredImageResourceIv?.let { iv ->
            if (iv.visibility == View.INVISIBLE) iv.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The details card starts collapsed.
        val behavior = BottomSheetBehavior.from(binding!!.detailsCard)
        bottomSheetBehavior = behavior
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // A blank tap collapses an expanded sheet; from any other state, including collapsed, it
        // expands.
        binding!!.detailsCard.onBlankTap = {
            bottomSheetBehavior?.let {
                it.state = if (it.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED
                else BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The details sheet peeks into the space left below the image.
        val coordinator = binding!!.root
        // Runs after layout so the heights are real: a root 2000 px tall with the image ending at
        // 1400 px gives a peek height and minimum card height of 600 px; if the image reaches the
        // bottom, both keep their previous values.
        coordinator.doOnLayout { root ->
            val availableHeight = root.height - binding!!.imageResourceIv.bottom
            if (availableHeight > 0) {
                behavior.peekHeight = availableHeight
                binding!!.detailsCard.minimumHeight = availableHeight
            }
        }


        // Metadata rows scroll vertically, references horizontally.
        val rv = binding!!.metadataRecyclerView
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter

        val rv2 = binding!!.referencesRecyclerView
        rv2.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv2.adapter = referencesAdapter

        val v = binding!!.likeContainer
        v.setOnClickListener {
            viewModel.onEvent(ImageDetailEvent.OnFavoriteClick)
        }

        // Listen for status picker result
        childFragmentManager.setFragmentResultListener(
            "freepik:status_picker_result", viewLifecycleOwner
        ) { _, bundle ->
            restorePendingActions(bundle, "freepik:status_updated", "freepik:status_show_tips")
        }

        // Listen for tags updated from editor
        childFragmentManager.setFragmentResultListener(
            "freepik:tags_picker_result", viewLifecycleOwner
        ) { _, bundle ->
            restorePendingActions(bundle, "freepik:tags_updated", "freepik:tags_show_tips")
        }

        val uiState = viewModel.uiState
        // Each emission of the creationId selector passes the view model's current creation to
        // creationListener.
        FlowObserver.observe(uiState, viewLifecycleOwner, { it.creationId }) { _ ->
            viewModel.creation?.let { creationListener?.invoke(it) }
        }

        val started = Lifecycle.State.STARTED
        // The remaining observers each select one uiState field and apply it to one view.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.isLoading }, started) { isLoading ->
            binding!!.loadingView.isVisible = isLoading
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.isGenerating }, started) { isGenerating ->
            binding!!.generatingView.root.isVisible = isGenerating
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.hasError }, started) { hasError ->
            binding!!.creationErrorView.isVisible = hasError
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.emptyView }, started) { isEmpty ->
            binding!!.emptyView.isVisible = isEmpty
        }
        // The NSFW overlay shows only for an error state whose creation the view model reports as
        // NSFW.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.hasError && viewModel.isNsfw() }, started) { isNsfw ->
            binding!!.nsfwContainer.isVisible = isNsfw
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.prompt }, started) { title ->
            binding!!.titleTv.text = title
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.authorName }, started) { userName ->
            binding!!.authorNameTv.text = userName
        }
        // The author row, hidden below while it keeps its space, shows once the view model allows
        // it (team members only).
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.showAuthor }, started) { show ->
            if (show) {
                binding!!.authorAvatarIv.visibility = View.VISIBLE
                binding!!.authorNameTv.visibility = View.VISIBLE
            }
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.savedInProjectName }, started) { folderName ->
            binding!!.savedInTv.text = folderName
        }
        // The main image loads from CREATED rather than STARTED; the blurred backdrop below uses
        // the same URL.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.previewImage?.imageUrl }, Lifecycle.State.CREATED) { imageUrl ->
            Glide.with(this).load(imageUrl).into(binding!!.imageResourceIv)
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.previewImage?.imageUrl }, started) { blurredImageUrl ->
            Glide.with(this).load(blurredImageUrl).into(binding!!.blurredImageResourceIv)
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.authorAvatar }, started) { avatar ->
            Glide.with(this).load(avatar).into(binding!!.authorAvatarIv)
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.isFavorite }, started) { isLiked ->
            binding!!.likeIconIv.isSelected = isLiked
        }
        // Visibility here and the enabled state further down both come from whether compare data
        // exists.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.compare != null }, started) { canCompare ->
            binding!!.compareBtn.isVisible = canCompare
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.compareVisible }, started) { isCompareMode ->
            binding!!.compareView.isVisible = isCompareMode
        }
        // Null metadata clears the list.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.metadata }, started) { tags ->
            adapter.submitList(tags.orEmpty())
        }
        FlowObserver.observeAtLeast(viewModel.imageReferencesFlow, viewLifecycleOwner, { it }, started) { refs ->
            referencesAdapter.submitList(refs)
        }
        FlowObserver.observeAtLeast(viewModel.imageReferencesFlow, viewLifecycleOwner, { it.isNotEmpty() }, started) { hasReferences ->
            binding!!.referencesTitleTv.isVisible = hasReferences
            binding!!.referencesRecyclerView.isVisible = hasReferences
        }
        // A null message means nothing to show, so the snackbar appears only for non-null values.
        // The view model's one message source is UiState.error (move errors show in the move sheet).
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.error }, started) { message ->
            message?.let(::showErrorMessage)
        }
        // Liking is disabled while the creation is still generating.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { !it.isGenerating }, started) { enabled ->
            binding!!.likeContainer.isEnabled = enabled
        }
        // The card opens expanded for a failed creation (nothing to show above it), else collapsed.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.hasError }, started) { expanded ->
            bottomSheetBehavior?.state =
                if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { !it.emptyView }, started) { showDragHandle ->
            binding!!.dragHandle.isVisible = showDragHandle
        }
        // The options menu is rebuilt whenever error or generating status changes, so its items
        // can follow that state.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.hasError || it.isGenerating }, started) { _ ->
            requireActivity().invalidateOptionsMenu()
        }
        // Share: the share sheet for the shown picture (not stacked twice), then the request is cleared.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.showShareDialog }, started) { show ->
            val shown = viewModel.creation
            if (show && shown != null && parentFragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                unnamed.ShareMediaSheet().apply {
                    arguments = bundleOf("freepik:creation_id" to shown.id, "freepik:share_uri" to android.net.Uri.parse(shown.url),
                        "freepik:preview_uri" to android.net.Uri.parse(shown.preview))
                }.show(parentFragmentManager, "ShareMediaBottomSheetDialogFragment")
            }
            // The flag is reset even when no sheet opened, because the sheet was already showing
            // or no creation was loaded, so the request does not stay pending.
            if (show) viewModel.mutableUiState.update { it.copy(showShareDialog = false) }
        }
        // "Use": what the picture is used for (as the audio page shows it): a video from it, or a recreation; the request is then cleared.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.showUseImageTo }, started) { show ->
            if (show && childFragmentManager.findFragmentByTag("CreationUseOptionsBottomSheet") == null) {
                unnamed.ReferenceActionsFragment().apply {
                    onReferenceClick = { viewModel.onEvent(ImageDetailEvent.CreateVideoRequested()) }
                    onRecreateClick = { viewModel.onEvent(ImageDetailEvent.RecreateCreation) }
                }.show(childFragmentManager, "CreationUseOptionsBottomSheet")
            }
            if (show) viewModel.mutableUiState.update { it.copy(showUseImageTo = false) }
        }
        // A recreation opens the image generator with this picture's settings; a video starts from this picture.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.recreateConfig }, started) { config ->
            if (config != null) {
                // The config is cleared before the activity starts, so a repeated emission does
                // not launch the generator twice.
                viewModel.mutableUiState.update { it.copy(recreateConfig = null) }
                startActivity(com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity.IntentBuilder.createGeneratorIntent(requireContext(), config))
            }
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.openVideoGenerator }, started) { open ->
            val shown = viewModel.creation
            // The flag is cleared only when a creation is loaded; without one it stays true and is
            // handled on a later emission.
            if (open && shown != null) {
                viewModel.mutableUiState.update { it.copy(openVideoGenerator = false) }
                startActivity(com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity.IntentFactory.createIntent(
                    requireContext(), android.net.Uri.parse(shown.url), null, null, null, false))
            }
        }
        // Asks before deleting (DeleteFile on yes); once deleted, the host takes the page out and offers undo.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.showDeleteConfirmation }, started) { show ->
            if (show) androidx.appcompat.app.AlertDialog.Builder(requireContext()).setMessage(R.string.delete)
                .setPositiveButton(R.string.delete_action) { _, _ -> viewModel.onEvent(ImageDetailEvent.DeleteFile) }
                .setNegativeButton(R.string.cancel, null).show()
            // The flag is reset as soon as the dialog is built; only the positive button sends
            // DeleteFile.
            if (show) viewModel.mutableUiState.update { it.copy(showDeleteConfirmation = false) }
        }
        // The host is told which id was deleted, taken from the arguments, or -1 when none was
        // given.
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.isDeleted }, started) { deleted ->
            if (deleted) (activity as? CreationDetailActivity)?.onCreationDeleted(arguments?.getLong("freepik:creation_id", -1L) ?: -1L)
        }
        FlowObserver.observeAtLeast(uiState, viewLifecycleOwner, { it.compare != null }, started) { canToggle ->
            binding!!.compareBtn.isEnabled = canToggle
        }
        binding!!.compareBtn.setOnClickListener { viewModel.onEvent(ImageDetailEvent.ToggleCompare) }

        // Without the argument the id is -1, and the creation passed on may then be null.
        val creationId = arguments?.getLong("freepik:creation_id", -1L) ?: -1L
        val creation = parentViewModel.findCreation(creationId)

        // Author views are hidden entirely when the creation has no owner name.
        val authorVisibility = if (creation?.ownerName.isNullOrBlank()) View.GONE else View.INVISIBLE
        binding!!.authorAvatarIv.visibility = authorVisibility
        binding!!.authorNameTv.visibility = authorVisibility

        // Sent after all observers are registered.
        viewModel.onEvent(ImageDetailEvent.OnUiReady(creation?.toDomainModel()))

        // Watches the activity's list for this id; each non-null match is pushed to this page as a
        // refreshed creation.
        FlowObserver.observe(
            parentViewModel.state,
            viewLifecycleOwner,
            { parentState: CreationDetailActivityViewModel.UiState -> parentState.creations.find { it.id == creationId } }
        ) { updated ->
            if (updated != null) viewModel.onEvent(ImageDetailEvent.OnCreationRefreshed(updated.toDomainModel()))
        }

        // The key includes the creation id, so each page only receives the move result for its own
        // creation.
        parentFragmentManager.setFragmentResultListener(
            "freepik:creationMoved:$creationId", viewLifecycleOwner
        ) { _, bundle ->
            val movedFolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("freepik:movedToFolder", FolderView::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("freepik:movedToFolder") as? FolderView
            }

            if (movedFolder != null) {
                val f = movedFolder.toFolderItem()

                // Marks the activity result as needing an update so the caller can reload.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("freepik:needs_update", true)
                )

                // Update card meta in ViewModel immediately so "Saved in" updates
                // before the API call returns
                val vm = viewModel
                val ce = vm.creation
                if (ce != null) {
                    // Only the folder reference and name change on the copy; it then replaces the
                    // view model's creation, is sent as a refresh, sets the project name and
                    // reloads the metadata.
                    val qu = ce.copy(
                        folderReference = f.reference,
                        folderName = f.name
                    )
                    vm.creation = qu
                    vm.onEvent(ImageDetailEvent.OnCreationRefreshed(qu))
                    vm.mutableUiState.update { it.copy(savedInProjectName = f.name) }
                    vm.updateCreationState()
                    vm.loadCreationMeta(qu)
                }

                // Also update CreationDetailActivityViewModel state for consistency
                parentViewModel.onEvent(
                    CreationDetailEvent.CreationMoved(
                        creationId,
                        f.reference,
                        f.name
                    )
                )
            }
        }
    }
}
