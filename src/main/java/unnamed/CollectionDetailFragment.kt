package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Screen listing one collection's items in a two-column grid, and the target of the paging refresh
 * callback.
 */
class CollectionDetailFragment : BaseHiltFragment(), Refreshable {

    // Appends a loading item to the current list and requests the next page.
    override fun refreshItems() {
        with(viewModel) {
            // The page is advanced before the load, so the request below asks for the next page.
            page++
            val items = paginationHelper.addLoadingItem(uiState.value.items ?: emptyList())
            mutableUiState.update { it.copy(items = items) }
            // This reads the state after the update above, so the list passed on already ends with
            // the loading item.
            loadCollectionDetail(items = uiState.value.items ?: emptyList())
        }
    }

    /**
     * Keys 0 to 4 are the view types. The adapter belongs to the fragment, not the view, so a
     * recreated view reuses it.
     */
    private val adapter = DelegateAdapter(
        SparseArray<DelegateAdapterViewBinder<DelegateAdapterItem>>().apply {
            put(
                0,
                CollectionStatsAdapterDelegate()
            )
            put(
                1,
                CollectionDescriptionAdapter()
            )
            put(
                2,
                EmptyViewAdapter2(
                    onBackClicked = { findNavController().navigateUp() }
                )
            )
            // The favourite and download callbacks always report EventPosition(0), whatever the
            // clicked item's place in the list.
            put(
                3,
                CreationsAdapterDelegate(
                    { item ->
                        startActivity(
                            CreationDetailActivity.Args(
                                id = item.id,
                                type = item.type
                            ).toIntent(requireContext())
                        )
                    },
                    { item ->
                        viewModel.processUIEvent(
                            CollectionDetailUiEvent.OnFavoriteClicked(item, EventPosition(0))
                        )
                    },
                    { item ->
                        viewModel.processUIEvent(
                            CollectionDetailUiEvent.Download(item, EventPosition(0))
                        )
                    }
                )
            )
            put(
                4,
                EmptyItemDelegate()
            )
        }
    )
    /**
     * This is null between onDestroyView and the next onCreateView, which is why the collectors
     * reach it through binding?.let.
     */
    private var binding: CollectionDetailFragmentBinding? = null
    lateinit var collectionDataHolder: MenuResourceProvider
    lateinit var state: SharedState

    private val viewModel: CollectionDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, collectionId is left unchanged. With arguments but no id key, it is
        // set to 0.
        arguments?.getInt("freepik:collectionId", 0)?.let { id ->
            viewModel.collectionId = id
        }
        // This load runs once per fragment instance, not each time the view is recreated, and
        // starts from an empty list.
        viewModel.loadCollectionDetail(items = ArrayList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CollectionDetailFragmentBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            emptyView.backActionImageViewTopToolbar.setOnClickListener {
                // This back button finishes the activity, while the empty item inside the list
                // navigates up instead.
                requireActivity().supportFinishAfterTransition()
            }

            dataListRv.apply {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = this@CollectionDetailFragment.adapter
            }
        }

        val uiState = viewModel.uiState
        uiState.collectWhenStarted(viewLifecycleOwner, { it.items }) { items ->
            adapter.submitList(items)
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showEmptyView }, Lifecycle.State.STARTED) { showEmptyView ->
            binding?.let { it.emptyView.root.isVisible = showEmptyView }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showShimmer }, Lifecycle.State.STARTED) { showShimmer ->
            binding?.let {
                it.shimmerLayoutContainer.root.isVisible = showShimmer
                if (showShimmer) {
                    it.shimmerLayoutContainer.root.startShimmer()
                } else {
                    it.shimmerLayoutContainer.root.stopShimmer()
                }
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.shouldSetupContentAlpha }, Lifecycle.State.STARTED) { shouldSetupContentAlpha ->
            binding?.let { it.dataListRv.alpha = if (shouldSetupContentAlpha) 1f else 0f }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let {
                // The error is cleared before the toast, so the next emission is null and the
                // toast shows only once.
                viewModel.mutableUiState.update { state -> state.copy(error = null) }

                showShortToast(R.string.error_generic_message, it)
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.messageToUser }, Lifecycle.State.STARTED) { msg ->
            viewModel.mutableUiState.update { it.copy(messageToUser = null) }
            msg?.let {
                deliverShortToastSnack(msg)
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.collectionToEdit }, Lifecycle.State.STARTED) { collection ->
            collection?.let {
                startActivity(
                    EditCollectionActivity.Args(collectionId = collection.id).toIntent(requireContext())
                )
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showDeleteConfirmationDialog }, Lifecycle.State.STARTED) { showDeleteConfirmationDialog ->
            if (showDeleteConfirmationDialog) {
                activity?.launchDialog(
                    title = R.string.delete_collection_dialog_title,
                    text = R.string.delete_collection_dialog_message,
                    positiveButton = R.string.delete_collection_dialog_positive,
                    negativeButton = R.string.delete_collection_dialog_negative,
                    onPositiveClick = {
                        viewModel.processUIEvent(CollectionDetailUiEvent.DeleteCollection)
                    }
                )
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showUnCollectConfirmationDialog }, Lifecycle.State.STARTED) { showUnCollectConfirmationDialog ->
            if (showUnCollectConfirmationDialog) {
                activity?.launchDialog(
                    title = R.string.uncollect_asset_dialog_title,
                    text = R.string.uncollect_asset_dialog_message,
                    positiveButton = R.string.uncollect_asset_dialog_positive,
                    negativeButton = R.string.uncollect_asset_dialog_negative,
                    onPositiveClick = {
                        viewModel.processUIEvent(CollectionDetailUiEvent.RemoveAsset)
                    }
                )
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.collectionToShare }, Lifecycle.State.STARTED) { collection ->
            viewModel.mutableUiState.update { it.copy(collectionToShare = null) }
            collection?.apply {
                context?.shareAsset(
                    chooserString = context?.getString(R.string.share_collection_dialog_title),
                    subject = title,
                    link = title,
                    description = description
                )
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.isCollectionRemoved }, Lifecycle.State.STARTED) { removed ->
            if (removed) requireActivity().supportFinishAfterTransition().also {
                requireActivity().showNormalLongToast(requireContext().getString(R.string.collection_removed_feedback))
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.own }, Lifecycle.State.STARTED) { collection ->
            collection?.let {
                // Once the collection has loaded, its own id replaces the id taken from the
                // arguments.
                viewModel.collectionId = it.id
            }
        }

        val detailViewModel = viewModel
        // This runs in the view model's scope, so it is not cancelled when the view is destroyed.
        detailViewModel.viewModelScope.launch {
            detailViewModel.subscribeToCollectionWork()
        }
    }
}
