package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MediaGridFragment : Fragment() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: CreatorStylesViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ContentViewBinding? = null

    private val adapter = CompositeAdapter(
        SparseArray<AdapterDelegate<List<Any>>>().apply {
            put(0, CreatorStyleAdapterDelegate { viewModel.onEvent(CreatorStylesViewModel.Event.StyleClicked(it)) })
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentViewBinding.inflateContent(inflater, container)
        return binding!!.rootView as ConstraintLayout
    }

    override fun onDestroyView() {
        (binding!!.contentList as RecyclerView).adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentList = binding!!.contentList as RecyclerView
        contentList.layoutManager = GridLayoutManager(requireContext(), 2)
        contentList.adapter = adapter

        val spacing = contentList.resources.getDimensionPixelSize(R.dimen.gap_half)
        contentList.addItemDecoration(GridSpacingDecoration(spacing))

        contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll callback while the bottom is reached, so MoreClicked can
                // arrive several times in a row.
                if (!recyclerView.canScrollVertically(1)) viewModel.onEvent(CreatorStylesViewModel.Event.MoreClicked)
            }
        })

        (binding!!.refreshLayout as SwipeRefreshLayout).setOnRefreshListener {
            viewModel.onEvent(CreatorStylesViewModel.Event.RefreshClicked)
        }

        val stateFlow = viewModel.state
        bindProperty(stateFlow, viewLifecycleOwner, { it.items }) { adapter.submitList(it) }
        observeProperty(stateFlow, viewLifecycleOwner, { it.isRefreshing }, Lifecycle.State.STARTED) {
            (binding!!.refreshLayout as SwipeRefreshLayout).isRefreshing = it
        }
        observeProperty(stateFlow, viewLifecycleOwner, { it.isEmpty }, Lifecycle.State.STARTED) {
            (binding!!.contentList as RecyclerView).isVisible = !it
        }
        observeProperty(stateFlow, viewLifecycleOwner, { it.errorMessage }, Lifecycle.State.STARTED) { message ->
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        observeProperty(stateFlow, viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) {
            (binding!!.refreshLayout as SwipeRefreshLayout).isEnabled = !it
        }

        viewModel.messages
            .onEach { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.navigation
            .onEach { startActivity(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent after every collector is attached, so the state it triggers is observed.
        viewModel.onEvent(CreatorStylesViewModel.Event.UiReady)
    }

    /**
     * Gives every cell the same width and equal gaps. With spacing 8, column 0 gets left 8 and
     * right 4, and column 1 gets left 4 and right 8. Inner gaps add to 8, matching the outer
     * edges. spanCount must match the GridLayoutManager's 2.
     */
    internal class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        private val spanCount = 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only a bottom gap is added, so the first row has no top offset.
            outRect.bottom = spacing
        }
    }
}
