package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * The collect sheet of a stock resource (opened by its page's collect item with the resource's id,
 * file name and type): the user's collections, each ticked when the resource is in it. A tap puts
 * the resource in that collection, then [onAction] gets the collection, or takes it out; either way
 * [onResult] then tells whether the resource is in any of them, and the sheet closes. The create
 * button opens the create-collection dialog, and the list reloads once it has made one.
 */
class ResourceActionsBottomSheet : BaseFragment() {

    var onAction: ((CollectionView2) -> Unit)? = null
    var onResult: ((Boolean) -> Unit)? = null

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: ResourceActionsBottomSheetBinding? = null
        private set

    val viewModel: CollectFragmentViewModel by viewModels()

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, CollectionItemAdapterDelegate { viewModel.onCollectionClick(it) })
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.WRAP_CONTENT
        viewModel.offset = arguments?.getInt("freepik:resourceId") ?: 0
        viewModel.query = arguments?.getString("freepik:type").orEmpty()
        // The view model outlives a recreated sheet and keeps its list.
        if (savedInstanceState == null) viewModel.InitCollectionsDataContinuation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ResourceActionsBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.nameTv.text = arguments?.getString("freepik:name").orEmpty()
        b.dataListRv.layoutManager = LinearLayoutManager(requireContext())
        b.dataListRv.adapter = adapter
        b.createCollectionButtonTv.setOnClickListener(CreateCollectionClickListener(this, 0))
        b.closeButton.setOnClickListener(CreateCollectionClickListener(this, 1))

        val state = viewModel.state
        state.collectMapped(viewLifecycleOwner, { it.data }) { data -> if (data != null) adapter.submitList(data) }
        state.collectMapped(viewLifecycleOwner, { it.showSkeleton }) { b.loadingView.isVisible = it }
        state.collectMapped(viewLifecycleOwner, { it.onCollectSuccess }) { collected ->
            val collection = viewModel.filter
            if (collected && collection != null) {
                onAction?.invoke(collection)
                onResult?.invoke(true)
                close()
            }
        }
        state.collectMapped(viewLifecycleOwner, { it.onUnCollectSuccess }) { removed ->
            if (removed) {
                // The resource stays collected while another collection holds it.
                val others = viewModel.state.value.data.orEmpty().filterIsInstance<CollectionView2>()
                    .any { it.hasResourceInCollection && it.id != viewModel.filter?.id }
                onResult?.invoke(others)
                close()
            }
        }
        state.collectMapped(viewLifecycleOwner, { it.error }) { error ->
            if (error != null) {
                val text = collectionErrorText(error)
                b.root.showSnackbar(text)
            }
        }
    }

    /** The close button's action (CreateCollectionClickListener's other kind). */
    fun close() = dismissAllowingStateLoss()
}
