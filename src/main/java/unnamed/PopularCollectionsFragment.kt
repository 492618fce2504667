package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PopularCollectionsFragment : Fragment() {

    @Inject
    lateinit var config: SearchLauncher

    var binding: AgentSelectorBinding? = null

    private val viewModel by viewModels<PageListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_populars_collections, container, false)
        // missingId tracks the view currently being looked up, so the exception names the first
        // required view absent from the layout.
        var missingId = R.id.emptyView
        val emptyView = ViewBindingUtils.findChildViewById(R.id.emptyView, v)
        if (emptyView != null) {
            val emptyViewBinding = EmptyViewBinding.bind(emptyView)
            missingId = R.id.recyclerView
            val recyclerView = ViewBindingUtils.findChildViewById(R.id.recyclerView, v) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.shimmerLayoutContainer
                val cn = ViewBindingUtils.findChildViewById(R.id.shimmerLayoutContainer, v)
                if (cn != null) {
                    val shimmerBinding = ShimmerBinding(cn as ShimmerFrameLayout)
                    // This assumes the inflated root is a ConstraintLayout; any other root fails
                    // the cast.
                    val layout = v as ConstraintLayout
                    binding = AgentSelectorBinding(layout, emptyViewBinding, recyclerView, shimmerBinding)
                    return layout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy. The binding is
        // non-null only between onCreateView and onDestroyView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is non-null here because onCreateView either assigned it or threw.
        val binding = binding!!

        (binding.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // delegateAdapter is created with the fragment, so the same adapter instance is
            // reattached each time the view is recreated.
            adapter = delegateAdapter
        }

        val uiStateFlow = viewModel.uiStateFlow
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        uiStateFlow.collectWhenStarted(
            viewLifecycleOwner,
            SelectorLambdaGroup(16),
            FragmentLambdaGroup(this, 27)
        )

        uiStateFlow.mapWhenStarted(
            viewLifecycleOwner,
            MapperLambdaGroup(9),
            Lifecycle.State.STARTED,
            ViewLambdaGroup(this, 1)
        )
        uiStateFlow.mapWhenStarted(
            viewLifecycleOwner,
            ProjectionLambdaGroup(14),
            Lifecycle.State.STARTED,
            PopularCollectionsLambdaGroup(this, 0)
        )

        // This is dispatched only after all three collectors above are registered.
        viewModel.dispatch(PageListViewModel.PageListIntent.UiReady)
    }


    val delegateAdapter = DelegateAdapter(
        SparseArray<Any>().apply {
            put(0, CollectionAdapterDelegate(PopularCollectionsLambdaGroup(this@PopularCollectionsFragment, 1), DelegateLambdaGroup(15)))
            put(1, CollectionItemAdapter(PopularCollectionsLambdaGroup(this@PopularCollectionsFragment, 1), AdapterLambdaGroup(18)))
            put(2, LoadingItemDelegateAdapter())
        }
    )

    val loadMoreListener = object : PaginationListener {
        override fun onLoadMore() {
            viewModel.dispatch(PageListViewModel.PageListIntent.LoadMorePageRequest)
            delegateAdapter.pendingState = null
        }
    }

}
