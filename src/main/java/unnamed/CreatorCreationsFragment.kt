package unnamed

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.adapters.CreationsItemDelegate
import javax.inject.Inject

/**
 * One tab of a creator's page: the creator's images or videos (the "freepik:content_type"
 * argument, for the creator in "freepik:creator_id") in a two-column grid, with pull to refresh
 * and the next page loaded at the end of the list. A tap opens the creation's detail.
 */
internal class CreatorCreationsFragment : Fragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /** The kinds of creation a creator's tabs list, by the content_type argument's name. */
    enum class ContentType { IMAGES, VIDEOS }

    @Inject
    lateinit var navigator: AppNavigator

    val viewModel: CreationListViewModel by viewModels()

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: ContentViewBinding? = null

    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, CreationsItemDelegate { openCreation(it) })
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentViewBinding.inflateContent(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        (binding!!.primary as RecyclerView).adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentList = binding!!.primary as RecyclerView
        contentList.layoutManager = GridLayoutManager(requireContext(), 2)
        contentList.adapter = adapter
        contentList.addItemDecoration(
            MediaGridFragment.GridSpacingDecoration(contentList.resources.getDimensionPixelSize(R.dimen.gap_half))
        )
        contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a real downward scroll at the bottom asks for more; layout passes report dy 0.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    viewModel.onEvent(CreationListViewModel.Event.LoadMore)
                }
            }
        })

        (binding!!.extra as SwipeRefreshLayout).setOnRefreshListener {
            viewModel.onEvent(CreationListViewModel.Event.OnRefresh)
        }

        val stateFlow = viewModel.state
        FlowObserver.collect(stateFlow, viewLifecycleOwner, { it.content }) { adapter.submitList(it) }
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.isRefreshing }, Lifecycle.State.STARTED) {
            (binding!!.extra as SwipeRefreshLayout).isRefreshing = it
        }
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.showEmpty }, Lifecycle.State.STARTED) {
            (binding!!.primary as RecyclerView).isVisible = !it
        }
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { message ->
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        FlowObserver.observe(stateFlow, viewLifecycleOwner, { it.showSkeleton }, Lifecycle.State.STARTED) {
            (binding!!.extra as SwipeRefreshLayout).isEnabled = !it
        }

        // Sent after every collector is attached, so the state it triggers is observed.
        viewModel.onEvent(CreationListViewModel.Event.UiReady)
    }

    /** Opens [creation] in the community detail, which pages through this creator's same kind. */
    private fun openCreation(creation: CreationView) {
        val args = arguments
        val type = args?.getString("freepik:content_type")?.let { ContentType.valueOf(it) } ?: ContentType.IMAGES
        val source = if (type == ContentType.VIDEOS) CreationSource.CREATOR_VIDEOS else CreationSource.CREATOR_IMAGES
        startActivity(
            navigator.buildCommunityCreationDetailIntent(requireContext(), source, creation, args?.getInt("freepik:creator_id") ?: 0, null)
        )
    }
}
