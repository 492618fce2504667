/*
 * Shows project items in a single-column staggered grid fed by DelegateItemsViewModel.
 * onViewCreated attaches the adapter, subscribes to slices of UiState for the empty view,
 * progress, error snackbar and data, and sends UiReady last. Paging runs through refresh: the
 * adapter holds the fragment as its Refreshable listener. refresh clears that listener and sends
 * OnReachLimit, and the data collector sets the listener again each time a list arrives.
 * Image-family tiles open the resource details screen.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that lists the user's projects in a staggered grid.
 */
@AndroidEntryPoint
class ProjectsFragment : Fragment(), Refreshable {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Set only between onCreateView and onDestroyView. The collectors below reach it through safe
     * calls, so emissions that come after the view is gone change nothing.
     */
    private var binding: FragmentProjectsBinding? = null

    /**
     * Scoped to this fragment and built through the defaultViewModelProviderFactory override
     * above.
     */
    private val viewModel by viewModels<DelegateItemsViewModel>()

    /**
     * Created once per fragment instance, so the same adapter is attached again when the view is
     * recreated.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                0,
                // A tile tap reaches resourceRepository (DispatchClickListener case 19); the
                // adapter's own image/delete taps reach the handler.
                ProjectResourceAdapter(
                    resourceRepository = { _, item -> openImageItem(item as ProjectView) },
                    eventHandler = object : ProjectEventHandler {
                        override fun onResourceClick(item: ProjectView) = openImageItem(item)
                        override fun onDeleteClick(item: ProjectView) {
                            if (!onResourceLongClick(item)) viewModel.handleEvent(DelegateItemsViewModel.ViewEvent.OnDelete(item))
                        }
                    },
                ),
            )
            // View type 1 is the loading row.
            put(
                1,
                LoadingItemDelegateAdapter(),
            )
        },
    )

    override fun refresh() {
        // The listener is cleared before asking for more items; it is set again when new data arrives.
        adapter.listener = null
        viewModel.handleEvent(DelegateItemsViewModel.ViewEvent.OnReachLimit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being retained by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion holds because onViewCreated runs right after onCreateView has set
        // the binding.
        binding!!.dataListRv.let {
            // A span count of 1 gives a single vertical column.
            it.layoutManager = StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL,
            )
            it.adapter = adapter
            // The fragment is registered as the paging listener before any state is collected.
            adapter.listener = this
        }

        val state = viewModel.state

        // Unlike the other collectors, this one passes no lifecycle state, so it uses
        // collectMapped's default.
        state.collectMapped(
            viewLifecycleOwner,
            DelegateItemsViewModel.UiState::emptyView
        ) {
            binding?.emptyView?.isVisible = it
        }

        // The next-page loading row is the trailing EmptyDelegateItem of data (ContentLoader), so
        // the first-load skeleton is what shows here.
        state.collectMapped(
            viewLifecycleOwner,
            DelegateItemsViewModel.UiState::showSkeleton,
            Lifecycle.State.STARTED
        ) {
            binding?.refreshingProgress?.isVisible = it
        }

        // A null error shows nothing, and a non-null message shows a short snackbar on the
        // fragment's root view.
        state.collectMapped(
            viewLifecycleOwner,
            DelegateItemsViewModel.UiState::error,
            Lifecycle.State.STARTED
        ) { error ->
            error?.let { message ->
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Each emission hands the whole data list to addDataToList. Restoring the listener
        // afterwards lets the next refresh happen.
        state.collectMapped(
            viewLifecycleOwner,
            DelegateItemsViewModel.UiState::data,
            Lifecycle.State.STARTED
        ) {
            adapter.addDataToList(it)
            adapter.listener = this@ProjectsFragment
        }

        // refreshingProgress is driven both here and by showSkeleton above, so whichever flag
        // emits last decides whether it is visible.
        state.collectMapped(
            viewLifecycleOwner,
            DelegateItemsViewModel.UiState::isRefreshing,
            Lifecycle.State.STARTED
        ) { isLoading ->
            binding?.refreshingProgress?.isVisible = isLoading
        }

        // UiReady is sent only after the adapter and every collector are in place.
        viewModel.handleEvent(
            DelegateItemsViewModel.ViewEvent.UiReady
        )
    }

    private fun onResourceLongClick(item: ProjectView): Boolean {
        return true
    }

    private fun openImageItem(item: ProjectView) {
        // Items of any other family are ignored, and nothing opens for them.
        if (item.family == ContentTypeInfo.IMAGE.value) {
            // Returns without doing anything when the fragment is no longer attached to a context.
            val context = context ?: return
            context.startActivity(
                Intent(context, ResourceDetailsActivity::class.java).apply {
                    // The details activity receives the converted id and the preview URL as intent
                    // extras.
                    putExtra("freepik:resourceId", item.id.toInt())
                    putExtra("freepik:previewUrl", item.preview)
                }
            )
        }
    }
}
