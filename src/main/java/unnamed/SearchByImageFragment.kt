/*
 * Shows the results of a search by image in a two-column staggered grid, under a header with the
 * searched image and its result count. onCreate passes the image Uri from the arguments to the
 * fragment-scoped viewModel. Filter changes arrive from the activity-scoped searcherViewModel and
 * are forwarded to it. onViewCreated then observes the viewModel's uiState to fill the adapter,
 * update the header, turn page requests on or off and show failures. While pagination isn't
 * finished, the adapter holds this fragment as its listener and so reaches refresh, which loads
 * the next page. The header link, the error row and the snackbar action all lead to retrySearch.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageViewModel as SearcherViewModel
import kotlinx.coroutines.flow.update

class SearchByImageFragment : HiltBaseFragment(), SearchRefreshable, Refreshable {

    /**
     * Activity-scoped, so it is the same instance that other fragments of the activity get, and
     * the filters chosen there arrive here.
     */
    private val searcherViewModel: SearcherViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it owns the search state and paging.
     */
    val viewModel: SearchByImageViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; every !! below depends on being called
     * inside that span.
     */
    private var viewBinding: SearchByImageFragmentBinding? = null

    /**
     * When null, tapping a result does nothing because of the safe call.
     */
    var searchNavigator: SearchNavigator? = null
    private var navigator: AppNavigator? = null

    /**
     * SparseArray.put replaces an existing entry, so each delegate needs its own key. A result
     * opens its detail; the error row and the failure message search again.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
            put(0, SectionDelegateAdapter { })
            put(1, TextDelegateAdapter())
            put(2, HeaderItemDelegate { item ->
                searchNavigator?.openDetailWithSharedElements("search_by_image", item.aspectRatio, null, null, item.access)
            })
            put(3, LoadingItemDelegateAdapter())
            put(4, GenericErrorDelegate { retrySearch() })
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = SearchByImageFragmentBinding.inflate(inflater, container, false).also {
        viewBinding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // instance itself lives on.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filters are collected from CREATED, while the uiState collectors below start only from
        // STARTED. Each new choice of filters searches the image again.
        viewLifecycleOwner.launchAndCollect(
            searcherViewModel.filters,
            { filters -> viewModel.setFilters(filters) },
            Lifecycle.State.CREATED,
        )

        // The binding exists here because onViewCreated runs after onCreateView.
        viewBinding!!.dataListRv.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@SearchByImageFragment.adapter
        }

        val viewState = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner

        // The rows; the fragment then asks for the next page when the last row shows.
        viewState.collectWhenStarted(lifecycleOwner, { it.items }) { items ->
            if (items != null) {
                adapter.addDataToList(items)
                // Reads paginationFinished from the current state rather than from this emission,
                // so a new list can't turn page requests back on after the last page.
                adapter.listener = if (viewModel.uiState.value.paginationFinished) null else this
            }
        }

        // The header shows the searched image and how many results it found.
        viewState.collectMapped(lifecycleOwner, { it.total }, Lifecycle.State.STARTED) { count ->
            showPreview(viewModel.uiState.value.imageUri ?: Uri.EMPTY, count)
        }

        // Also reacts when paging ends without a change to the items.
        viewState.collectMapped(lifecycleOwner, { it.paginationFinished }, Lifecycle.State.STARTED) { finished ->
            adapter.listener = if (finished) null else this
        }

        // A failure is told once, then cleared from the state.
        viewState.collectMapped(lifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                handleFailureSearch(error)
                // The error stays in the state until it is reset here; without this, a later
                // collection of the same state would show the snackbar again.
                viewModel.mutableUiState.update { it.copy(error = null) }
            }
        }
    }

    /** The last row was shown: the next page. */
    override fun refresh() {
        viewModel.loadNextPage()
    }

    fun showPreview(
        filteredUri: Uri,
        resultsCount: Int,
    ): Unit = viewBinding!!.searchByImageHeader.run {
        // Uri.EMPTY turns into an empty string and then null, so no image is requested; any other
        // value is normalized first.
        imagePreviewIv.load(filteredUri.toString().ifEmpty { null }?.let { normalizeImageUrl(it) })
        // A count of zero or less shows "-".
        resultCountTv.text = if (resultsCount > 0) "$resultsCount" else "-"

        searchAgainTv.setOnClickListener { retrySearch() }
    }

    fun handleFailureSearch(failure: ApiError?) {
        // A null failure, or any subtype not listed, falls to the unknown-error text, as does a
        // MessageError with an empty message.
        val message = when (failure) {
            is ApiError.MessageError -> failure.message.ifEmpty {
                getString(R.string.failure_unknown_error)
            }

            is ApiError.NetworkError -> {
                getString(R.string.failure_network_connection)
            }

            is ApiError.FileSpecsFailure -> {
                getString(R.string.search_by_image_error_file_specs)
            }

            is ApiError.FileTypeFailure -> {
                getString(R.string.search_by_image_error_file_type)
            }

            is ApiError.ProviderError -> {
                getString(R.string.failure_server_error)
            }

            else -> {
                getString(R.string.failure_unknown_error)
            }
        }

        viewBinding!!.root.showSnackbar(
            text = message,
            anchorView = null,
            actionText = getString(R.string.search_again),
            action = { retrySearch() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the key are missing, setUri gets null; BundleCompat reads the
        // Parcelable with its class on all API levels.
        viewModel.setUri(
            uri = arguments?.let { BundleCompat.getParcelable(it, "freepik:uri", Uri::class.java) },
        )
    }

    // Refreshes the loaded items and repeats the search for the current image.
    override fun retrySearch() {
        // No items yet counts as an empty list.
        val items = viewModel.uiState.value.items ?: emptyList()
        val updatedItems = viewModel.itemsMapper.updatePageStates(items)
        // The updated items are written to the state before the search starts again.
        viewModel.mutableUiState.update { it.copy(items = updatedItems) }

        viewModel.lastSearchCount++

        viewModel.uiState.value.uri?.also(viewModel::search)
    }
}
