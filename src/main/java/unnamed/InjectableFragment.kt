/*
 * Shows searchable, filterable stock items in a two-column staggered grid and routes taps, filter
 * choices and paging requests to ResourceFilterPresenter through onAction. The binding is created
 * in onCreateView, used in onViewCreated to wire the grid, search box, clear icon and filter
 * sheet, and released in onDestroyView together with any pending search callback. Slices of the
 * presenter's uiState (skeleton, list, category, subcategory, error, empty view) are each
 * collected against the view lifecycle while it is started, and UiReady is sent only after all of
 * them are registered.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class FramePickerStockFragment : Hilt_FramePickerStockFragment(), Refreshable {
    lateinit var factory: AppNavigator
    @get:JvmName("getViewModel")
    internal val viewModel: ResourceFilterPresenter by viewModels()
    @JvmField
    var binding: FramePickerStockBinding? = null
    private var searchWatcher: StockSearchTextWatcher? = null
    private var helper: Function3<*, *, *, *>? = null


    /**
     * Asks the presenter for the next page and detaches the adapter's load-more listener.
     */
    override fun refresh() {
        viewModel.onAction(ResourceFilterPresenter.Action.LoadMorePageRequest)
        delegateAdapter.listener = null
    }

    /**
     * Delegates are keyed by view type: key 0 renders the selectable items, key 1 the loading row.
     */
    internal val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            // A tap on a stock item toggles its selection (the presenter's ToggleItemSelection; nothing else sends it).
            put(0, HeaderItemDelegate { item: ItemSelection -> viewModel.onAction(ResourceFilterPresenter.Action.ToggleItemSelection(item.stableId)) })
            put(1, LoadingItemDelegateAdapter())
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container because the fragment manager adds the returned view
        // itself; this local is the raw root view, not a binding.
        val binding = inflater.inflate(R.layout.fragment_frame_picker_stock, container, false)

            val screen = FramePickerStockBinding.bind(binding)
            // Kept in the field so that onViewCreated and the state listeners can reach the views;
            // the non-null assertion in onViewCreated depends on this step.
            this.binding = screen
            val root = screen.root
        

        return root
    }

    override fun onDestroyView() {
        // Drops any search posted to the watcher's handler so it cannot run after the view has
        // been destroyed.
        searchWatcher?.let {
            it.searchRunnable?.let { runnable -> it.handler.removeCallbacks(runnable) }
            it.searchRunnable = null
        }
        searchWatcher = null
        // Cleared before super so that the fragment holds no views past the lifetime of its view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding!!


        b.recyclerView.run {
            // Two columns, scrolling vertically.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = delegateAdapter
        }



        // Kept in a field so that onDestroyView can cancel the watcher's pending search runnable.
        searchWatcher = StockSearchTextWatcher(this@FramePickerStockFragment).also { b.searchBoxEt.addTextChangedListener(it) }
        // The clear icon shows only while the box has text (TextChangeWatcher's case 1 for this screen);
        // a null text counts as empty.
        b.searchBoxEt.doAfterTextChanged { text -> b.clearSearchIv.setVisibleIf(!text.isNullOrEmpty()) }
        // Setting null text fires the attached watchers, so the clear icon hides again and the
        // search watcher sees the emptied box.
        b.clearSearchIv.setOnClickListener { b.searchBoxEt.text = null }
        b.searchBoxEt.setOnEditorActionListener(KeyboardDismissListener())
        b.filterButton.setOnClickListener {
            // The state is read at the moment of the tap, so the sheet opens with the category
            // name and subcategory id currently selected; the id may be null.
            val value = viewModel.uiState.value
            val sheet = StockFiltersBottomSheet()
            sheet.arguments = Bundle().apply {
                putString("stock_filters_category", value.selectedCategory.name)
                putString("stock_filters_subcategory_id", value.selectedSubcategory?.id)
            }
            // Whatever is picked in the sheet goes back to the presenter as FiltersSelected.
            sheet.filtersCallback = { category, subcategory -> viewModel.onAction(ResourceFilterPresenter.Action.FiltersSelected(category, subcategory)) }
            // Shown through the child fragment manager, which ties the sheet to this fragment, and
            // tagged with its class's simple name.
            sheet.show(childFragmentManager, StockFiltersBottomSheet::class.java.simpleName)
        }


        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { s: ResourceFilterPresenter.UiState -> s.skeleton },
            ShimmerErrorHandler(this@FramePickerStockFragment, 1)::invoke
        )
        // Each collector below observes one slice of uiState and runs only while the view
        // lifecycle is at least STARTED.
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { s: ResourceFilterPresenter.UiState -> s.listAdapter },
            Lifecycle.State.STARTED,
            ResultsStateListener(this@FramePickerStockFragment,1)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { s: ResourceFilterPresenter.UiState -> s.selectedCategory },
            Lifecycle.State.STARTED,
            SearchResultsListener(this@FramePickerStockFragment,1)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { s: ResourceFilterPresenter.UiState -> s.selectedSubcategory },
            Lifecycle.State.STARTED,
            SearchResultsListener(this@FramePickerStockFragment,0)
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { s: ResourceFilterPresenter.UiState -> s.error },
            Lifecycle.State.STARTED,
            ShimmerErrorHandler(this@FramePickerStockFragment, 0)::invoke
        )
        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            { s: ResourceFilterPresenter.UiState -> s.emptyView },
            Lifecycle.State.STARTED,
            ResultsStateListener(this@FramePickerStockFragment,0)
        )

        // Sent last, once every collector above is registered.
        viewModel.onAction(ResourceFilterPresenter.Action.UiReady)
    }
}
