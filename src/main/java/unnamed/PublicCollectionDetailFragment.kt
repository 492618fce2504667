/*
 * Shows another user's public collection as a paged, read-only list built by a DelegateAdapter2
 * with five row delegates. Loading starts in onCreate. onViewCreated wires up the RecyclerView and
 * collects slices of viewModel.uiState to drive the shimmer, the list, the retry button and item
 * locking. Paging is a handshake: the adapter calls refresh through its listener, and
 * onPageChanged advances the page, appends a row, loads and clears the listener. The isLoading
 * collector sets the listener again once a page has finished and more pages remain.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

import javax.inject.Inject

/**
 * Public collection detail screen: another user's public collection, read-only, paged.
 */
@AndroidEntryPoint
class PublicCollectionDetailFragment : Fragment(), CardCallback, Refreshable {
    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * The adapter's lambdas read navigator only when a row is tapped, which is after injection,
     * even though the adapter is built in a property initializer.
     */
    @Inject
    lateinit var navigator: ShareLauncher

    /**
     * The binding is non-null only between onCreateView and onDestroyView; binding throws outside
     * that window.
     */
    private var _binding: FragmentPublicCollectionDetailBinding? = null
    private val binding get() = _binding!!

    val viewModel: PublicCollectionViewModel by viewModels()

    /**
     * One delegate per section kind, registered under keys 0 to 4: stats, description, resource
     * rows, the empty collection and the loading row.
     */
    val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, CollectionDownloadsAdapterDelegate())
            put(1, CollectionDescriptionAdapter())
            // A tapped row becomes the selected item (its availability is applied) and opens the
            // resource; the author opens the author's profile; downloads happen on the detail.
            put(2, ResourceCompleteAdapterDelegate(
                navigator = { id, _ -> navigator.navigator.openResourceDetailsByName(requireActivity().javaClass.name, id, context, PublicCollectionDetailFragment::class.java.simpleName) },
                clickHandler = object : CollectionResourceClickHandler {
                    override fun onProfileClick(author: AuthorView) {
                        navigator.navigator.openPhotoAuthorProfile(navigator.context, author.id, author.name, author.avatar)
                    }

                    // Not the owner's collection: nothing to take out.
                    override fun onUnCollectClick(item: CollectionResourceItem) = Unit

                    // The item's availability is applied before the details screen opens, so an
                    // unavailable item is already marked locked.
                    override fun onDownloadClick(item: CollectionResourceItem) {
                        applyItemState(item)
                        navigator.navigator.openResourceDetailsByName(requireActivity().javaClass.name, item.id, context, PublicCollectionDetailFragment::class.java.simpleName)
                    }
                },
                lifecycleHelper = this@PublicCollectionDetailFragment,
                analyticsTracker = { row ->
                    viewModel.mutableState.update { it.copy(selectedItem = row.actions) }
                    applyItemState(row.actions)
                },
            ))
            // The empty-collection row's action reloads from the view model.
            put(3, EmptyCollectionAdapterDelegate { viewModel.load() })
            put(4, LoadingItemDelegateAdapter())
        }
    )

    // The list reached its last row: the next page is asked for.
    override fun refresh() {
        // Example: page 2 of 3 asks for 3; once page 3 is loaded, the request for 4 fails the
        // totalPages check in onPageChanged.
        onPageChanged(viewModel.page + 1)
    }

    override fun onCurrentItemChanged() {
        // selectedItem is read from uiState on each access, so both reads see the current value.
        if (viewModel.uiState.value.selectedItem != null) {
            val selectedItem = viewModel.uiState.value.selectedItem!!
            applyItemState(selectedItem)
        }
    }

    override fun onStoragePermissionDenied() {
        Snackbar.make(binding.root as ConstraintLayout, R.string.storage_permissions_denied_message, Snackbar.LENGTH_LONG).run {
            setAction(R.string.settings) {
                // The Settings action opens this app's own details screen, built from a package:
                // URI, where storage permission can be granted.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = "package:${requireContext().packageName}".toUri()
                })
            }
            show()
        }
    }

    private fun hideShimmer() {
        binding.shimmerLayoutContainer.shimmerLayout.stopShimmer()
        binding.shimmerLayoutContainer.shimmerLayout.isVisible = false
    }

    private fun applyItemState(item: CollectionResourceItem) {
        val viewModel = viewModel
        // An available item leaves the state untouched, and isLocked is never cleared here.
        val isAvailable = viewModel.isAvailable(item.id)
        val mutableState = viewModel.mutableState
        // update retries when the state changed in between, so a concurrent update is never
        // overwritten. Only an unavailable item changes the state (it is marked locked).
        if (!isAvailable) {
            mutableState.update { it.copy(isLocked = true) }
        }
    }

    override fun onPageChanged(position: Int) {
        val viewModel = viewModel
        // Only pages up to totalPages are requested: with totalPages 3, position 3 loads and
        // position 4 does nothing.
        if (viewModel.totalPages >= position) {
            viewModel.page = position
            val mutableState = viewModel.mutableState
            mutableState.update {
                // Missing items are treated as an empty list. The loading row goes with them.
                val items = it.items ?: ArrayList()
                // The appended row is added through update, so it joins the current items and does
                // not replace them.
                it.copy(items = items + listOf<DelegateAdapterItem>(EmptyDelegateItem()))
            }
            viewModel.load()
        }
        // The listener is cleared whether or not a page was requested, which stops further refresh
        // calls until the isLoading collector restores it.
        adapter.listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, collectionId is not set here, yet load still runs.
        arguments?.let { args ->
            viewModel.collectionId = args.getInt("com.daltarel.freepik.collectionId", 0)
            args.getString("com.daltarel.freepik.collectionName", "")!!
        }
        // Loading in onCreate runs once per fragment instance, not again each time the view is
        // recreated.
        viewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind() names the first required view missing from the layout when it throws.
        _binding = FragmentPublicCollectionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached from the list before the
        // binding is dropped, and no longer refers to the destroyed RecyclerView.
        _binding?.dataListRv?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer runs from the start until the first isLoading false, isError true or
        // non-empty list arrives.
        binding.shimmerLayoutContainer.shimmerLayout.startShimmer()

        binding.dataListRv.run {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, rows appended during paging show up without change
            // animations.
            itemAnimator = null
            adapter = this@PublicCollectionDetailFragment.adapter
        }

        binding.emptyView.actionButton.setOnClickListener { viewModel.load() }
        // Setting the listener here enables paging for the first page. onPageChanged clears it
        // again.
        adapter.listener = this

        // Every collector is tied to viewLifecycleOwner, because the handlers touch binding, which
        // is null after onDestroyView.
        viewModel.uiState.run {
            collectMapped(viewLifecycleOwner, { it.items }, Lifecycle.State.STARTED, ::submitRichList)
            // This isLoading collector stops the shimmer and re-enables paging. The one below
            // starts the shimmer when loading begins.
            collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
                if (!isLoading) hideShimmer()
                // Paging resumes once a page has loaded and more remain.
                if (!isLoading && viewModel.page < viewModel.totalPages) adapter.listener = this@PublicCollectionDetailFragment
            }
            collectMapped(viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED) { isError ->
                binding.emptyView.actionButton.isVisible = isError
            }
            collectMapped(viewLifecycleOwner, { it.selectedItem }, Lifecycle.State.STARTED) { item ->
                if (item != null) applyItemState(item)
            }
            // An empty or missing item list hides the RecyclerView; the retry button is driven
            // separately by isError.
            collectMapped(viewLifecycleOwner, { it.items.isNullOrEmpty() }, Lifecycle.State.STARTED) { isEmpty ->
                binding.dataListRv.isVisible = !isEmpty
            }
            collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
                if (isLoading) binding.shimmerLayoutContainer.shimmerLayout.startShimmer()
            }
            collectMapped(viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED) { isError ->
                if (isError) hideShimmer()
            }
        }
    }

    /**
     * A null or empty list is not submitted, so the adapter keeps its previous rows while the
     * RecyclerView is hidden by the emptiness collector.
     */
    private fun submitRichList(items: List<DelegateAdapterItem>?) {
        if (!items.isNullOrEmpty()) {
            hideShimmer()
            adapter.submitList(items)
        }
    }
}
