/*
 * A full-screen bottom sheet that lists video generation options and lets the user change them
 * through navigator selectors, popup menus, a sound switch, an unlimited toggle and a folder
 * popup. Each change is sent to the view model as an event, and the resulting viewModel.state is
 * then passed to onModelChanged. The starting options come from a CreationDetails argument. If
 * that argument is missing, the sheet shows an error and closes. Collectors on the view model's
 * uiState feed the list, one-off errors, the loading line and the folder row while the view is
 * started.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.PopupMenu
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

class VideoGenerationOptionsFragment : BaseBottomSheetFragment(), PromptCallbacks {

    /**
     * Scoped to this fragment, so the state survives configuration changes but not the fragment
     * itself.
     */
    val viewModel: VideoGenerationOptionsViewModel by viewModels()
    /**
     * Gets the current options after every pick, toggle and folder choice, on dismiss, and once
     * when the first folder arrives.
     */
    var onModelChanged: ((CreationDetails) -> Unit)? = null
    var isReady = false
    /**
     * True when the passed options have no filter. It is set in onViewCreated before OnUiReady is
     * sent.
     */
    var folderSelectionDisabled = false
    /**
     * Must be assigned before any option row is tapped. Otherwise the selector branches in
     * onOptionClicked throw UninitializedPropertyAccessException.
     */
    lateinit var state: BottomSheetNavigator

    // The view model's rows: option rows (a tap opens their picker), the sound switch and the
    // unlimited mode item.
    val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            // The tapped row's view is passed along as the anchor for the popup menus in
            // showChoices.
            put(0, GeneratorOptionAdapter { option: GeneratorOptionView, anchor: View -> onOptionClicked(option, anchor) })
            // Reports the option state right after each switch change, in the same order as the
            // picker callbacks.
            put(1, SwitchOptionAdapter { option: ImageGeneratorSwitchOptionView, enabled: Boolean ->
                viewModel.handleEvent(VideoGenerationOptionsViewModel.ViewEvent.SwitchOptionChanged(option, enabled))
                onModelChanged?.invoke(viewModel.state)
            })
            // PriorityUsageToggle (the old row's listener): turning unlimited off is reported; the info
            // and learn-more links open the priority usage page.
            put(2, UnlimitedModeOptionAdapter({ enabled: Boolean ->
                viewModel.handleEvent(VideoGenerationOptionsViewModel.ViewEvent.OnUnlimitedToggled(enabled))
                onModelChanged?.invoke(viewModel.state)
            }, { _: VideoUnlimitedModeItem? ->
                val context = context
                if (context != null) {
                    // Without an app that can open the link, the ActivityNotFoundException is
                    // caught and only logged.
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/ai/docs/priority-usage"))
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                        )
                    } catch (e: ActivityNotFoundException) {
                        timber.log.Timber.e("ERROR, can't open url: https://www.app.example/ai/docs/priority-usage")
                    }
                }
            }))
        }
    )

    /** Opens the picker of a tapped option row; picks come back through PromptCallbacks. */
    private fun onOptionClicked(option: GeneratorOptionView, anchor: View) {
        // Reads the state once at tap time. The pick itself arrives later through a
        // PromptCallbacks method or a popup lambda.
        val options = viewModel.state
        val model = options.chat.model
        when (option.optionId) {
            // Nothing opens until the models have loaded.
            OptionType.MODE -> viewModel.loadedModels?.let { state.showAiModelSelector(it, options, this) }
            OptionType.CAMERA_MOTION ->
                model?.let { state.showCameraMotionSelector(it.cameraMotion, options.clip.cameraMotion, this) }
            OptionType.LENGTH -> model?.let { state.showTimeSelector(it.duration, options.clip.seconds, this) }
            // A missing model gives an empty list, and showChoices then shows no menu.
            OptionType.RESOLUTION -> showChoices(anchor, model?.resolution.orEmpty()) { onResolutionSelected(it) }
            OptionType.STYLES -> showChoices(anchor, model?.style.orEmpty()) { onStyleSelected(it) }
            OptionType.ASPECT_RATIO -> {
                val ratios = model?.aspectRatio.orEmpty()
                // The menu shows names only, and a pick is mapped back to the first ratio with
                // that name. If two ratios share a name, the first one always wins.
                showChoices(anchor, ratios.map { it.name }) { name ->
                    ratios.firstOrNull { it.name == name }?.let { ratio ->
                        viewModel.handleEvent(
                            VideoGenerationOptionsViewModel.ViewEvent.AspectRatioChanged(FreepikUtils.toAspectRatioItem(ratio, true))
                        )
                        onModelChanged?.invoke(viewModel.state)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Shows the choices as a popup on the anchor. An empty list returns early, so no empty menu
     * appears.
     */
    private fun showChoices(anchor: View, choices: List<String>, onPick: (String) -> Unit) {
        if (choices.isEmpty()) return
        PopupMenu(anchor.context, anchor).apply {
            // The item id equals the list index, so for ["720p", "1080p"] a tap on the second item
            // gives itemId 1 and picks "1080p".
            choices.forEachIndexed { index, choice -> menu.add(0, index, index, choice) }
            // Returning true marks the click as handled.
            setOnMenuItemClickListener { item -> onPick(choices[item.itemId]); true }
        }.show()
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses in onViewCreated and its
     * collectors rely on that window.
     */
    var binding: VideoGenerationOptionsModalBinding? = null

    /**
     * Created on the first folder tap that has a tree, then reused. It is reset and dropped in
     * onDestroyView.
     */
    var folderLockPresenter: FolderLockPresenter? = null

    /**
     * Every picker callback below keeps the same order: the event goes to the view model first,
     * then viewModel.state is read and reported.
     */
    override fun onStyleSelected(folderName: String) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnStyleChanged(
                folderName
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

    /**
     * A plain length value is sent as OnLengthChanged, while a DurationConfig pick is sent as
     * OnTimeRangeChanged.
     */
    override fun onTimeUnitSelected(value: Int) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnLengthChanged(
                value
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

    override fun onResolutionSelected(name: String) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnResolutionChanged(
                name
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

    override fun onDurationSelected(item: DurationConfig) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnTimeRangeChanged(
                item
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

    override fun onCameraMotionSelected(option: CameraMotionView) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnCameraMotionChanged(
                option
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

    override fun onApiModelSelected(model: ChatResult) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnApiModelChanged(
                model
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the mode is in place before any view is built.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is returned and not attached here, because the fragment machinery attaches it.
        val inflated = VideoGenerationOptionsModalBinding.inflate(inflater, container, false)
        binding = inflated
        // Closing goes through dismiss, so onDismiss still reports the final options.
        inflated.closeButtonIv.setOnClickListener { dismiss() }
        return inflated.root
    }

    override fun onDestroyView() {
        // The presenter holds a reference to this fragment, so it is reset and cleared with the
        // view. A new view then builds a fresh one.
        folderLockPresenter?.reset()
        folderLockPresenter = null
        // Cleared before super so the binding is not kept past the view; any !! access after this
        // point would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reported on every dismissal, whether by the close button or not, before the base class
        // handles it.
        onModelChanged?.invoke(viewModel.state)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.recyclerView as RecyclerView).adapter = adapter
        // DispatchingClickListener2 case 18: with a folder tree, the folder popup opens on it (the
        // selected folder marked); the presenter is made on first use and reports the pick as
        // OnFolderSelected (CoordinatorInvoker case 1).
        (binding!!.folderSelectorBtn as LinearLayout).setOnClickListener {
            // Uses the tree as it is at tap time; with no tree yet, the tap does nothing.
            val uiState = viewModel.uiState.value
            val folder = uiState.folderTree
            if (folder != null) {
                // Reuses the existing presenter, or makes one and stores it in a single step.
                val presenter = folderLockPresenter ?: FolderLockPresenter(this) { item ->
                    // The tree's item as the folder the options keep.
                    val picked = Folder(
                        item.id, item.name, item.reference, item.userId, item.parentId, item.parentReference,
                        item.createdAt, item.updatedAt, item.deletedAt, item.isPublic, item.totalFiles,
                        item.totalFolders, item.type, item.shared, item.sharedWithMe,
                        projectReference = item.projectReference,
                    )
                    viewModel.handleEvent(VideoGenerationOptionsViewModel.ViewEvent.OnFolderSelected(picked))
                    onModelChanged?.invoke(viewModel.state)
                }.also { folderLockPresenter = it }
                // The current folder's reference lets the popup mark it; it is null when no folder
                // is selected.
                presenter.show(binding!!.root, folder, uiState.selectedFolder?.reference)
            }
        }

        // Each collector below is bound to viewLifecycleOwner, so it stops with the view and never
        // touches a cleared binding.
        val uiStateFlow = viewModel.uiState
        // CreationsStateFunction default case: the option list feeds the adapter.
        collectWhenStarted(uiStateFlow, viewLifecycleOwner, { state: VideoGenerationOptionsViewModel.UiState -> state.optionList }) { list: List<DelegateAdapterItem> ->
            adapter.submitList(list)
        }

        // CoordinatorInvoker default case: an error is shown once as a snackbar, then cleared.
        collectMapped(uiStateFlow, viewLifecycleOwner, { state: VideoGenerationOptionsViewModel.UiState -> state.error }, Lifecycle.State.STARTED) { message: String? ->
            if (message != null) {
                (binding!!.root as CoordinatorLayout).showSnackbar(message)
                // Clearing the error keeps the same message from showing again when collection
                // restarts.
                viewModel.mutableUiState.update { it.copy(error = null) }
            }
        }

        collectMapped(uiStateFlow, viewLifecycleOwner, { state: VideoGenerationOptionsViewModel.UiState -> state.isFolderTreeLoading }, Lifecycle.State.STARTED) { loading: Boolean ->
            // PriorityUsageToggle case 0: while the folder tree loads, the status line says so.
            binding!!.statusText.text = if (loading) getString(R.string.loading) else ""
        }

        // CreationsStateFunction case 0: a folder shows the folder row with its name; the options are
        // reported once, the first time a folder arrives after the view is ready.
        var optionsSent = false
        // The flag is local to this view, so a recreated view reports once more. A null folder
        // leaves the row as it was.
        collectMapped(uiStateFlow, viewLifecycleOwner, { state: VideoGenerationOptionsViewModel.UiState -> state.selectedFolder }, Lifecycle.State.STARTED) { folder: Folder? ->
            if (folder != null) {
                (binding!!.folderSelectorContainer as ConstraintLayout).visibility = View.VISIBLE
                (binding!!.folderNameTv as TextView).text = folder.name
                if (!optionsSent) {
                    optionsSent = true
                    onModelChanged?.invoke(viewModel.state)
                }
            }
        }

        // On API 33 and later the typed getParcelable is used. Older versions use the untyped call
        // with a safe cast, so a wrong type yields null.
        val videoOptions = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_VIDEO_OPTIONS, CreationDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_VIDEO_OPTIONS) as? CreationDetails
            }
        }

        // The collectors are already registered, but dismiss ends the sheet before the view model
        // gets OnUiReady.
        if (videoOptions == null) {
            ColorResolver.showMessage(requireContext(), 1, requireContext().getString(R.string.data_error))
            dismiss()
            return
        }

        // Computed before OnUiReady so it matches the options the view model receives.
        folderSelectionDisabled = videoOptions.filter == null
        val vendorCapacityWarning =
            arguments?.getString(ARG_VENDOR_CAPACITY_WARNING)
        // The warning is null when the argument is absent.
        viewModel.handleEvent(
            VideoGenerationOptionsViewModel.ViewEvent.OnUiReady(
                videoOptions,
                vendorCapacityWarning,
            ),
        )
    }

    /**
     * Argument keys read in onViewCreated; whoever opens the sheet must store the options and the
     * warning under the same keys.
     */
    private companion object {
        private const val ARG_VIDEO_OPTIONS =
            "freepik:video_options"
        private const val ARG_VENDOR_CAPACITY_WARNING =
            "freepik:vendor_capacity_warning"
    }
}
