/*
 * Shows an author's resources in a two-column staggered grid, driven by AuthorsFragmentViewModel.
 * newInstance packs the author id and name into arguments, and onCreate moves them into the view
 * model. onCreateView resolves the required views into a Views holder. onViewCreated subscribes to
 * the view model's state to feed the adapter and toggle the shimmer, empty view, list and retry
 * button, then triggers the first load. Tab selection and retry both change resourceType before
 * calling loadAuthorResources again.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

class UpdatesFragment : BaseFragment(), ChipTabSelectedListener {

    companion object {
        /**
         * These argument keys must match the ones read back in onCreate.
         */
        fun newInstance(authorId: Int, authorName: String) = UpdatesFragment().apply {
            arguments = Bundle().apply {
                putInt("freepik:authorId", authorId)
                putString("freepik:authorName", authorName)
            }
        }
    }

    private val viewModel: AuthorsFragmentViewModel by viewModels()

    /**
     * Delegates are registered under view types 0 to 2, and the header and error delegates both
     * re-run loadAuthorResources from their callbacks.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, HeaderItemDelegate { viewModel.loadAuthorResources() })
            put(1, LoadingItemDelegateAdapter())
            put(2, GenericErrorDelegate { viewModel.loadAuthorResources() })
        }
    )

    /** The views of authors_fragment that the collectors read. */
    private class Views(
        val root: ConstraintLayout,
        val list: RecyclerView,
        val emptyView: EmptyViewBinding,
        val shimmer: ShimmerBinding,
    )

    /**
     * This is set only between onCreateView and onDestroyView. The state collectors dereference it
     * with !!, so they rely on running within that window.
     */
    private var binding: Views? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id falls back to 0 and a missing name to an empty string.
            viewModel.page = it.getInt("freepik:authorId", 0)
            val name = it.getString("freepik:authorName", "")
            viewModel.uiState.update { state -> state.copy(name = name) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.authors_fragment, container, false)
        // missingId tracks the next view to look up, so the exception names the first one not
        // found. For example, a found list with an absent emptyView reports emptyView.
        var missingId = R.id.dataListRv
        val list = ViewLookup.findChildViewById<RecyclerView>(R.id.dataListRv, view)
        if (list != null) {
            missingId = R.id.emptyView
            val emptyView = ViewLookup.findChildViewById<View>(R.id.emptyView, view)
            if (emptyView != null) {
                val emptyViewBinding = EmptyViewBinding.bind(emptyView)
                val shimmerView = ViewLookup.findChildViewById<View>(R.id.shimmerLayoutContainer, view)
                if (shimmerView != null) {
                    // The shimmer container is cast directly and passed as both fields of
                    // ShimmerBinding.
                    val shimmerLayout = shimmerView as ShimmerFrameLayout
                    val shimmerBinding = ShimmerBinding(shimmerLayout, shimmerLayout)
                    val root = view as ConstraintLayout
                    binding = Views(root, list, emptyViewBinding, shimmerBinding)
                    return root
                }
                missingId = R.id.shimmerLayoutContainer
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the holder here stops it from pointing at a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.state
        // The full data list goes to the adapter, while each collectMapped below watches one
        // derived field and updates one view.
        state.collectWhenStarted(
            viewLifecycleOwner,
            { it.data },
            { adapter.submitList(it) },
        )
        state.collectMapped(
            viewLifecycleOwner, { it.showSkeleton }, Lifecycle.State.STARTED,
        ) { binding!!.shimmer.root.isVisible = it }
        state.collectMapped(
            viewLifecycleOwner, { it.showEmptyView }, Lifecycle.State.STARTED,
        ) { binding!!.emptyView.root.isVisible = it }
        state.collectMapped(
            viewLifecycleOwner, { it.name }, Lifecycle.State.STARTED,
        ) { requireActivity().title = it.orEmpty() }
        // Null data counts as size 0, so the list stays hidden until at least one item is present.
        state.collectMapped(
            viewLifecycleOwner, { it.data?.size ?: 0 }, Lifecycle.State.STARTED,
        ) { binding!!.list.isVisible = it > 0 }
        // The retry button is visible only while the state holds an error.
        state.collectMapped(
            viewLifecycleOwner, { it.error != null }, Lifecycle.State.STARTED,
        ) { binding!!.emptyView.actionButton.isVisible = it }
        state.collectMapped(
            viewLifecycleOwner, { it.messageToUser },
            Lifecycle.State.STARTED,
        ) { message ->
            if (message != null) {
                // Null messages are skipped, and each non-null one is shown as a short toast.
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        val binding = binding!!
        // Retry clears the loaded items and the selected type before reloading.
        binding.emptyView.actionButton.setOnClickListener {
            // Data is emptied and resourceType is reset to 1 before reloading, so a retry starts
            // from an empty list with that type.
            viewModel.uiState.update { it.copy(data = emptyList()) }
            viewModel.resourceType = 1
            viewModel.loadAuthorResources()
        }
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL,
        )
        val list = binding.list
        list.layoutManager = layoutManager
        list.adapter = adapter
        // The first load is requested only after all collectors are registered.
        viewModel.loadAuthorResources()
    }

    override fun onTabSelected(position: Int) {
        // The displayed list is cleared first. resourceType is set before the items are rebuilt
        // and reloaded, so both use the newly selected tab position.
        adapter.submitList(null)
        viewModel.resourceType = position
        val currentItems: List<DelegateAdapterItem> = viewModel.state.value.data ?: emptyList()
        val updatedItems = viewModel.itemsHelper.prepareItems(currentItems)
        viewModel.uiState.update { it.copy(data = updatedItems) }
        viewModel.loadAuthorResources()
    }
}
