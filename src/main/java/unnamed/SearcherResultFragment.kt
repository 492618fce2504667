/*
 * Shows search results in a two-column staggered grid whose rows are drawn by delegates keyed by
 * view type. The activity-scoped view model feeds query, filters, icon type and errors into this
 * fragment's results view model. That view model's state then drives the list, the loading
 * shimmer, the empty view and whether paging stays on. Paging runs through refresh: the adapter
 * gets the fragment as its listener, and refresh advances the page, appends a trailing placeholder
 * item and launches the next search. The binding exists only between onCreateView and
 * onDestroyView.
 */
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
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.SearcherResultFragmentBinding
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SearchResultsViewModel.State

@AndroidEntryPoint
class SearcherResultFragment : Fragment(), Refreshable {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Hilt injects this when the fragment attaches. Its only use is the header delegate's click
     * handler, which opens the showcase.
     */
    @Inject
    lateinit var extraDependency: SearchNavigator

    /**
     * Null outside the view's lifetime so the fragment keeps no reference to destroyed views.
     */
    private var _binding: SearcherResultFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the page counter, icon type and results state belong to it
     * alone.
     */
    private val viewModel: SearchResultsViewModel by viewModels()

    /**
     * Scoped to the host activity; read here for query, filters, icon type and errors.
     */
    private val sharedViewModel: SearchActivityViewModel by activityViewModels()

    // view type -> delegate that renders it
    private val adapter = CompositeAdapter(
        SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
            put(0, SearchResultsCountAdapter())
            put(1, SectionDelegateAdapter { })
            put(2, TextDelegateAdapter())
            // The lambda reads iconType when the header is clicked, not when the adapter is built,
            // so later changes are honored.
            put(3, HeaderItemDelegate {
                extraDependency.openViewShowcase(iconType = viewModel.iconType)
            })
            put(4, LoadingItemDelegateAdapter())
        }
    )

    override fun refresh() {
        val currentViewModel = viewModel

        // Incremented before the search job launches, so the page has already advanced when the
        // job starts.
        currentViewModel.page++

        val x = currentViewModel.state.value.items ?: emptyList()
        // keeps a single trailing loading item
        val emptyItems: MutableList<DelegateAdapterItem> = x.filter { it !is EmptyDelegateItem }.toMutableList()
        // For items [A, B, Empty] this yields [A, B, Empty]; for null items it yields [Empty].
        emptyItems.add(EmptyDelegateItem())
        // Publishes the list with the placeholder at once, before the next page arrives.
        currentViewModel.uiState.update {
            it.copy(items = emptyItems)
        }
        // Launched in the view model's scope, so the request outlives this fragment's view.
        currentViewModel.viewModelScope.launch {
            currentViewModel.searchResultSearchJob(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SearcherResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view; detaching it keeps it from
        // holding on to the destroyed RecyclerView.
        binding.dataListRv.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied before the collectors below can trigger a search, so searches use the activity's
        // icon type.
        viewModel.iconType = sharedViewModel.iconType
        // Errors are collected with CREATED, whereas the state collectors below use STARTED.
        viewLifecycleOwner.launchAndCollect(
            sharedViewModel.errors,
            { viewModel.showError(it) },
            Lifecycle.State.CREATED
        )
        // The search box's query and the chosen filters: the first values, and each change,
        // search again from the first page.
        sharedViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.query }) { query ->
            viewModel.search(query = query.orEmpty())
        }
        // LiveData redelivers the current filters to each new view lifecycle, so recreating the
        // view runs the search again.
        sharedViewModel.liveState.observe(viewLifecycleOwner) { filters -> viewModel.search(filters = filters) }

        val gridLayoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )

        binding.apply {
            dataListRv.layoutManager = gridLayoutManager
            dataListRv.adapter = adapter
            emptyView.root.setOnClickListener { viewModel.refreshWithType() }
            // The last row bound asks for the next page (refresh) until the last page came.
            adapter.listener = this@SearcherResultFragment
        }

        viewModel.state.collectWhenStarted(viewLifecycleOwner, State::isLoading) { loading ->
            // The skeleton shimmers in place of the grid while the first page loads.
            val shimmer = binding.shimmerLayoutContainer.root
            // While loading, the grid is made INVISIBLE rather than GONE, so it keeps its layout
            // space under the shimmer.
            shimmer.visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) shimmer.startShimmer() else shimmer.stopShimmer()
            binding.dataListRv.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }

        // Drops the listener once paging ends and sets it again if a later state reports paging
        // unfinished.
        viewModel.state.collectMapped(viewLifecycleOwner, State::paginationFinished, Lifecycle.State.STARTED) { finished ->
            adapter.listener = if (finished) null else this@SearcherResultFragment
        }

        // A null error is ignored, so only real errors reach showError, the same sink the
        // activity's errors use.
        viewModel.state.collectMapped(viewLifecycleOwner, State::error, Lifecycle.State.STARTED) { error ->
            error?.let {
                viewModel.showError(it)
            }
        }

        // Each new items list, including the placeholder list set by refresh, goes to the adapter.
        viewModel.state.collectMapped(viewLifecycleOwner, State::items, Lifecycle.State.STARTED) { items ->
            adapter.addDataToList(items)
        }

        // This collector hides the empty view when a load starts; it and the noItemFound one show it.
        viewModel.state.collectMapped(viewLifecycleOwner, State::isLoading, Lifecycle.State.STARTED) { loading ->
            if (loading) {
                binding.emptyView.root.visibility = View.GONE
            } else if (adapter.currentList.isEmpty()) {
                // The empty view appears only if the adapter list is empty when loading ends; a
                // non-empty list leaves its visibility as it was.
                binding.emptyView.root.visibility = View.VISIBLE
            }
        }

        viewModel.state.collectMapped(viewLifecycleOwner, State::noItemFound, Lifecycle.State.STARTED) { empty ->
            if (empty) {
                // A false value never hides the view; hiding happens only in the loading collector
                // above.
                binding.emptyView.root.visibility = View.VISIBLE
            }
        }
    }
}
