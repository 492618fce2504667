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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

class UpdatesFragment : AuthorsFragment(), ChipTabSelectedListener {

    companion object {
        fun newInstance(authorId: Int, authorName: String) = UpdatesFragment().apply {
            arguments = Bundle().apply {
                putInt("freepik:authorId", authorId)
                putString("freepik:authorName", authorName)
            }
        }
    }

    lateinit var dependencies: AuthorsFragmentDependencies

    private val viewModel: AuthorsViewModel by viewModels()

    /**
     * View types 0 to 2 map to the header, loading and error delegates. Header and error retry
     * both reload resources.
     */
    private val adapter = CompositeDelegateAdapter(
        SparseArray().apply {
            put(0, HeaderItemDelegate { viewModel.loadAuthorResources() })
            put(1, LoadingItemDelegateAdapter())
            put(2, GenericErrorDelegate { viewModel.loadAuthorResources() })
        }
    )

    private var binding: FilterLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional. A missing author id gives 0 and a missing name gives an empty
        // string.
        arguments?.let {
            viewModel.page = it.getInt("freepik:authorId", 0)
            val name = it.getString("freepik:authorName", "")
            viewModel.mutableState.update { state -> state.copy(name = name) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.authors_fragment, container, false)
        // missingId tracks the first required view not found. For example, a found list with no
        // emptyView reports emptyView.
        var missingId = R.id.dataListRv
        val list = ViewLookup.findChildViewById(R.id.dataListRv, view) as RecyclerView?
        if (list != null) {
            missingId = R.id.emptyView
            val emptyView = ViewLookup.findChildViewById(R.id.emptyView, view)
            if (emptyView != null) {
                val emptyViewBinding = EmptyViewBinding.bind(emptyView)
                val shimmerView = ViewLookup.findChildViewById(R.id.shimmerLayoutContainer, view)
                if (shimmerView != null) {
                    val shimmerLayout = shimmerView as ShimmerFrameLayout
                    val shimmerBinding = ShimmerBinding(shimmerLayout, shimmerLayout)
                    val root = view as ConstraintLayout
                    binding = FilterLayoutBinding(root, list, emptyViewBinding, shimmerBinding)
                    return root
                }
                missingId = R.id.shimmerLayoutContainer
            }
        }
        // Reached only when the list, empty view or shimmer container is absent.
        ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds views that are now destroyed. The collectors' binding!! relies on them
        // running only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.state
        state.collectWhenStarted(
            viewLifecycleOwner,
            { it.availableUpdates },
            { adapter.submitList(it) },
        )
        // Each collector is tied to viewLifecycleOwner and active only while STARTED, so binding
        // is set whenever a callback runs.
        state.collectMapped(
            viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED,
        ) { (binding!!.shimmer as ShimmerBinding).root.isVisible = it }
        state.collectMapped(
            viewLifecycleOwner, { it.isEmpty }, Lifecycle.State.STARTED,
        ) { (binding!!.emptyView as EmptyViewBinding).root.isVisible = it }
        state.collectMapped(
            viewLifecycleOwner, { it.name }, Lifecycle.State.STARTED,
        ) { requireActivity().title = it }
        // The list is hidden while itemCount is 0.
        state.collectMapped(
            viewLifecycleOwner, { it.itemCount }, Lifecycle.State.STARTED,
        ) { (binding!!.list as RecyclerView).isVisible = it > 0 }
        state.collectMapped(
            viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED,
        ) { (binding!!.emptyView as EmptyViewBinding).actionButton.isVisible = it }
        // A null message shows no toast.
        state.collectMapped(
            viewLifecycleOwner, { it.errorMessage },
            Lifecycle.State.STARTED,
        ) { message ->
            if (message != null) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        val binding = binding!!
        (binding.emptyView as EmptyViewBinding).actionButton.setOnClickListener {
            viewModel.loadAuthorResources()
        }
        // Two-column vertical staggered grid.
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL,
        )
        val list = binding.list as RecyclerView
        list.layoutManager = layoutManager
        list.adapter = adapter
        // The first load starts only after the adapter is attached.
        viewModel.loadAuthorResources()
    }

    override fun onTabSelected(position: Int) {
        // Clears the adapter, then re-prepares the current items for the new tab and reloads.
        adapter.items = null
        viewModel.pageSize = position
        // An absent list is treated as empty.
        val currentItems: List<DelegateAdapterItem> = viewModel.state.value.availableUpdates ?: emptyList()
        val updatedItems = viewModel.itemsHelper.prepareItems(currentItems)
        viewModel.mutableState.update { it.copy(availableUpdates = updatedItems) }
        viewModel.loadAuthorResources()
    }
}
