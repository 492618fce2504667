/*
 * Shows a two-column grid of styles from StyleListViewModel, with pull-to-refresh and paging at
 * the end of the list. onCreateView inflates the binding, and onViewCreated wires the list, its
 * spacing, scroll paging, refresh and state observers before sending UiReady. User actions reach
 * the view model as events, and each detailFlow event opens StyleDetailActivity with the chosen
 * style. The binding is set only between onCreateView and onDestroyView, which every binding!!
 * access relies on.
 */
package unnamed

import android.content.Intent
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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MediaGridFragment : Fragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Hilt injects this field when the fragment attaches, so it must not be read before then.
     */
    @Inject
    lateinit var navigator: AppNavigator

    /**
     * viewModels() goes through the overridden defaultViewModelProviderFactory, so the
     * application's factory is used when it provides one.
     */
    private val viewModel: StyleListViewModel by viewModels()

    private var binding: ContentViewBinding? = null

    /**
     * The adapter lives as long as the fragment, not the view. Its one delegate sits under key 0
     * and turns each click into an OnStyleClick event.
     */
    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, CreatorStyleAdapterDelegate { viewModel.onEvent(StyleListViewModel.Event.OnStyleClick(it)) })
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentViewBinding.inflateContent(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    /**
     * The adapter is detached before the binding is dropped, because the adapter outlives the view
     * and would otherwise keep the old RecyclerView reachable.
     */
    override fun onDestroyView() {
        (binding!!.primary as RecyclerView).adapter = null
        super.onDestroyView()
        // The binding is cleared only after the adapter has been detached.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentList = binding!!.primary as RecyclerView
        // The column count of 2 must match spanCount in GridSpacingDecoration, or the offsets
        // would be computed for the wrong column.
        contentList.layoutManager = GridLayoutManager(requireContext(), 2)
        contentList.adapter = adapter

        val spacing = contentList.resources.getDimensionPixelSize(R.dimen.gap_half)
        contentList.addItemDecoration(GridSpacingDecoration(spacing))

        contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom, and LoadMore is
                // then sent on each such scroll callback.
                if (!recyclerView.canScrollVertically(1)) viewModel.onEvent(StyleListViewModel.Event.LoadMore)
            }
        })

        (binding!!.extra as SwipeRefreshLayout).setOnRefreshListener {
            viewModel.onEvent(StyleListViewModel.Event.OnRefresh)
        }

        val stateFlow = viewModel.uiState
        // Each selector picks one field of uiState: content goes to the adapter, and the other
        // fields drive view flags while the view is at least STARTED.
        FlowObserver.collect(stateFlow, viewLifecycleOwner, { it.content }) { adapter.submitList(it) }
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.isRefreshing }, Lifecycle.State.STARTED) {
            (binding!!.extra as SwipeRefreshLayout).isRefreshing = it
        }
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.showEmpty }, Lifecycle.State.STARTED) {
            (binding!!.primary as RecyclerView).isVisible = !it
        }
        // A null error shows nothing.
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { message ->
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Pull-to-refresh is turned off while the skeleton shows.
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.showSkeleton }, Lifecycle.State.STARTED) {
            (binding!!.extra as SwipeRefreshLayout).isEnabled = !it
        }

        // Collected in the view's lifecycle scope, so navigation stops when the view is destroyed.
        viewModel.detailFlow
            .onEach { event ->
                startActivity(
                    Intent(requireContext(), StyleDetailActivity::class.java).putExtra("freepik:style", event.style)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // UiReady is sent last, once every observer and listener is attached.
        viewModel.onEvent(StyleListViewModel.Event.UiReady)
    }

    /**
     * Gives every item a full gap on the outer sides and half a gap on each side of the middle
     * seam, plus a bottom gap. With spacing 16, column 0 gets left 16 and right 8, and column 1
     * gets left 8 and right 16, so the middle gap is also 16.
     */
    internal class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * This must match the span count of the GridLayoutManager.
         */
        private val spanCount = 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = spacing
        }
    }
}
