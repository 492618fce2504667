/*
 * Shows a vertical RecyclerView of popular collections driven by PageListViewModel's UI state
 * flow. In onViewCreated it wires the delegate adapter, collects the list, skeleton and empty-view
 * values while the view lifecycle is STARTED, then dispatches UiReady. Paging runs through
 * loadMoreListener: each list submission attaches it, and its refresh asks for the next page and
 * detaches it until the next list arrives. Taps open either an owned collection's detail screen or
 * the public one through the injected config. The binding exists only between onCreateView and
 * onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects config when the fragment attaches, which is before any view callback runs.
 */
@AndroidEntryPoint
class PopularCollectionsFragment : Fragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    @Inject
    lateinit var config: SearchLauncher

    /**
     * This is non-null only between onCreateView and onDestroyView, and the collectors reach it
     * with ?. rather than through a captured local.
     */
    var binding: FragmentPopularsCollectionsBinding? = null

    private val viewModel by viewModels<PageListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // bind() names the first required view absent from the layout when it throws.
        val binding = FragmentPopularsCollectionsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.getRoot()
    }

    override fun onDestroyView() {
        // delegateAdapter is a fragment field that outlives the view, so detaching it here lets
        // the destroyed RecyclerView be released.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set binding before this callback, so the !! holds here.
        val binding = binding!!

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = delegateAdapter
        }

        val uiStateFlow = viewModel.uiStateFlow
        // Each new list re-attaches loadMoreListener, which undoes the null set in refresh so
        // paging can continue.
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, { it.listAdapter }) { list ->
            delegateAdapter.submitList(list)
            delegateAdapter.listener = loadMoreListener
        }

        uiStateFlow.collectMapped(viewLifecycleOwner, { it.skeleton }, Lifecycle.State.STARTED) { skeleton ->
            this.binding?.shimmerLayoutContainer?.setInvisibleIf(skeleton)
        }
        uiStateFlow.collectMapped(viewLifecycleOwner, { it.emptyView }, Lifecycle.State.STARTED) { emptyView ->
            this.binding?.emptyView?.getRoot()?.setInvisibleIf(emptyView)
        }

        viewModel.dispatch(PageListViewModel.PageListIntent.UiReady)
    }


    /**
     * Owned collections open the detail screen with their type. All others open the public detail
     * screen. Opening a collection before config is set throws an uninitialized property exception.
     */
    private fun openCollection(collectionView: CollectionView) {
        val context = config.context
        val appNavigator = config.navigator
        if (collectionView.ownership == CollectionOwnership.OWNED) {
            appNavigator.openCollectionDetail(collectionView.name, collectionView.id, context, collectionView.type)
        } else {
            appNavigator.openPublicCollection(context, collectionView.id, collectionView.name)
        }
    }

    /** Popular collections belong to others: a tap opens them, and they offer no edit or delete. */
    private val collectionActions = object : CollectionActionsListener {
        override fun itemClicked(collection: CollectionView) = openCollection(collection)

        override fun seeMoreButtonClicked(collection: CollectionView) = openCollection(collection)

        // Edit and delete do nothing for collections on this screen.
        override fun editOptionSelected(collection: CollectionView) = Unit

        override fun deleteOptionSelected(collection: CollectionView) = Unit

        override fun onCollectionActionsClick(holder: RecyclerView.ViewHolder, binding: ViewBinding, collection: CollectionView) = Unit
    }

    /**
     * This must stay below collectionActions because property initializers run top to bottom. If
     * it were placed above, the delegates would receive a null listener. View types 0, 1 and 2 map
     * to the two collection delegates and the loading row.
     */
    val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, CollectionAdapterDelegate(collectionActions, ::openCollection))
            put(1, CollectionItemAdapter(collectionActions, ::openCollection))
            put(2, LoadingItemDelegateAdapter())
        }
    )

    val loadMoreListener = object : Refreshable {
        override fun refresh() {
            viewModel.dispatch(PageListViewModel.PageListIntent.LoadMorePageRequest)
            // Cleared until the next page arrives, which sets it again with the new list.
            delegateAdapter.listener = null
        }
    }

}
