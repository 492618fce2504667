/*
 * Shows community styles in a RecyclerView driven by StylesViewModel. onCreateView inflates the
 * binding, and onViewCreated sets up the list, the swipe-to-refresh and the scroll listener. It
 * then subscribes renderers to the view model's state flow and to its add and star events, and
 * sends UiReady once everything is wired. onDestroyView detaches the adapter before dropping the
 * binding, because the adapter lives as long as the fragment while views come and go.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommunityStylesFragment : HiltFragmentBase10() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads below rely on being
     * called inside that window.
     */
    var binding: FragmentCommunityStylesBinding? = null

    val viewModel: StylesViewModel by viewModels()

    /**
     * Created once per fragment, so the same adapter is reattached to each new view; its one
     * delegate is registered under view type 0.
     */
    val adapter = CompositeAdapter(
        SparseArray<StyleItemDelegate>().apply {
            put(0, StyleItemDelegate(StyleClickHandler(this@CommunityStylesFragment, 0)))
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCommunityStylesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives this view, so unsetting it lets the RecyclerView drop its observer
        // registration on the adapter before the binding is released.
        binding!!.contentRecyclerView.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.contentRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(ScrollListener(this))

        binding!!.swipeRefreshLayout.setOnRefreshListener(ItemAdapterRefresh(this, 13))

        // A single state flow feeds five subscriptions, each pairing a selector with a renderer;
        // the four bindState calls run only while the view lifecycle is at least STARTED.
        val state = viewModel.getStateFlow
        observeState(
            state,
            viewLifecycleOwner,
            ViewModelBinder(29),
            StylesStateRenderer(this, 0)
        )
        bindState(
            state,
            viewLifecycleOwner,
            MultiSelectorLambda(25),
            Lifecycle.State.STARTED,
            StylesListRenderer(this, 0)
        )
        bindState(
            state,
            viewLifecycleOwner,
            FieldGetter3(0),
            Lifecycle.State.STARTED,
            StyleClickHandler(this, 1)
        )
        bindState(
            state,
            viewLifecycleOwner,
            ItemActionRunner(24),
            Lifecycle.State.STARTED,
            StylesStateRenderer(this, 1)
        )
        bindState(
            state,
            viewLifecycleOwner,
            MultiSelectorLambda(26),
            Lifecycle.State.STARTED,
            StylesListRenderer(this, 1)
        )

        // Collected in the view lifecycle scope, so these event collectors stop when the view is
        // destroyed and are relaunched with the next view.
        viewModel.remoteAddFlow
            .onEach(RemoteAddHandler(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.starTrackFlow
            .onEach(StarTrackHandler(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent only after every subscription above is in place.
        viewModel.onEvent(StylesViewModel.Event.UiReady)
    }
}
