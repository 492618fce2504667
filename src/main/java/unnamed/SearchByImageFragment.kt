package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.searcher.presentation.ui.SearcherViewModel
import kotlinx.coroutines.flow.update

class SearchByImageFragment : HiltBaseFragment(), SearchRefreshable {

    private val searcherViewModel: SearcherViewModel by activityViewModels()
    val viewModel: SearchByImageViewModel by viewModels()

    /**
     * Cleared in onDestroyView because the fragment outlives its view; only non-null between
     * onCreateView and onDestroyView.
     */
    private var viewBinding: SearchByImageFragmentBinding? = null

    private var searchNavigator: SearchNavigator? = null
    private var navigator: AppNavigator? = null

    /**
     * SparseArray.put replaces an existing entry, so each delegate needs its own key.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapterItem>().apply {
            put(0, SectionDelegateAdapter(FieldReader(10)))
            put(1, TextDelegateAdapter())
            put(2, HeaderItemDelegate(SwitchLambda(this@SearchByImageFragment, 2)))
            put(3, LoadingItemDelegateAdapter())
            put(4, GenericErrorDelegate(ActionHandler(this@SearchByImageFragment, 1)))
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
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filters are collected from CREATED, while the uiState collectors below start only from
        // STARTED.
        launchAndCollect(
            viewLifecycleOwner,
            searcherViewModel.filters,
            LifecycleObserver(this, 0),
            minActiveState = Lifecycle.State.CREATED,
        )

        // Safe to assert here because onCreateView has just set the binding.
        viewBinding!!.dataListRv.apply {
            layoutManager = StaggeredGridLayoutManager()
            adapter = this@SearchByImageFragment.adapter
        }

        val viewState = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner

        collectWhenStarted(
            viewState,
            lifecycleOwner,
            StateSelector(22),
            ViewStateConsumer(this, 1),
        )

        viewState.collectMapped(
            lifecycleOwner,
            StateSelector(21),
            Lifecycle.State.STARTED,
            LifecycleObserver(this, 2),
        )

        viewState.collectMapped(
            lifecycleOwner,
            StateMapper(5),
            Lifecycle.State.STARTED,
            ViewStateCallback(this, 0),
        )

        viewState.collectMapped(
            lifecycleOwner,
            FieldReader(8),
            Lifecycle.State.STARTED,
            ViewStateConsumer(this, 2),
        )

        viewState.collectMapped(
            lifecycleOwner,
            FieldReader(9),
            Lifecycle.State.STARTED,
            ViewStateConsumer(this, 3),
        )

        viewState.collectMapped(
            lifecycleOwner,
            FieldReader(11),
            Lifecycle.State.STARTED,
            ViewStateConsumer(this, 4),
        )

        viewState.collectMapped(
            lifecycleOwner,
            StateSelector(23),
            Lifecycle.State.STARTED,
            LifecycleObserver(this, 3),
        )

        viewState.collectMapped(
            lifecycleOwner,
            StateMapper(6),
            Lifecycle.State.STARTED,
            ViewStateConsumer(this, 0),
        )

        viewState.collectMapped(
            lifecycleOwner,
            StateSelector(20),
            Lifecycle.State.STARTED,
            LifecycleObserver(this, 1),
        )
    }

    fun showPreview(
        filteredUri: Uri,
        resultsCount: Int,
    ): Unit = viewBinding!!.searchByImageHeader.run {
        ImageViewLoader(imagePreviewIv).loadImage(
            filteredUri.toString().ifEmpty { null }?.let { normalizeImageUrl(it) },
        )
        // A zero or negative count shows "-" instead of a number.
        resultCountTv.text = if (resultsCount > 0) "$resultsCount" else "-"

        // setOnClickListener replaces any earlier listener, so repeated previews don't stack
        // retries.
        searchAgainTv.setOnClickListener { retrySearch() }
    }

    fun handleFailureSearch(failure: ApiError?) {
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

        showSnackbar(
            view = viewBinding!!.root,
            message = message,
            anchorView = null,
            actionText = getString(R.string.search_again),
            onAction = ActionHandler(this, 0),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate so the uri is set before any view collects uiState; a missing argument
        // passes null.
        viewModel.setUri(
            uri = arguments?.getParcelableCompat<Uri>("freepik:uri"),
        )
    }

    // Refreshes the loaded items and repeats the search for the current image.
    override fun retrySearch() {
        // Null items are treated as an empty list so the mapper always gets a list.
        val items = viewModel.uiState.value.items ?: emptyList()
        val updatedItems = viewModel.itemsMapper.updatePageStates(items)
        viewModel.mutableUiState.update { it.copy(items = updatedItems) }

        // Incremented even when no uri is set and no search runs below.
        viewModel.lastSearchCount++

        viewModel.uiState.value.uri?.also(viewModel::search)
        adapter.pendingItems = null
    }
}
