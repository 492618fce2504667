package unnamed

import android.content.DialogInterface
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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class VideoGenerationOptionsFragment : BaseBottomSheetFragment(), PromptCallbacks {

    val viewModel: VideoGenerationOptionsViewModel by viewModels()
    var onModelChanged: ((CreationDetails) -> Unit)? = null
    var isReady = false
    var folderSelectionDisabled = false
    lateinit var state: BottomSheetNavigator

    // Delegates are registered under consecutive view types starting at 0.
    val adapter: DelegateAdapter2 =
        run {
            val delegates = SparseArray<Any>()
            var viewType = 0
            delegates.put(viewType++, StaticItemDelegate(StaticItem::class.java))
            delegates.put(viewType++, OptionsRowDelegate { item: AspectRatioItem ->
                viewModel.handleEvent(VideoGenerationOptionsViewModel.ViewEvent.AspectRatioChanged(item))
                // The listener gets the view model's state as read after handleEvent. Without a
                // listener the event is still handled.
                onModelChanged?.invoke(viewModel.state)
            })
            delegates.put(viewType++, ChipsRowDelegate(CreationsStateFunction(this, 1)))
            delegates.put(viewType++, SelectionRowDelegate(FragmentCallback(this, 20)))
            delegates.put(viewType++, ToggleRowDelegate { option: SwitchOptionView ->
                viewModel.handleEvent(VideoGenerationOptionsViewModel.ViewEvent.SwitchOptionChanged(option))
                onModelChanged?.invoke(viewModel.state)
            })
            delegates.put(viewType++, ActionRowDelegate(CreationsStateFunction(this, 2), PriorityUsageToggle(this, 1)))
            delegates.put(viewType++, SpacerDelegate())
            // viewType holds the count of delegates registered; DelegateAdapter2 needs at least
            // one.
            if (viewType == 0) {
                throw IllegalArgumentException("Register at least one adapter")
            }
            DelegateAdapter2(delegates)
        }

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    var binding: PlansBinding? = null

    var folderLockPresenter: FolderLockPresenter? = null

    /**
     * Each selection callback sends one event to the view model, then reports the resulting state
     * to onModelChanged, if set.
     */
    override fun onStyleSelected(folderName: String) {
        val event =
            VideoGenerationOptionsViewModel.ViewEvent.OnStyleChanged(
                folderName
            )
        viewModel.handleEvent(event)
        onModelChanged?.invoke(viewModel.state)
    }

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
        // Set before the view is created so the sheet opens in full-screen mode.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated =
            inflater.inflate(
                R.layout.video_generation_options_modal_bottom_fragment,
                container,
                false
            )
        // missingId is updated before each lookup, so a failure names the first required view that
        // is absent.
        var missingId = R.id.arrowDownIcon
        if ((ViewBindingUtils.findChildViewById(R.id.arrowDownIcon, inflated) as ImageView?) != null) {
            missingId = R.id.closeButtonIv
            val closeButtonIv = ViewBindingUtils.findChildViewById(R.id.closeButtonIv, inflated)
            if (closeButtonIv != null) {
                missingId = R.id.folderIcon
                if ((ViewBindingUtils.findChildViewById(R.id.folderIcon, inflated) as ImageView?) != null) {
                    missingId = R.id.folderNameTv
                    val folderNameTv = ViewBindingUtils.findChildViewById(R.id.folderNameTv, inflated) as TextView?
                    if (folderNameTv != null) {
                        missingId = R.id.folderSelectorBtn
                        val folderSelectorBtn =
                            ViewBindingUtils.findChildViewById(R.id.folderSelectorBtn, inflated) as LinearLayout?
                        if (folderSelectorBtn != null) {
                            missingId = R.id.folderSelectorContainer
                            val folderSelectorContainer =
                                ViewBindingUtils.findChildViewById(R.id.folderSelectorContainer, inflated) as ConstraintLayout?
                            if (folderSelectorContainer != null) {
                                missingId = R.id.recyclerView
                                val recyclerView =
                                    ViewBindingUtils.findChildViewById(R.id.recyclerView, inflated) as RecyclerView?
                                if (recyclerView != null) {
                                    // The layout root must be a CoordinatorLayout, or this cast
                                    // throws.
                                    val rootLayout = inflated as CoordinatorLayout
                                    missingId = R.id.saveCreationLabel
                                    if ((ViewBindingUtils.findChildViewById(R.id.saveCreationLabel, inflated) as TextView?) != null) {
                                        missingId = R.id.titleTv
                                        if ((ViewBindingUtils.findChildViewById(R.id.titleTv, inflated) as TextView?) != null) {
                                            missingId = R.id.topGuide
                                            if ((ViewBindingUtils.findChildViewById(R.id.topGuide, inflated) as Guideline?) != null) {
                                                binding =
                                                    PlansBinding(
                                                        rootLayout,
                                                        closeButtonIv,
                                                        folderNameTv,
                                                        folderSelectorBtn,
                                                        folderSelectorContainer,
                                                        recyclerView,
                                                        rootLayout,
                                                    )
                                                return rootLayout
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
        // Reached only when a required view is absent. The message gives that view's resource
        // name.
        throw NullPointerException(
            "Missing required view with ID: " + inflated.resources.getResourceName(missingId)
        )
    }

    /**
     * Clears the presenter and binding before super so no view references outlive the view.
     */
    override fun onDestroyView() {
        folderLockPresenter?.reset()
        folderLockPresenter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the final state on every dismissal, including one with no selection made.
        onModelChanged?.invoke(viewModel.state)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // binding!! relies on onCreateView having returned normally.
        super.onViewCreated(view, savedInstanceState)

        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.recyclerView as RecyclerView).adapter = adapter
        (binding!!.folderSelectorBtn as LinearLayout).setOnClickListener(DispatchingClickListener2(this, 18))

        // Each collector picks one part of uiState and hands it to a handler, scoped to
        // viewLifecycleOwner.
        val uiStateFlow = viewModel.uiState
        CoroutineRunner.collectWhenStarted(uiStateFlow, viewLifecycleOwner, StateFieldSelector(24), CreationsStateFunction(this, 3))

        CoroutineRunner.collectMapped(uiStateFlow, viewLifecycleOwner, QueryMapper(23), Lifecycle.State.STARTED, CoordinatorInvoker(this, 3))

        CoroutineRunner.collectMapped(uiStateFlow, viewLifecycleOwner, MetadataFieldSelector(14), Lifecycle.State.STARTED, PriorityUsageToggle(this, 0))

        CoroutineRunner.collectMapped(uiStateFlow, viewLifecycleOwner, StateFieldSelector(23), Lifecycle.State.STARTED, CreationsStateFunction(this, 0))

        // API 33 and up use the typed lookup. Older versions use the untyped call and a safe cast,
        // so a wrong type yields null.
        val videoOptions = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_VIDEO_OPTIONS, CreationDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_VIDEO_OPTIONS) as? CreationDetails
            }
        }

        // The arguments are missing or the options are absent or of the wrong type. Show an error
        // and close the sheet, and return so OnUiReady is never sent.
        if (videoOptions == null) {
            ColorResolver.showMessage(requireContext(), 1, resources.getString(R.string.data_error))
            dismiss()
            return
        }

        // Folder selection is turned off when the options carry no folder.
        folderSelectionDisabled = videoOptions.filter == null
        val vendorCapacityWarning =
            arguments?.getString(ARG_VENDOR_CAPACITY_WARNING)
        viewModel.handleEvent(
            VideoGenerationOptionsViewModel.ViewEvent.OnUiReady(
                videoOptions,
                vendorCapacityWarning,
            ),
        )
    }

    private companion object {
        /**
         * Argument keys. The bundle given to this fragment must use exactly these strings.
         */
        private const val ARG_VIDEO_OPTIONS =
            "freepik:video_options"
        private const val ARG_VENDOR_CAPACITY_WARNING =
            "freepik:vendor_capacity_warning"
    }
}
