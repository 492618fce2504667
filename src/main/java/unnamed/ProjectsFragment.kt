package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that lists the user's projects in a staggered grid.
 */
@AndroidEntryPoint
class ProjectsFragment : Fragment(), Refreshable {

    /**
     * Non-null only between onCreateView and onDestroyView; the collectors read it with ?. so they
     * do nothing once it is cleared.
     */
    private var binding: FragmentProjectsBinding? = null

    private val viewModel by viewModels<DelegateItemsViewModel>()

    /**
     * Keys 0 and 1 are the view types that DelegateAdapter2 maps to each delegate.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<_>().apply {
            put(
                0,
                ProjectResourceAdapter(
                    onItemClick = ::openImageItem,
                    onItemLongClick = ::onResourceLongClick,
                ),
            )
            put(
                1,
                LoadingItemDelegateAdapter(),
            )
        },
    )

    override fun refresh() {
        // The listener is cleared before asking for more items; onViewCreated sets it again.
        adapter.listener = null
        viewModel.handleEvent(DelegateItemsViewModel.ViewEvent.OnReachLimit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! holds because onCreateView has just assigned binding.
        binding!!.dataListRv.let {
            // A span count of 1 gives a single vertical column.
            it.layoutManager = StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL,
            )
            it.adapter = adapter
            // The fragment itself is the listener, since it implements Refreshable.
            adapter.listener = this
        }

        val state = viewModel.state

        state.collectLatestLifecycleFlow(
            viewLifecycleOwner,
            DelegateItemsViewModel.ViewState::isEmptyResource
        ) {
            binding?.emptyView?.root?.isVisible = it
        }

        state.collectWhenStarted(
            viewLifecycleOwner,
            DelegateItemsViewModel.ViewState::loadingStatus,
            Lifecycle.State.STARTED
        ) {
            adapter.setLoadingInProgress(it)
        }

        state.collectWhenStarted(
            viewLifecycleOwner,
            DelegateItemsViewModel.ViewState::errorResource,
            Lifecycle.State.STARTED
        ) { error ->
            error?.let { resId ->
                showErrorSnackbar(resId, view)
            }
        }

        state.collectWhenStarted(
            viewLifecycleOwner,
            DelegateItemsViewModel.ViewState::data,
            Lifecycle.State.STARTED
        ) {
            adapter.submitList(it)
        }

        state.collectWhenStarted(
            viewLifecycleOwner,
            DelegateItemsViewModel.ViewState::isLoading,
            Lifecycle.State.STARTED
        ) { isLoading ->
            binding?.refreshingProgress?.isVisible = isLoading
        }

        // Sent last, once every state collector has been registered.
        viewModel.handleEvent(
            DelegateItemsViewModel.ViewEvent.UiReady
        )
    }

    private fun onResourceLongClick(item: ResourceView): Boolean {
        return true
    }

    private fun openImageItem(item: ResourceView) {
        // Only image resources open a detail screen; taps on other types do nothing.
        if (item.resourceType == ResourceType.IMAGE) {
            withNavController {
                safeNavigate(
                    MainNavDirections.actionImageDetails(
                        id = item.id,
                        imageState = item.awsBucket,
                    )
                )
            }
        }
    }
}
