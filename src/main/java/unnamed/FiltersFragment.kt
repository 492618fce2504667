package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * The filters sheet of the stock searches, for the category in its arguments ("freepik:category"):
 * sections of choices and switches, "clear all", and apply, which stores the filters every search
 * screen observes and closes the sheet.
 */
class FiltersFragment : BaseBottomSheetFragment() {

    // Screen presentation mode
    override var screenMode = ScreenMode.FULL_SCREEN

    internal val viewModel: FiltersViewModel by viewModels()

    // ViewBinding
    private var binding: FiltersFragmentBinding? = null

    // Adapter with all the delegates needed for managing UI, keyed by view type. Delegate lambdas
    // read viewModel only when a row is clicked, so the lazy viewModels() lookup is not triggered
    // while the fragment is being constructed.
    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, FiltersButtonsGroupDelegate(
                onFilterClick = { id -> viewModel.onAction(FiltersViewModel.Action.FilterClicked(id)) },
                onSectionClick = { group ->
                    val mode = if (group.groupMode == FilterSectionState.COLLAPSE) FilterSectionState.EXPAND else FilterSectionState.COLLAPSE
                    viewModel.onAction(FiltersViewModel.Action.SectionDeployed(group.title, mode))
                },
            ))
            put(1, FilterSwitchAdapter { item -> viewModel.onAction(FiltersViewModel.Action.FilterClicked(item.itemId)) })
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FiltersFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Components
        val binding = binding!!
        binding.customTitleTb.text = getString(R.string.title_filters)
        binding.clearAllButtonIv.setOnClickListener {
            viewModel.onAction(FiltersViewModel.Action.ClearFilters)
        }
        binding.dataListRv.layoutManager = LinearLayoutManager(context)
        binding.dataListRv.adapter = adapter
        binding.applyFiltersBv.setOnClickListener {
            viewModel.onAction(FiltersViewModel.Action.ApplyFilters)
        }

        // State data flows observers
        val state = viewModel.uiState
        state.collectMapped(viewLifecycleOwner, { it.filters }, Lifecycle.State.STARTED) { adapter.submitList(it) }
        state.collectMapped(viewLifecycleOwner, { it.showClearFiltersButton }, Lifecycle.State.STARTED) {
            this.binding?.clearAllButtonIv?.isVisible = it
        }
        // The apply button is usable (and fully opaque) only once the filters are loaded.
        state.collectMapped(viewLifecycleOwner, { !it.isLoading }, Lifecycle.State.STARTED) { enabled ->
            this.binding?.applyFiltersBv?.isEnabled = enabled
            this.binding?.applyFiltersBv?.alpha = if (enabled) 1.0f else 0.3f
        }
        state.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) Toast.makeText(requireContext(), R.string.error_generic_message, Toast.LENGTH_SHORT).show()
        }
        // Saved filters close the sheet.
        state.collectMapped(viewLifecycleOwner, { it.filtersSaved }, Lifecycle.State.STARTED) { saved ->
            if (saved) dismiss()
        }

        // Initial screen event
        viewModel.onAction(FiltersViewModel.Action.UiReady(arguments))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old view
        // hierarchy.
        binding = null
    }
}
