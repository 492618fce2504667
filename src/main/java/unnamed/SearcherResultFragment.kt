package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.SearcherResultFragmentBinding
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SearchResultsViewModel.State

/**
 * Shows search results in a two-column staggered grid. Through Refreshable, a caller can ask it to
 * load the next page.
 */
@AndroidEntryPoint
class SearcherResultFragment : Fragment(), Refreshable {

    @Inject
    lateinit var extraDependency: SearchNavigator

    /**
     * This is non-null only between onCreateView and onDestroyView. Reading binding outside that
     * window throws.
     */
    private var _binding: SearcherResultFragmentBinding? = null

    private val binding get() = _binding!!

    private val viewModel: SearchResultsViewModel by viewModels()

    private val sharedViewModel: SearchActivityViewModel by activityViewModels()

    // view type -> delegate that renders it
    private val adapter = DelegateAdapter(
        SparseArray<ItemDelegate>().apply {
            put(0, SearchResultsCountAdapter())
            put(1, SectionDelegateAdapter { })
            put(2, TextDelegateAdapter())
            put(3, HeaderItemDelegate {
                // iconType is read when the header is tapped, not when the adapter is built, so it
                // sees the value set in onViewCreated.
                extraDependency.openViewShowcase(iconType = viewModel.iconType)
            })
            put(4, LoadingItemDelegateAdapter())
        }
    )

    override fun reloadResults() {
        val currentViewModel = viewModel

        // The page grows on every call before the search job is launched.
        currentViewModel.page++

        val x = currentViewModel.state.value.items ?: emptyList()
        // keeps a single trailing loading item
        val emptyItems: MutableList<DelegateAdapterItem> = x.filter { it !is EmptyDelegateItem }.toMutableList()
        emptyItems.add(EmptyDelegateItem())
        // The placeholder list is published before the job starts, so it is in place while the
        // request runs.
        currentViewModel.uiState.update {
            it.copy(items = emptyItems)
        }
        currentViewModel.viewModelScope.launch {
            currentViewModel.searchResultSearchJob(false)
        }
        adapter.savedState = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the view itself.
        _binding = SearcherResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is copied from the activity-scoped model before any collector starts, so the
        // results model has it for header taps.
        viewModel.iconType = sharedViewModel.iconType
        // Errors are collected from CREATED rather than STARTED, so they still reach showError
        // while the fragment is stopped.
        viewLifecycleOwner.launchAndCollect(
            sharedViewModel.errors,
            { viewModel.showError(it) },
            Lifecycle.State.CREATED
        )

        val gridLayoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )

        binding.apply {
            dataListRv.layoutManager = gridLayoutManager
            dataListRv.adapter = adapter
            // Tapping the empty view retries the search with refreshWithType.
            emptyView.root.setOnClickListener { viewModel.refreshWithType() }
        }

        viewModel.state.collectWhenStarted(viewLifecycleOwner, State::isLoading) { loading ->
            loading.handleShimmerVisibility(binding.shimmerLayoutContainer.root, binding.dataListRv)
        }

        viewModel.state.collectWhenStatedMapped(viewLifecycleOwner, State::paginationFinished, Lifecycle.State.STARTED) { finished ->
            adapter.isPaginationFinished = finished
        }

        viewModel.state.collectWhenStatedMapped(viewLifecycleOwner, State::error, Lifecycle.State.STARTED) { error ->
            error?.let {
                viewModel.showError(it)
            }
        }

        viewModel.state.collectWhenStatedMapped(viewLifecycleOwner, State::items, Lifecycle.State.STARTED) { items ->
            adapter.items = items
        }

        // This collector and the noItemFound one only ever show the empty view; neither hides it.
        viewModel.state.collectWhenStatedMapped(viewLifecycleOwner, State::isLoading, Lifecycle.State.STARTED) { loading ->
            if (loading.not() && adapter.items.isEmpty()) {
                binding.emptyView.root.visibility = View.VISIBLE
            }
        }

        viewModel.state.collectWhenStatedMapped(viewLifecycleOwner, State::itemsCount, Lifecycle.State.STARTED) { count ->
            adapter.itemsCount = count
        }

        viewModel.state.collectWhenStatedMapped(viewLifecycleOwner, State::noItemFound, Lifecycle.State.STARTED) { empty ->
            if (empty) {
                binding.emptyView.root.visibility = View.VISIBLE
            }
        }
    }
}
