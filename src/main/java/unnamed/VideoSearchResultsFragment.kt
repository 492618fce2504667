/*
 * Shows video search results in a staggered grid backed by a sparse delegate adapter, with a
 * shimmer started once the view is set up. State comes from a fragment-scoped list view model and
 * from the activity-scoped search view model; each is collected on the view lifecycle with its own
 * selector, minimum state and callback. reloadResults increments the page, swaps in a single
 * trailing loading row through a compare-and-set loop, and then requests the page. The binding is
 * assembled by hand in onCreateView and cleared in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.delegateadapter.SparseCompositeAdapter
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel

class VideoSearchResultsFragment : BaseHiltFragment(), Refreshable {

    var useCaseBinding: FragmentUseCaseCategoryBinding? = null

    /**
     * Built in onCreateView from views found by id; null outside the view's lifetime.
     */
    var binding: FragmentVideoSearchResultsBinding? = null

    /**
     * Fragment-scoped; it holds the page counter and the mutable list state that reloadResults
     * edits.
     */
    private val searchViewModel by viewModels<ListSessionState>()

    // Parent viewModel who holds search state
    private val searcherViewModel by activityViewModels<SearchActivityViewModel>()

    /**
     * Created once in init, before any view exists, so each new RecyclerView gets the same
     * instance.
     */
    val adapter: SparseCompositeAdapter

    init {
        val delegates = SparseArray<Any>()
        delegates.put(0, ResultsHeaderItem())
        delegates.put(1, ResultsItemDelegate(ResultsBackPressedCallback(this, 0)))
        delegates.put(2, LoadingItemDelegateAdapter())
        delegates.put(3, GenericErrorDelegate(ConstantSupplier(10)))
        adapter = SparseCompositeAdapter(delegates)
    }

    /**
     * Must run after onCreateView has set binding, otherwise binding!! throws; onViewCreated calls
     * it for that reason.
     */
    fun startShimmer() {
        (binding!!.shimmerLayoutContainer as ShimmerContainerBinding).shimmerLayout.b()
        (binding!!.shimmerLayoutContainer as ShimmerContainerBinding).shimmerLayout.visibility = View.VISIBLE
    }

    /**
     * The page is incremented before the state change and before loadPage(false), and the loading
     * row is in place before the request starts.
     */
    override fun reloadResults() {
        val viewModel = searchViewModel
        viewModel.page++
        val stateHolder = viewModel.mutableState
        // Retry until the state is replaced without a concurrent change in between.
        while (true) {
            val current = stateHolder.value
            // The list is rebuilt from each read, so a retry keeps any concurrent change to items.
            // Null items are treated as an empty list, so the state then holds only the loading
            // row. Any loading rows are removed before one is appended, so at most one loading row
            // is ever shown. The cast assumes the state is a UiState.
            val currentItems: Iterable<DelegateAdapterItem> =
                (current as ListSessionState.UiState).items ?: emptyList()
            // For example, items [A, Loading, B] become [A, B] here and then [A, B, Loading].
            val rebuilt = ArrayList<DelegateAdapterItem>(currentItems.filter { it !is LoadingItem })
            rebuilt.add(LoadingItem())
            // compareAndSet fails if another writer changed the value after the read, and the loop
            // then reads again; copy replaces only items.
            if (stateHolder.compareAndSet(current, current.copy(items = rebuilt))) {
                break
            }
        }
        viewModel.loadPage(false)
        adapter.pendingUpdate = null
    }

    /**
     * The list, the empty view and the shimmer container are looked up in that order, and id
     * tracks the one being sought. For example, if the list exists but the empty view is missing,
     * id is emptyView when the error is raised.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_search_results, container, false)
        var id = R.id.dataListRv
        val dataListRv = ViewLookup.findChildViewById(R.id.dataListRv, view) as RecyclerView?
        if (dataListRv != null) {
            id = R.id.emptyView
            val emptyView = ViewLookup.findChildViewById(R.id.emptyView, view)
            if (emptyView != null) {
                val emptyBinding = EmptyViewBinding.bind(emptyView)
                val shimmerView = ViewLookup.findChildViewById(R.id.shimmerLayoutContainer, view)
                if (shimmerView != null) {
                    val shimmerLayout = shimmerView as ShimmerFrameLayout
                    // The container's root is the ShimmerFrameLayout itself, so the same view
                    // fills both fields.
                    val shimmerBinding = ShimmerContainerBinding(shimmerLayout, shimmerLayout)
                    val root = view as ConstraintLayout
                    binding = FragmentVideoSearchResultsBinding(root, dataListRv, emptyBinding, shimmerBinding)
                    return root
                }
                id = R.id.shimmerLayoutContainer
            }
        }
        // Reached only when a required view is missing; the message carries the resource name held
        // in id.
        Errors.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so the old views cannot be reached through it after
        // this point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's search state is collected from CREATED, so updates are handled even
        // before the view starts.
        launchAndCollect(
            viewLifecycleOwner,
            searcherViewModel.uiState,
            ResultsFlowCollector(this, 0),
            Lifecycle.State.CREATED
        )

        val state = searchViewModel.state
        collectWhenStarted(state, viewLifecycleOwner, SelectorLambdas(17), ResultsBackPressedCallback(this, 1))
        // Only this list-state collector starts at CREATED; the others wait for STARTED.
        collectIn(state, viewLifecycleOwner, MapperLambdas(22), Lifecycle.State.CREATED, ResultsFlowCollector(this, 1))
        collectIn(state, viewLifecycleOwner, ProjectionLambdas(29), Lifecycle.State.STARTED, ResultsStateCallback(this, 1))
        collectIn(state, viewLifecycleOwner, SelectorLambdas(18), Lifecycle.State.STARTED, ResultsBackPressedCallback(this, 2))
        collectIn(state, viewLifecycleOwner, MapperLambdas(23), Lifecycle.State.STARTED, ResultsStateCallback(this, 0))

        // Restarted on every view creation, so a re-created view opens with the placeholder shown.
        startShimmer()

        val recyclerView = binding!!.dataListRv as RecyclerView
        recyclerView.layoutManager = StaggeredGridLayoutManager()
        recyclerView.adapter = adapter
    }
}
