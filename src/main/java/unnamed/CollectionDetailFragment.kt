/*
 * Shows one collection's details as a paged two-column grid driven by
 * CollectionDetailFragmentViewModel. onCreate stores the collection id from the arguments and
 * starts the first load, so the id is set before any request. onViewCreated connects the grid to
 * the adapter, which belongs to the fragment, and then subscribes to single fields of
 * viewModel.uiState for the view's lifetime. Each field drives one effect: the list, skeleton,
 * empty view, menu, snackbars, share sheet, confirmation dialogs or closing the activity. One-shot
 * fields are reported back to the view model right after they are handled, and menu clicks reach
 * onMenuItem through the registered MenuProvider.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen listing one of the user's collections in a two-column grid (stats, description, resource
 * rows, paged), with the edit / share / delete menu of an owned collection. The adapter asks for the
 * next page through [refresh] while paging is active.
 */
@AndroidEntryPoint
class CollectionDetailFragment : Fragment(), Refreshable {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Hilt sets this field when the fragment attaches, so it must not be read in a field
     * initializer; the adapter's lambdas read it only when a click happens.
     */
    @Inject
    lateinit var state: ShareLauncher

    /** The menu provider now registered on the activity (owned or public menu). */
    var collectionDataHolder: MenuProvider? = null

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the collectors below
     * reach it with safe calls.
     */
    var binding: CollectionDetailFragmentBinding? = null

    /**
     * Scoped to this fragment and created lazily on first access, through the
     * defaultViewModelProviderFactory above.
     */
    internal val viewModel: CollectionDetailFragmentViewModel by viewModels()

    /** The adapter belongs to the fragment, not the view, so a recreated view reuses it. */
    val adapter = DelegateAdapter2(
        listOf(
            CollectionDownloadsAdapterDelegate(),
            CollectionDescriptionAdapter(),
            ResourceCompleteAdapterDelegate(
                navigator = { id, _ -> state.navigator.openResourceDetailsByName(requireActivity().javaClass.name, id, context, CollectionDetailFragment::class.java.simpleName) },
                clickHandler = object : CollectionResourceClickHandler {
                    override fun onProfileClick(author: AuthorView) {
                        // The profile opens with the injected context rather than the fragment's
                        // own context.
                        state.navigator.openPhotoAuthorProfile(state.context, author.id, author.name, author.avatar)
                    }

                    override fun onUnCollectClick(item: CollectionResourceItem) {
                        // This is only a request; the dialog shown when
                        // showUnCollectConfirmationDialog turns true confirms it with
                        // removePendingResource.
                        viewModel.requestRemoveResource(item)
                    }

                    // The download options live on the resource's detail screen.
                    override fun onDownloadClick(item: CollectionResourceItem) {
                        state.navigator.openResourceDetailsByName(requireActivity().javaClass.name, item.id, context, CollectionDetailFragment::class.java.simpleName)
                    }
                },
                lifecycleHelper = this,
                analyticsTracker = { },
            ),
            EmptyCollectionAdapterDelegate { requireActivity().finish() },
            LoadingItemDelegateAdapter(),
        )
    )

    // The adapter reached the last row: the next page is requested.
    override fun refresh() {
        viewModel.loadNextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the id is left as it was; with arguments but no key, getInt yields 0,
        // so collectionId becomes 0.
        arguments?.getInt("freepik:collectionId", 0)?.let { id ->
            viewModel.collectionId = id
        }
        // Must run after collectionId is set, because the load is for that id; it starts from an
        // empty list.
        viewModel.loadCollectionDetail(ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = CollectionDetailFragmentBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first; otherwise it would keep the
        // destroyed RecyclerView reachable.
        binding?.dataListRv?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set the binding, so the non-null assertion holds here.
        binding!!.apply {
            // The empty view's button repeats the first load, again starting from an empty list.
            emptyView.actionButton.setOnClickListener { viewModel.loadCollectionDetail(ArrayList()) }
            dataListRv.apply {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = this@CollectionDetailFragment.adapter
            }
        }

        val uiState = viewModel.uiState
        // Each collectMapped call picks one state field with its selector and runs the block with
        // viewLifecycleOwner, so the subscriptions end with the view.
        uiState.collectMapped(viewLifecycleOwner, { it.data }) { items -> adapter.submitList(items) }

        // The shimmer is started before it is shown and stopped before it is hidden.
        uiState.collectMapped(viewLifecycleOwner, { it.showSkeleton }) { show ->
            binding?.shimmerLayoutContainer?.shimmerLayout?.apply {
                if (show) startShimmer() else stopShimmer()
                isVisible = show
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showEmptyView }) { show -> binding?.emptyView?.root?.isVisible = show }

        // Paging is active: the fragment is the adapter's load-more listener.
        uiState.collectMapped(viewLifecycleOwner, { it.paginationListenerActive }) { active ->
            adapter.listener = if (active) this else null
        }

        // Owned collections get the edit / share / delete menu, others the share menu.
        uiState.collectMapped(viewLifecycleOwner, { it.own }) { own ->
            if (own != null) {
                val menu = if (own) R.menu.collection_detail_menu else R.menu.public_collection_detail_menu
                // The previous provider is removed first, so switching between the owned and
                // public menus never leaves two menus registered.
                collectionDataHolder?.let { requireActivity().removeMenuProvider(it) }
                val provider = object : MenuProvider {
                    override fun onCreateMenu(m: Menu, inflater: MenuInflater) = inflater.inflate(menu, m)

                    override fun onMenuItemSelected(item: MenuItem): Boolean = onMenuItem(item.itemId)
                }
                collectionDataHolder = provider
                // Bound to viewLifecycleOwner, the provider is removed on its own when the view is
                // destroyed.
                requireActivity().addMenuProvider(provider, viewLifecycleOwner, Lifecycle.State.CREATED)
            }
        }

        // A null error does nothing; a non-null one goes through showError.
        uiState.collectMapped(viewLifecycleOwner, { it.error }) { error -> error?.let { showError(it) } }

        uiState.collectMapped(viewLifecycleOwner, { it.messageToUser }) { message ->
            if (message != null) {
                snackbar(getString(message))
                // The message is reported as shown right after the snackbar, the same hand-back
                // used for the public-conversion notice and for errors.
                viewModel.messageShown()
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.collectionChangedToPublic }) { name ->
            if (name != null) {
                snackbar(getString(R.string.collection_as_public_confirmation_message, name))
                viewModel.messageShown()
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.collectionToShare }) { collection ->
            if (collection != null) {
                state.shareLink(collection.shareLink)
                // shareDone is reported once the share intent is launched from the collection's
                // shareLink.
                viewModel.shareDone()
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showDeleteConfirmationDialog }) { show ->
            if (show) {
                val context = state.context
                // The dialog uses the injected context. Cancel only hides the skeleton, confirm
                // also deletes, and the last callback ignores its argument and calls
                // disableDeleteConfirmation.
                val dialog = ConfirmDialog(context, null)
                dialog.bindContent(
                    null,
                    highlightFirstOccurrence(context, context.getString(R.string.delete_collecion_confirmation), context.getString(R.string.delete_collecion_confirmation_spam)),
                    context.getString(R.string.cancel),
                    { dialog.dismiss2(); viewModel.hideSkeleton() },
                    context.getString(R.string.remove_like_confirmation_confirm),
                    { dialog.dismiss2(); viewModel.hideSkeleton(); viewModel.deleteCollection() },
                    { _ -> viewModel.disableDeleteConfirmation() },
                )
                dialog.showDialog()
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.showUnCollectConfirmationDialog }) { show ->
            if (show) {
                val context = state.context
                val dialog = ConfirmDialog(context, null)
                // Both buttons hide the empty view; only confirm removes the pending resource.
                // This dialog passes no seventh callback.
                dialog.bindContent(
                    null,
                    highlightFirstOccurrence(context, context.getString(R.string.removed_like_confirmation), context.getString(R.string.removed_like_confirmation_spam)),
                    context.getString(R.string.cancel),
                    { dialog.dismiss2(); viewModel.hideEmptyView() },
                    context.getString(R.string.remove_like_confirmation_confirm),
                    { dialog.dismiss2(); viewModel.hideEmptyView(); viewModel.removePendingResource() },
                )
                dialog.showDialog()
            }
        }

        // Once the collection is removed, the host activity is closed.
        uiState.collectMapped(viewLifecycleOwner, { it.isCollectionRemoved }) { removed ->
            if (removed) requireActivity().finish()
        }
    }

    /** Edit, delete and share answer true even when no collection is loaded yet. */
    private fun onMenuItem(id: Int): Boolean {
        // The collection is read at click time and may still be null before the first load
        // finishes.
        val collection = viewModel.collection
        when (id) {
            R.id.edit -> if (collection != null) {
                // The type string is compared with the enum's label, not with the enum itself.
                val isPublic = collection.type == CollectionType.COLLECTION_PUBLIC.label
                // The edit dialog gets id, name, description and visibility as arguments and uses
                // the injected fragment manager when there is one, else parentFragmentManager.
                EditCollectionFragment().apply {
                    arguments = Bundle().apply {
                        putInt("freepik:id", collection.id)
                        putString("freepik:name", collection.name)
                        putString("freepik:description", collection.description)
                        putBoolean("freepik:isPublic", isPublic)
                    }
                }.show(state.fragmentManager ?: parentFragmentManager, "CreateCollectionDialog")
            }
            // Delete does not check the collection; it only requests, and the confirmation dialog
            // appears through showDeleteConfirmationDialog.
            R.id.delete -> viewModel.requestDeleteCollection()
            // A public collection's link is shared at once; a private one is made public first,
            // after a confirmation.
            R.id.share -> if (collection != null) {
                if (collection.type == CollectionType.COLLECTION_PUBLIC.label) {
                    // The direct share uses collection.url, while the share after making a
                    // collection public uses the shareLink from collectionToShare.
                    state.shareLink(collection.url)
                } else {
                    val context = state.context
                    val dialog = ConfirmDialog(context, null)
                    dialog.bindContent(
                        null,
                        highlightFirstOccurrence(
                            context,
                            context.getString(R.string.share_collection_as_public_confirmation_message),
                            context.getString(R.string.share_collection_as_public_confirmation_spam),
                        ),
                        context.getString(R.string.cancel),
                        { dialog.dismiss2() },
                        context.getString(R.string.remove_like_confirmation_confirm),
                        { dialog.dismiss2(); viewModel.makePublicAndShare(collection) },
                    )
                    dialog.showDialog()
                }
            }
            else -> return false
        }
        return true
    }

    /** An expired session also ends the session; the message is shown once, then cleared. */
    private fun showError(error: ApiError) {
        // For example, SessionExpired calls endSession and then shows the unknown-error text, the
        // same text as any unlisted error.
        val message = when (error) {
            is ApiError.SessionExpired -> {
                viewModel.endSession()
                R.string.failure_unknown_error
            }
            is ApiError.NetworkError -> R.string.failure_network_connection
            is ApiError.ProviderError -> R.string.failure_server_error
            else -> R.string.failure_unknown_error
        }
        snackbar(getString(message))
        viewModel.messageShown()
    }

    private fun snackbar(text: String) {
        // Does nothing once the binding is cleared; the root view is both the receiver and the
        // argument.
        binding?.root?.let { it.showSnackbar(text, it) }
    }
}
