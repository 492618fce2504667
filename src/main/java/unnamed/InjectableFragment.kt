package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * Screen with a two-column staggered grid, a search box and clear and filter buttons, driven by
 * ResourceFilterPresenter state.
 */
class FramePickerStockFragment : HiltFragmentBase9(), Refreshable {
    lateinit var factory: AppNavigator
    private val viewModel: ResourceFilterPresenter by viewModels()
    private var binding: ScreenBinding? = null
    private var searchWatcher: SearchTextWatcher? = null
    private var helper: ComposeLambdaDispatcher? = null


    /**
     * Asks the presenter for the next page and detaches the adapter click listener.
     */
    override fun resetState() {
        viewModel.onAction(ResourceFilterPresenter.Action2.LoadMorePageRequest)
        delegateAdapter.setClickListener(null)
    }

    /**
     * View type 0 renders the header and view type 1 renders the loading row.
     */
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, HeaderItemDelegate(DispatchingLambda(this@FramePickerStockFragment,5)))
            put(1, LoadingItemDelegateAdapter())
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = inflater.inflate(R.layout.fragment_frame_picker_stock, container, false)

            val screen = ScreenBinding.bind(binding)
            // Kept in a field so onViewCreated can reach the views; onDestroyView clears it.
            this.binding = screen
            val root = screen.root
        

        return root
    }

    /**
     * A delayed search still queued on the handler is removed here, so it cannot run once the view
     * is gone.
     */
    override fun onDestroyView() {
        searchWatcher?.let {
            it.searchRunnable?.let { runnable -> it.handler.removeCallbacks(runnable) }
            it.searchRunnable = null
        }
        searchWatcher = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to assert because onCreateView always sets the binding before this runs.
        val b = binding!!


        b.recyclerView.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = delegateAdapter
        }



        // Kept in a field so onDestroyView can cancel its pending search runnable.
        searchWatcher = SearchTextWatcher(this@FramePickerStockFragment).also { b.searchBoxEt.addTextChangedListener(it) }
        b.searchBoxEt.addTextChangedListener(TextChangeWatcher(this@FramePickerStockFragment,1))
        b.clearSearchIv.setOnClickListener(ClickDispatcher2(this@FramePickerStockFragment,5))
        b.searchBoxEt.setOnEditorActionListener(SearchEditorActionListener(this@FramePickerStockFragment))
        b.filterButton.setOnClickListener(ActionClickListener(this@FramePickerStockFragment, 8))


        // Every collector is bound to the view lifecycle and only receives state while the view is
        // at least STARTED.
        viewModel.uiState.collectWhenStarted<ResourceFilterCoordinator.UiState>(
            viewLifecycleOwner,
            PropertyExtractor(5),
            ShimmerErrorHandler(this@FramePickerStockFragment,1)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            FieldGetter(5),
            Lifecycle.State.STARTED,
            ResultsStateListener(this@FramePickerStockFragment,1)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            PropertyExtractor(6),
            Lifecycle.State.STARTED,
            SearchResultsListener(this@FramePickerStockFragment,1)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            PropertyExtractor(4),
            Lifecycle.State.STARTED,
            SearchResultsListener(this@FramePickerStockFragment,0)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            PropertyExtractor2(1),
            Lifecycle.State.STARTED,
            ShimmerErrorHandler(this@FramePickerStockFragment,0)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            FieldGetter(4),
            Lifecycle.State.STARTED,
            ResultsStateListener(this@FramePickerStockFragment,0)
        )

        // Sent after all collectors are registered, so the state it produces reaches them.
        viewModel.onAction(ResourceFilterPresenter.Action2.UiReady)
    }
}
