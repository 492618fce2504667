package unnamed

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

/**
 * Public collection detail screen.
 */
class PublicCollectionDetailFragment : HiltFragment(), CardCallback {
    @Inject
    lateinit var navigator: Navigator

    private var _binding: FragmentPublicCollectionDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: PublicCollectionViewModel by viewModels()

    /**
     * One delegate per section kind, registered under keys 0 to 3.
     */
    private val adapter = ItemAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, CarouselSectionDelegate())
            put(1, DescriptionSectionDelegate())
            // The first callback reapplies availability, the second handles page changes, the
            // third does nothing and the last reloads.
            put(2, ResourceCarouselDelegate(
                { item -> applyItemState(item) },
                { position -> onPageChanged(position) },
                { },
                { viewModel.load() }
            ))
            put(3, EmptySectionDelegate())
        }
    )

    override fun onCurrentItemChanged() {
        // Nothing happens when no item is selected.
        if (viewModel.state.flow.value.selectedItem != null) {
            val selectedItem = viewModel.state.flow.value.selectedItem!!
            applyItemState(selectedItem)
        }
    }

    override fun onStoragePermissionDenied() {
        Snackbar.j(R.string.storage_permissions_denied_message, binding.root as ConstraintLayout).run {
            // The action opens this app's system settings page, where storage permission can be
            // granted.
            setAction(R.string.settings) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package:" URI with this app's package name selects this app's details
                    // page.
                    data = "package:${requireContext().packageName}".toUri()
                })
            }
            n()
        }
    }

    /**
     * Setting isVisible to false makes the container GONE, so it stops taking layout space.
     */
    private fun hideShimmer() {
        (binding.shimmerLayoutContainer as ShimmerLayoutBinding).shimmerLayout.c()
        (binding.shimmerLayoutContainer as ShimmerLayoutBinding).shimmerLayout.isVisible = false
    }

    private fun applyItemState(item: CollectionResourceItem) {
        val viewModel = viewModel
        val isAvailable = (viewModel.resources.store as ResourceStore).isAvailable(item.resourceId)
        val mutableState = viewModel.mutableState
        if (!isAvailable) {
            // This compare-and-set loop retries when the state changed in between, so a concurrent
            // update is never overwritten. The two branches differ only in the boolean and the
            // last argument passed to copyWith.
            while (true) {
                val value = mutableState.value
                val updated = PublicCollectionViewModel.UiState.copyWith(value, false, false, null, null, true, null, 239)
                if (mutableState.compareAndSet(value, updated)) break
            }
        } else {
            while (true) {
                val value = mutableState.value
                val updated = PublicCollectionViewModel.UiState.copyWith(value, false, false, null, null, false, null, 127)
                if (mutableState.compareAndSet(value, updated)) break
            }
        }
    }

    override fun onPageChanged(position: Int) {
        val viewModel = viewModel
        // Positions up to and including totalPages are accepted. Larger ones skip the update and
        // the load.
        if (viewModel.totalPages >= position) {
            viewModel.page = position
            val mutableState = viewModel.mutableState
            while (true) {
                val value = mutableState.value
                // Missing items are treated as an empty list.
                val items = mutableState.value.items ?: ArrayList()
                val updated = PublicCollectionViewModel.UiState.copyWith(
                    value,
                    false,
                    false,
                    listOf<DelegateAdapterItem>(EmptySectionItem()) + items,
                    null,
                    false,
                    null,
                    251
                )
                if (mutableState.compareAndSet(value, updated)) break
            }
            viewModel.load()
        }
        // This runs whether or not the page was accepted.
        adapter.pagingState = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments collectionId keeps its current value, and a missing id key gives 0.
        arguments?.let { args ->
            viewModel.collectionId = args.getInt("com.daltarel.freepik.collectionId", 0)
            args.getString("com.daltarel.freepik.collectionName", "")!!
        }
        // This runs on every onCreate, including after the fragment is recreated.
        viewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_public_collection_detail, container, false)
        // id always holds the view being looked up, so the exception names the first one that is
        // missing.
        var id = R.id.dataListRv
        val dataListRv = Views.findChildById(R.id.dataListRv, view) as RecyclerView?
        if (dataListRv != null) {
            id = R.id.emptyView
            val emptyView = Views.findChildById(R.id.emptyView, view)
            if (emptyView != null) {
                val emptyViewBinding = EmptyViewBinding.bind(emptyView)
                val shimmerView = Views.findChildById(R.id.shimmerLayoutContainer, view)
                if (shimmerView != null) {
                    val shimmerLayout = shimmerView as ShimmerFrameLayout
                    // The same ShimmerFrameLayout serves as both the binding root and the shimmer
                    // view.
                    val shimmerBinding = ShimmerLayoutBinding(shimmerLayout, shimmerLayout)
                    val root = view as ConstraintLayout
                    _binding = FragmentPublicCollectionDetailBinding(root, dataListRv, emptyViewBinding, shimmerBinding)
                    return root
                }
                id = R.id.shimmerLayoutContainer
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shimmer is set up before any state is collected, so it covers the screen until data
        // arrives.
        super.onViewCreated(view, savedInstanceState)
        (binding.shimmerLayoutContainer as ShimmerLayoutBinding).shimmerLayout.b()

        (binding.dataListRv as RecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            // Item animations are off, so submitted lists redraw without animating.
            itemAnimator = null
            adapter = this@PublicCollectionDetailFragment.adapter
        }

        (binding.emptyView as EmptyViewBinding).actionButton.setOnClickListener { viewModel.load() }

        viewModel.state.run {
            collect(viewLifecycleOwner, { it.items }, ::submitRichList)
            // Together with the isLoading collector further down, this hides the shimmer when
            // loading ends and shows it again when loading starts.
            collectState(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
                if (!isLoading) hideShimmer()
            }
            collectState(viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED) { isError ->
                (binding.emptyView as EmptyViewBinding).actionButton.isVisible = isError
            }
            collectState(viewLifecycleOwner, { it.selectedItem }, Lifecycle.State.STARTED) { item ->
                if (item != null) applyItemState(item)
            }
            // The list is hidden while items are null or empty.
            collectState(viewLifecycleOwner, { it.items.isNullOrEmpty() }, Lifecycle.State.STARTED) { isEmpty ->
                (binding.dataListRv as RecyclerView).isVisible = !isEmpty
            }
            collectState(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
                if (isLoading) (binding.shimmerLayoutContainer as ShimmerLayoutBinding).shimmerLayout.b()
            }
            // An error also hides the shimmer, since no rows will replace it.
            collectState(viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED) { isError ->
                if (isError) hideShimmer()
            }
        }
    }

    private fun submitRichList(items: List<DelegateAdapterItem>?) {
        // Null or empty lists are ignored, so the adapter keeps its previous rows. The shimmer is
        // then hidden only by the loading or error state.
        if (!items.isNullOrEmpty()) {
            hideShimmer()
            adapter.submitList(items)
        }
    }
}
