package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

class FiltersFragment : BaseBottomSheetFragment() {

    // Screen presentation mode
    override var screenMode = ScreenMode.FULL_SCREEN

    val viewModel: ScreenEvents by viewModels()

    // ViewBinding
    private var binding: UseImageBottomSheetBinding? = null

    // Adapter with all the delegates needed for managing UI, keyed by view type
    private val adapter = CompositeAdapter(
        SparseArray().apply {
            // Delegate lambdas read viewModel only when a row is bound or clicked, so the lazy
            // viewModels() lookup is not triggered while the fragment is being constructed.
            put(0, FilterChipDelegate(
                isSelectedProvider = { i -> viewModel.state.value.filters[i].enabled },
                onChipClickListener = { i, _ ->
                    viewModel.dispatch(ScreenEvents.ScreenEventGroup.ToggleFilter(i))
                }
            ))
            put(1, SliderDelegate(
                updateProgressBlock = { i -> viewModel.dispatch(ScreenEvents.ScreenEventGroup.PrepareProgressChanges(i)) },
                finishTrackingBlock = { i, v -> viewModel.dispatch(ScreenEvents.ScreenEventGroup.SaveProgressEdits(i, v)) }
            ))
            put(2, SwitchDelegate(
                isCheckedProvider = { i -> i in viewModel.state.value.checkedTags },
                onCheckedListener = { i, c -> viewModel.dispatch(ScreenEvents.ScreenEventGroup.ToggleChip(i, c)) }
            ))
            put(3, ListDelegate(
                binder = { i, s, b -> viewModel.dispatch(ScreenEvents.ScreenEventGroup.ToggleCategory(i, b)) },
                onDataSelected = { i -> viewModel.dispatch(ScreenEvents.ScreenEventGroup.SaveCategorySelections(i)) }
            ))
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.filters_fragment, container, false)
        // Binds the inflated layout by hand, reporting the first view that is missing
        var missingId = R.id.applyFiltersBv
        val applyButton = BindingViews.findChildViewById(R.id.applyFiltersBv, view) as MaterialButton?
        if (applyButton != null) {
            missingId = R.id.applyFiltersFl
            if (BindingViews.findChildViewById(R.id.applyFiltersFl, view) as FrameLayout? != null) {
                missingId = R.id.dataListRv
                val dataList = BindingViews.findChildViewById(R.id.dataListRv, view) as RecyclerView?
                if (dataList != null) {
                    missingId = R.id.dragHandle
                    val dragHandle = BindingViews.findChildViewById(R.id.dragHandle, view)
                    if (dragHandle != null) {
                        missingId = R.id.filtersTb
                        val toolbarView = BindingViews.findChildViewById(R.id.filtersTb, view)
                        if (toolbarView != null) {
                            // Toolbar children are searched inside toolbarView, not the root, and
                            // report their own missing ID.
                            var toolbarMissingId = R.id.clearAllButtonIv
                            val clearAllButton = BindingViews.findChildViewById(R.id.clearAllButtonIv, toolbarView) as TextView?
                            if (clearAllButton == null) {
                                Failures.raise("Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarMissingId))
                                return null
                            }
                            toolbarMissingId = R.id.customTitleTb
                            val customTitle = BindingViews.findChildViewById(R.id.customTitleTb, toolbarView) as TextView?
                            if (customTitle == null) {
                                Failures.raise("Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarMissingId))
                                return null
                            }
                            // The toolbar root is expected to be a LinearLayout.
                            val toolbarBinding = FiltersToolbarBinding(toolbarView as LinearLayout, clearAllButton, customTitle)
                            missingId = R.id.toolbar
                            if (BindingViews.findChildViewById(R.id.toolbar, view) as MaterialToolbar? != null) {
                                // The layout root must be a ConstraintLayout. The binding is only
                                // set when every required view was found.
                                val root = view as ConstraintLayout
                                binding = UseImageBottomSheetBinding(root, applyButton, dataList, dragHandle, toolbarBinding)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // If this is reached, no binding exists and onViewCreated must not run against it.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Components
        (binding!!.toolbar as FiltersToolbarBinding).customTitle.text = getString(R.string.title_filters)
        (binding!!.toolbar as FiltersToolbarBinding).clearAllButton.setOnClickListener {
            viewModel.dispatch(ScreenEvents.ScreenEventGroup.ClearAllFilters)
        }
        (binding!!.dataList as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.dataList as RecyclerView).adapter = adapter
        (binding!!.applyButton as MaterialButton).setOnClickListener {
            viewModel.dispatch(ScreenEvents.ScreenEventGroup.ApplyAndExit)
        }

        // State data flows observers
        val state = viewModel.state
        // Errors are collected without a minimum lifecycle state, unlike the observers below,
        // which collect only while at least STARTED.
        state.observeFlow(viewLifecycleOwner, { it.exception }) { it?.throwMessage(requireContext()) }
        // A null event leaves the adapter items unchanged.
        state.observeFlowOnState(viewLifecycleOwner, { it.rvUpdateEvent }, Lifecycle.State.STARTED) { it?.let { adapter.items = it } }
        state.observeFlowOnState(viewLifecycleOwner, { it.routeToBack }, Lifecycle.State.STARTED) { }
        state.observeFlowOnState(viewLifecycleOwner, { it.done }, Lifecycle.State.STARTED) { }
        state.observeFlowOnState(viewLifecycleOwner, { it.snackbarText }, Lifecycle.State.STARTED) { sendSnackbarText(it) }

        // Initial screen event
        viewModel.dispatch(ScreenEvents.ScreenEventGroup.Init(arguments))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old view
        // hierarchy.
        binding = null
    }
}
