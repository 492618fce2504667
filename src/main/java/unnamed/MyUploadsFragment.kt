package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class MyUploadsFragment : Fragment(), Refreshable {
    /**
     * Besides requesting the next page, this drops the adapter listener.
     */
    override fun refresh() {
        viewModel.onAction(MyUploadsAction.LoadMorePageRequest)
        adapter.listener = null
    }
    
    private val viewModel: MyUploadsViewModel by viewModels()
    /**
     * Nulled in onDestroyView. The binding!! uses are only valid while the view exists.
     */
    private var binding: FragmentMyUploadsBinding? = null
    
    @Inject
    internal lateinit var screenStateFactory: ScreenState.Factory
    
    private val adapter: DelegateAdapter
    
    /**
     * As a property initializer this registers at construction, before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    viewModel.onAction(MyUploadsAction.OnMediaSelectedForUpload(mediaUri = uri))
                }
            }
        }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = FragmentMyUploadsBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.root
    }
    
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager = GridLayoutManager(requireContext(), COLUMNS_COUNT)
        with(binding!!) {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = adapter
            // Starts hidden and fully transparent so the selection overlay can animate in from
            // zero.
            multipleSelectionButtonsContainer.alpha = 0f
            multipleSelectionButtonsContainer.visible(false)
            deleteBtn.setOnClickListener { viewModel.onAction(MyUploadsAction.DeleteSelectionRequest) }
            cancelBtn.setOnClickListener { viewModel.onAction(MyUploadsAction.CancelSelection) }
        }
        val state = viewModel.uiState
        // Collectors are tied to the view lifecycle, so they stop before binding is nulled.
        val owner = viewLifecycleOwner
        // Opens the picker whenever the collected isUploading value is true.
        state.collectWhenStarted(owner, { it.isUploading }) { isUploading ->
            if (isUploading) {
                pickLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            }
        }
        state.collectMapped(owner, { it.items }, Lifecycle.State.STARTED) { list ->
            adapter.update(
                cvtListState(list)
            )
        }
        state.collectMapped(owner, {
            SelectionOverlayState(
                isSelecting = it.isSelectionMode,
                selectedCount = it.selectedKeys.size
            )
        }, Lifecycle.State.STARTED) { (isSelecting, count) ->
            with(
                binding!!
            ) {
                multipleSelectionButtonsContainer.visible(isSelecting)
                multipleSelectionButtonsContainer.setAlphaAnimation(isSelecting)
                deleteBtn.text = "Delete ($count)"
            }
        }
        state.collectMapped(owner, { it.shouldNavigateToPremium }, Lifecycle.State.STARTED) { shouldNavigate ->
            if (shouldNavigate) {
                requireContext().openPremium("create")
                // Consumed right after navigating so the flag does not open the premium screen
                // again.
                viewModel.onAction(MyUploadsAction.ConsumePremiumNavigation)
            }
        }
        // These collectors rebuild the list from the current items when isPremium or selectedKeys
        // changes.
        state.collectMapped(owner, { it.isPremium }, Lifecycle.State.STARTED) { isPremium ->
            adapter.update(
                cvtListState(viewModel.uiState.value.items)
            )
        }
        state.collectMapped(owner, { it.items.isEmpty() }, Lifecycle.State.STARTED) { isEmpty ->
            binding!!.emptyView.cont.visible(
                isEmpty
            )
        }
        state.collectMapped(owner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
            binding!!.shimmerLayoutContainer.root.visible(
                isLoading
            )
        }
        state.collectMapped(owner, { it.selectedKeys }, Lifecycle.State.STARTED) { selectedKeys ->
            adapter.update(
                cvtListState(viewModel.uiState.value.items)
            )
        }
        state.collectMapped(owner, { it.title }, Lifecycle.State.STARTED) { title ->
            binding!!.titleTv.text = title
        }
        // Sent only after every collector is in place.
        viewModel.onAction(MyUploadsAction.UiReady)
    }
    
    /**
     * The delegates are registered at construction. Delegate 0 handles entity items and delegate 1
     * the loading item. The lambdas read the lazy viewModel only when invoked.
     */
    init {
        adapter = DelegateAdapter(SparseArray<DelegateAdapter.Delegate<out AdapterListItem<out Any>, out Any>>().apply {
            put(
                0,
                CreationResourceAdapter(
                    { entityId -> viewModel.onAction(MyUploadsAction.ItemLongPress(entityId)) },
                    { entityId -> viewModel.onAction(MyUploadsAction.EntitySelectionToggled(entityId)) },
                    { entityId ->
                        viewModel.onAction(
                            MyUploadsAction.NavigateToEditingRequest(entityId)
                        )
                    },
                    onDownloadClick = { entityId ->
                        viewModel.onAction(
                            MyUploadsAction.DownloadRequest(entityId)
                        )
                    }
                )
            )
            put(
                1,
                LoadingItemDelegateAdapter()
            )
        })
    }
    
    companion object {
        private const val COLUMNS_COUNT = 2
    }
}

/**
 * Combines the mode and the count so the overlay visibility and the button text update together.
 */
private data class SelectionOverlayState(val isSelecting: Boolean, val selectedCount: Int)
