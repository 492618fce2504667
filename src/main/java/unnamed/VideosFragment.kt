/*
 * Shows video search results in a single-column list fed by VideosViewModel. Search queries from
 * the activity-scoped SearchActivityViewModel are forwarded to videosViewModel.search. Parts of
 * its uiState drive the skeleton, list items, error snackbar, empty view and pagination. The
 * fragment is both the adapter's load-more target and the owner of the video items' callback.
 * retry asks for the next page, then detaches the fragment as load-more target until the
 * hasMorePages collector attaches it again.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideosFragment : Fragment(), Refreshable {

    @Inject
    lateinit var analytics: CarouselState

    private var _binding: FragmentVideosBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so code that uses the view must
     * run only while the view exists.
     */
    private val binding get() = _binding!!

    private val videosViewModel: VideosViewModel by viewModels()

    private val searcherViewModel by activityViewModels<SearchActivityViewModel>()

    /**
     * View types 0 to 3 map to the results count, video item, loading row and error row delegates;
     * a click on the error row does nothing.
     */
    private val adapter: DelegateAdapter2 = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, SearchResultsCountAdapter())
            put(1, VideoItemDelegate(VideosCallback(this@VideosFragment)))
            put(2, LoadingItemDelegateAdapter())
            put(3, GenericErrorDelegate {})
        }
    )

    fun hideSkeleton() {
        with(binding.shimmerLayoutContainer) {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

    fun showError() {
        binding.root.showSnackbar(getString(R.string.failure_unknown_error))
    }

    /**
     * Clearing the listener stops further load-more calls until the hasMorePages collector assigns
     * this fragment again.
     */
    override fun retry() {
        videosViewModel.loadMore()
        adapter.loadMoreListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentVideosBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the view be freed while the fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected from CREATED rather than STARTED, so queries still reach the view model while
        // the fragment is stopped but its view still exists.
        viewLifecycleOwner.launchAndCollect(
            searcherViewModel.searchFlow,
            action = { searchQuery ->
                videosViewModel.search(searchQuery)
            },
            state = Lifecycle.State.CREATED
        )

        with(binding.dataListRv) {
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@VideosFragment.adapter
        }

        with(videosViewModel) {
            // This is the only place that hides the skeleton; a later loading phase does not show
            // it again.
            uiState.launchWhenStarted(viewLifecycleOwner, { it.isLoading }) { isLoading ->
                if (!isLoading) hideSkeleton()
            }

            uiState.collectState(viewLifecycleOwner, { it.items }, Lifecycle.State.STARTED) { items ->
                adapter.updateAsync(items)
            }

            // Only a non-null error shows the snackbar; clearing the error does nothing.
            uiState.collectState(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
                if (error != null) {
                    showError()
                }
            }

            uiState.collectState(viewLifecycleOwner, { it.isEmpty }, Lifecycle.State.STARTED) { isEmpty ->
                binding.emptyView.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }

            // Pagination is only offered while more pages can be loaded
            uiState.collectState(viewLifecycleOwner, { it.hasMorePages }, Lifecycle.State.STARTED) { hasMorePages ->
                adapter.loadMoreListener = if (hasMorePages) this@VideosFragment else null
            }
        }
    }
}
