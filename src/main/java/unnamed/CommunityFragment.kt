package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.load
import com.daltarel.freepik.R
import kotlinx.coroutines.launch

/**
 * The host's community tab (also shown by CommunityActivity): a two-column grid of everyone's
 * finished creations, all tools or only videos, loaded page by page as the grid scrolls. A tap
 * opens the creation in the community creation pager, which goes on with the same seed.
 */
class CommunityFragment : Fragment() {

    private var binding: FragmentCommunityBinding? = null

    val viewModel: CommunityFragmentViewModel by viewModels()

    private val adapter = CreationsAdapter { item -> openCreation(item) }

    // Like ThemedActivity: the view model comes from the application's graph when it builds it.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent()
                as? ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommunityBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.contentRecyclerView.layoutManager = layoutManager
        binding.contentRecyclerView.adapter = adapter
        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Within six items of the end, the next page is asked for.
                val last = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
                if (dy > 0 && last >= adapter.itemCount - 6) viewModel.onLoadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefresh() }
        binding.filterChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val filter = if (checkedIds.firstOrNull() == R.id.videosChip) {
                CommunityFragmentViewModel.Filter.VIDEOS
            } else {
                CommunityFragmentViewModel.Filter.ALL
            }
            viewModel.onFilterSelected(filter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        viewModel.onUiReady()
    }

    private fun render(state: CommunityFragmentViewModel.UiState) {
        val binding = binding ?: return
        adapter.submitList(state.items)
        binding.swipeRefreshLayout.isRefreshing = state.refreshing
        binding.loadingView.visibility = if (state.loading && state.items.isEmpty()) View.VISIBLE else View.GONE
        val message = when {
            state.error != null && state.items.isEmpty() -> getString(
                if (state.error is ApiError.NetworkError) R.string.error_network_error else R.string.generic_error_message
            )
            state.isEmpty -> getString(R.string.resources_empty)
            else -> null
        }
        binding.emptyStateTv.text = message
        binding.emptyStateTv.visibility = if (message != null) View.VISIBLE else View.GONE
    }

    private fun openCreation(item: CommunityFragmentViewModel.Item) {
        val source = if (viewModel.uiState.value.filter == CommunityFragmentViewModel.Filter.VIDEOS) {
            "COMMUNITY_VIDEOS"
        } else {
            "COMMUNITY_IMAGES"
        }
        val intent = Intent().setClassName(requireContext(), DETAIL_ACTIVITY)
            .putExtra("freepik:source", source)
            .putExtra("freepik:seed", viewModel.seed)
            .putExtra("freepik:creation", item.creation)
        startActivity(intent)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first.
        binding?.contentRecyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    /** The grid's cards (item_community_creation), sized by each creation's aspect ratio. */
    private class CreationsAdapter(
        private val onClick: (CommunityFragmentViewModel.Item) -> Unit,
    ) : ListAdapter<CommunityFragmentViewModel.Item, CreationsAdapter.Holder>(Diff) {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.creationImageView)
            val playIcon: ImageView = view.findViewById(R.id.playIconIv)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_community_creation, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.itemView.contentDescription = "community_creation_item_${item.id}"
            (holder.image.parent as? ConstraintLayout)?.let { parent ->
                val set = ConstraintSet()
                set.clone(parent)
                val ratio = if (item.width > 0 && item.height > 0) "H,${item.width}:${item.height}" else "H,1:1"
                set.setDimensionRatio(holder.image.id, ratio)
                set.applyTo(parent)
            }
            holder.image.load(item.previewUrl.ifEmpty { null })
            holder.playIcon.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { onClick(item) }
        }

        object Diff : DiffUtil.ItemCallback<CommunityFragmentViewModel.Item>() {
            override fun areItemsTheSame(a: CommunityFragmentViewModel.Item, b: CommunityFragmentViewModel.Item) = a.id == b.id
            override fun areContentsTheSame(a: CommunityFragmentViewModel.Item, b: CommunityFragmentViewModel.Item) = a == b
        }
    }

    private companion object {
        // Named rather than linked, as the deep links do, so the tab does not build the pager.
        const val DETAIL_ACTIVITY =
            "com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity"
    }
}
