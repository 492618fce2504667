/*
 * Shows the user's collections in a two-column list and turns the view model's single uiState into
 * UI. Each part of the state is collected on its own while the view is started: items, refresh
 * spinner, loading or empty state, messages, and one-shot dialog or navigation requests. Taps on
 * rows, the empty view's create button, pull-to-refresh and the menu go back to the view model as
 * calls. Edit, added and open requests are acted on and then answered with resetState. The binding
 * exists only between onCreateView and onDestroyView, so late callbacks reach it through safe
 * calls.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class CollectionsFragment : Fragment(), Refreshable {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent()
                as? ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /** The activity's context and navigator (FragmentComponentImpl). */
    @Inject
    lateinit var config: SearchLauncher

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span it is null, which is why
     * the collectors below use safe calls.
     */
    var binding: CollectionsFragmentBinding? = null
        private set

    val collectionsViewModel: ListViewModel by viewModels()

    /** A row and its previews open the collection; its options popup edits it. */
    private val collectionActions = object : CollectionActionsListener {
        override fun itemClicked(collection: CollectionView) = collectionsViewModel.onCollectionClick(collection)

        override fun seeMoreButtonClicked(collection: CollectionView) = collectionsViewModel.onCollectionClick(collection)

        override fun editOptionSelected(collection: CollectionView) = collectionsViewModel.editCollection(collection)

        override fun deleteOptionSelected(collection: CollectionView) = Unit

        override fun onCollectionActionsClick(holder: RecyclerView.ViewHolder, binding: ViewBinding, collection: CollectionView) = Unit
    }

    /**
     * Created once with the fragment, so it outlives each view. Its two delegates are keyed 0 and
     * 1: collection rows, whose tap opens the collection, and a loading row.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                0,
                CollectionItemAdapter(collectionActions) { collection ->
                    collectionsViewModel.onCollectionClick(collection)
                }
            )
            put(1, LoadingItemDelegateAdapter())
        }
    )

    override fun refresh() {
        collectionsViewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CollectionsFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the fragment-lived adapter from the destroyed RecyclerView, so the adapter no
        // longer holds a reference to the old view.
        binding?.dataListRv?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Syncs on every resume, the first one included (the only load on opening), so changes
        // made on other screens appear when returning.
        collectionsViewModel.syncCollections()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two columns per row.
        val layoutManager = GridLayoutManager(context, 2)

        // Non-null here because onCreateView has just set it.
        val v = binding!!
        v.dataListRv.apply {
            adapter = this@CollectionsFragment.adapter
            this.layoutManager = layoutManager
        }

        binding!!.emptyView.run {
            createCollectionButtonTv.setOnClickListener {
                showCreateCollectionDialog(this@CollectionsFragment)
            }

            // An empty listener makes the empty view clickable, so taps on it are consumed rather
            // than reaching views below it.
            root.setOnClickListener {}
        }

        binding!!.swipeRefresh.run {
            setOnRefreshListener {
                refresh()
            }
        }


        val uiState = collectionsViewModel.uiState

        uiState.collectWhenStarted(
            viewLifecycleOwner,
            {
                it.items
            },
            {
                adapter.submitList(it)
            }

        )

        // Drives the pull-to-refresh spinner; this is also what stops a spinner started by a
        // user's pull, once the state reports false.
        uiState.collectMapped(
            viewLifecycleOwner, {
                it.swipeRefreshVisible
            },
            Lifecycle.State.STARTED
        ) {
            binding?.swipeRefresh?.isRefreshing = it
        }

        // Empty shows the empty view and Loading shows and animates the shimmer placeholder. Any
        // other state hides both, with the shimmer set INVISIBLE so it still keeps its layout
        // space.
        uiState.collectMapped(
            viewLifecycleOwner,
            {
                it.loadingUiState
            },
            Lifecycle.State.STARTED
        ) { loadingUiState ->
            binding?.run {
                emptyView.root.isVisible = loadingUiState is LoadingUiState.Empty

                val isLoading = loadingUiState is LoadingUiState.Loading
                shimmerLayoutContainer.root.isInvisible = !isLoading
                if (isLoading) {
                    shimmerLayoutContainer.root.showShimmer(true)
                } else {
                    shimmerLayoutContainer.root.hideShimmer()
                }
            }
        }

        // A null message shows nothing; each non-null one is shown as a short Snackbar anchored to
        // snackbarAnchor.
        uiState.collectMapped(
            viewLifecycleOwner, {
                it.message
            },
            Lifecycle.State.STARTED
        ) { message ->
            message?.let {
                binding?.run {
                    Snackbar.make(root, it, Snackbar.LENGTH_SHORT)
                        .setAnchorView(snackbarAnchor)
                        .show()
                }
            }
        }

        uiState.collectMapped(
            viewLifecycleOwner, {
                it.navigateToCreate
            },
            Lifecycle.State.STARTED
        ) {
            // Opens the create dialog only when the flag is true.
            if (it) showCreateCollectionDialog(this)
        }

        uiState.collectMapped(
            viewLifecycleOwner, {
                it.editCollectionId
            },
            Lifecycle.State.STARTED
        ) {
            // resetState is called even when showEditCollectionDialog finds no matching item and
            // shows nothing.
            if (it != null) {
                showEditCollectionDialog(this, it)
                collectionsViewModel.resetState()
            }
        }

        uiState.collectMapped(
            viewLifecycleOwner, {
                it.collectionAddedId
            },
            Lifecycle.State.STARTED
        ) {
            // A newly added collection scrolls the list back to its first position, and then the
            // request is cleared.
            if (it != null) {
                binding?.dataListRv?.scrollToPosition(0)
                collectionsViewModel.resetState()
            }
        }

        uiState.collectMapped(
            viewLifecycleOwner, {
                it.openCollection
            },
            Lifecycle.State.STARTED
        ) { collection ->
            // A tapped collection opens its page once.
            if (collection != null) {
                // The navigator opens the detail page from the context held by config, given the
                // collection's name, id and type.
                config.navigator.openCollectionDetail(collection.name, collection.id, config.context, collection.type)
                collectionsViewModel.resetState()
            }
        }


        val menuProvider = CollectionsMenuProvider(this)

        // Registered with the view's lifecycle and RESUMED, so the menu's entries appear only
        // while the fragment is resumed and are removed along with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    companion object {
        /**
         * Opens a blank create dialog on the parent fragment manager. Its listener captures this
         * fragment, so the result reaches this instance's view model.
         */
        fun showCreateCollectionDialog(fragment: CollectionsFragment) {
            CreateCollectionDialog().also {
                it.arguments = Bundle().apply {
                    putString("com.daltarel.freepik.name", "")
                }
                // The new collection joins the list, which goes back to its top.
                it.listener = { collection -> fragment.collectionsViewModel.onCollectionAdded(collection) }
            }.show(fragment.parentFragmentManager, "CreateCollectionDialog")
        }

        /** The edit dialog of the listed collection [id], filled with its name and description. */
        fun showEditCollectionDialog(fragment: CollectionsFragment, id: Int) {
            // Looks the id up only among the CollectionView items of the current state, skipping
            // other item kinds. With a null list, or an id that is not there (for example 7 when
            // only 3 and 5 are listed), it returns without showing a dialog.
            val collection = fragment.collectionsViewModel.uiState.value.items.orEmpty()
                .filterIsInstance<CollectionView>().firstOrNull { it.id == id } ?: return
            EditCollectionFragment().also {
                it.arguments = Bundle().apply {
                    putInt("freepik:id", collection.id)
                    putString("freepik:name", collection.name)
                    putString("freepik:description", collection.description)
                }
            }.show(fragment.parentFragmentManager, "EditCollectionFragment")
        }
    }


    /** The menu's add action. */
    fun showCreateCollectionDialog() = showCreateCollectionDialog(this)
}
