package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.categories.presentation.ui.CategoryFragmentViewModel
import com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel

/**
 * The first page of the categories screen: a grid of the stock categories. A chosen category
 * becomes the activity's destination, which opens its topics.
 */
internal class CategoryFragment : BaseFragment() {

    private var binding: LayoutRecyclerBinding? = null
    private val viewModel by viewModels<CategoryFragmentViewModel>()
    private val activityViewModel by activityViewModels<CategoryViewModel>()

    private val adapter = DelegateAdapter2(SparseArray<Any?>().apply {
        put(0, CategoryTileAdapter { category ->
            activityViewModel.uiState.value = CategoryViewModel.UiState(category.slug)
        })
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutRecyclerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gap = resources.getDimensionPixelSize(R.dimen.gap_regular)
        binding!!.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingDecoration(gap, gap, CategoryView::class.java))
            adapter = this@CategoryFragment.adapter
        }
        val state = viewModel.uiState
        state.collectState(viewLifecycleOwner, { it.loading }, Lifecycle.State.STARTED) { loading ->
            binding?.adapter?.shimmerLayout?.apply {
                visibility = if (loading) View.VISIBLE else View.GONE
                if (loading) startShimmer() else stopShimmer()
            }
        }
        // Only the category tiles are shown; the header and footer rows have no view here.
        state.collectState(viewLifecycleOwner, { it.data }, Lifecycle.State.STARTED) { data ->
            adapter.submitList(data.orEmpty().filterIsInstance<CategoryView>())
        }
        state.collectState(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) binding?.root?.showSnackbar(getString(R.string.generic_error_message))
        }
        viewModel.loadCategories()
    }

    /** A category tile: its preview with its name; a tap picks the category. */
    private class CategoryTileAdapter(
        private val onCategorySelected: (CategoryView) -> Unit,
    ) : DelegateAdapter<CategoryView, CategoryTileAdapter.ViewHolder>(CategoryView::class.java) {

        class ViewHolder(val binding: SubcategoryItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

        override fun createViewHolder(parent: ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder =
            ViewHolder(SubcategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(model: CategoryView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
            holder.binding.title.text = model.name
            ImageRequestBuilder(holder.binding.backgroundImage).apply { setWidth(300) }
                .loadImage(model.previewUrl.ifEmpty { null }?.let { normalizeImageUrl(it) })
            holder.binding.root.setOnClickListener { onCategorySelected(model) }
        }
    }
}
