/*
 * Shows one author's icons in a two-column grid backed by AuthorsIconsFragmentViewModel.
 * newInstance packs the author id and name into the arguments, and onCreate copies them into the
 * view model. onCreateView builds the binding that onViewCreated then uses to attach state
 * collectors, the empty-view retry and the grid, before starting the first load. Every UI change
 * goes through the view model's uiState: the fragment writes values such as the permission
 * request, the user message or page data, and its collectors react to them and reset the one-shot
 * ones. The delegate adapter built in init turns the state's item list into icon, loading and
 * error rows.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.update
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView
import com.google.android.material.snackbar.Snackbar

class AuthorsIconsFragment :
    HiltFragmentActivityBase() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * exists between those two calls.
     */
    var binding: AuthorsIconsFragmentBinding? = null
    /**
     * Resolves the view model on the first read of viewModel, using the store, factory and extras
     * providers built in init.
     */
    val viewModelLazy: ViewModelLazy<AuthorsIconsFragmentViewModel>
    /**
     * Built once in init and kept for the fragment's life; onViewCreated hands the same instance
     * to each new grid.
     */
    val adapter: DelegateAdapter2

    val viewModel: AuthorsIconsFragmentViewModel
        get() = viewModelLazy.value

    companion object {
        /** The icons page of author [authorId]; the keys are the ones onCreate reads. */
        fun newInstance(authorId: Int, authorName: String) = AuthorsIconsFragment().apply {
            arguments = Bundle().apply {
                putInt("freepik:authorId", authorId)
                putString("freepik:authorName", authorName)
            }
        }
    }

    init {
        // The owner is this fragment itself, cast to ViewModelStoreOwner; NONE skips locking, so
        // it should only be read from one thread.
        val ownerLazy: Lazy<ViewModelStoreOwner> =
            lazy(
                LazyThreadSafetyMode.NONE,
                ViewModelStoreOwnerProvider(
                    OwnerProvider(this),
                ),
            )
        viewModelLazy =
            ViewModelLazy(
                AuthorsIconsFragmentViewModel::class,
                ViewModelStoreProvider(
                    ownerLazy,
                ),
                {
                    // The owner's own default factory is used when it has one, with the fragment's
                    // as fallback; here owner and fragment are the same object.
                    val owner = ownerLazy.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    hasDefault?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
                },
                CreationExtrasProvider(
                    ownerLazy,
                ),
            )
        // Row kinds are registered by key: 0 for icons, 1 for the loading placeholder and 2 for
        // the error row, whose retry reloads the author's icons.
        val delegateAdapters = SparseArray<Any>()
        delegateAdapters.put(
            0,
            IconListAdapter(
                { icon: IconView, _: View ->
                    // Opens the icon's detail screen (the icons sheet's item click; this screen is no sheet, so nothing closes).
                    val context = context
                    // A detached fragment has no context, so the click is dropped.
                    if (context != null) {
                        // The detail screen gets only the icon id; previewUrl is passed explicitly
                        // as null.
                        val intent = android.content.Intent(context, com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity::class.java)
                        intent.putExtra("freepik:icon_id", icon.id)
                        intent.putExtra("freepik:previewUrl", null as String?)
                        context.startActivity(intent, null)
                    }
                },
                { icon: IconView ->
                    // The icon to download is kept for when the storage permission is granted.
                    viewModel.iconView = icon
                    // The icon's id, not its position in the list, is what gets checked against
                    // the download tracker.
                    onDownloadClicked(icon.id)
                },
            ),
        )
        delegateAdapters.put(1, LoadingItemDelegateAdapter())
        delegateAdapters.put(2, GenericErrorDelegate { viewModel.loadAuthorIconsResources() })
        adapter = DelegateAdapter2(delegateAdapters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments neither value is set; a missing id reads as 0 and a missing name as an
        // empty string.
        arguments?.let { bundle ->
            viewModel.authorId = bundle.getInt("freepik:authorId", 0)

            val authorName = bundle.getString("freepik:authorName", "")
            val state = viewModel.uiState
            // Retries compareAndSet until the copy is applied to an unchanged value, so an update
            // made between the read and the write is not lost; the cast assumes the flow holds a
            // UiState.
            while (true) {
                val value = state.value
                if (state.compareAndSet(value, (value as AuthorsIconsFragmentViewModel.UiState).copy(name = authorName))) break
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Configurar observadores con control de ciclo de vida
        val stateFlow = viewModel.stateFlow
        // Unlike the collectors below, this one runs from CREATED: the items go to the grid.
        stateFlow.collectState(viewLifecycleOwner, { it.data }, Lifecycle.State.CREATED) { data ->
            adapter.submitList(data)
        }

        val startedState = Lifecycle.State.STARTED
        // The skeleton runs while loading (StateConsumer kind 2).
        stateFlow.collectState(viewLifecycleOwner, { it.showSkeleton }, startedState) { show ->
            binding!!.shimmerLayoutContainer.shimmerView.visibility = if (show) View.VISIBLE else View.GONE
        }

        stateFlow.collectState(viewLifecycleOwner, { it.showEmptyView }, startedState) { empty ->
            binding!!.emptyView.root.visibility = if (empty) View.VISIBLE else View.GONE
        }

        // An error shows its message once, then is cleared (StateConsumer kind 0).
        stateFlow.collectState(viewLifecycleOwner, { it.error }, startedState) { error ->
            if (error != null) {
                // NetworkError and ProviderError get their own texts; any other error falls back
                // to the unknown-error text.
                val message = when (error) {
                    is ApiError.NetworkError -> R.string.failure_network_connection
                    is ApiError.ProviderError -> R.string.failure_server_error
                    else -> R.string.failure_unknown_error
                }
                (binding!!.root as View).showSnackbar(getString(message))
                // Resetting to null lets a later error equal to this one count as a change on the
                // state flow.
                viewModel.uiState.update { it.copy(error = null) }
            }
        }

        // A ready download starts once the storage permission is there.
        stateFlow.collectState(viewLifecycleOwner, { it.requestStoragePermission }, startedState) { request ->
            if (request) {
                // The flag is cleared before permission is asked for, so a later collection of the
                // same state does not ask a second time.
                viewModel.uiState.update { it.copy(requestStoragePermission = false) }
                notifyStoragePermissionForDownload()
            }
        }

        // A message for the user shows once, then is cleared (StateConsumer kind 1).
        stateFlow.collectState(viewLifecycleOwner, { it.messageToUser }, startedState) { messageId ->
            if (messageId != null) {
                (binding!!.root as View).showSnackbar(getString(messageId))
                viewModel.uiState.update { it.copy(messageToUser = null) }
            }
        }

        // Configurar botón de la vista vacía
        binding!!.emptyView.actionButton.setOnClickListener {
            // Retry from the empty view empties the list and sets pageSize to 1, then asks the
            // view model to load again.
            viewModel.uiState.update { it.copy(data = emptyList()) }
            viewModel.pageSize = 1
            viewModel.loadAuthorIconsResources()
        }

        // Configurar RecyclerView con GridLayout
        val gridLayoutManager = GridLayoutManager(context, 2)
        // The same gap is passed as both spacing values, and the decoration also receives
        // IconView's class.
        val spacing = resources.getDimensionPixelSize(R.dimen.gap_regular)
        val gridSpacingDecoration = GridSpacingDecoration(spacing, spacing, IconView::class.java)

        (binding!!.dataListRv as RecyclerView).apply {
            layoutManager = gridLayoutManager
            adapter = this@AuthorsIconsFragment.adapter
            addItemDecoration(gridSpacingDecoration)
        }

        // The first load starts only after the collectors are attached, so its states reach the
        // grid, the skeleton and the empty view.
        viewModel.loadAuthorIconsResources()
    }

    override fun onStoragePermissionGranted() {
        if (viewModel.iconView != null) {
            val icon: IconView? = viewModel.iconView
        }
    }

    override fun onStoragePermissionDenied() {
        val binding = binding!!
        // The settings action opens this app's system settings, where the permission can be granted.
        Snackbar.make(binding.root as ConstraintLayout, R.string.storage_permissions_denied_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) { notifyStoragePermissionForDownload() }
            .show()
    }

    fun onDownloadClicked(index: Int) {
        val viewModel = viewModel
        // An icon the tracker already holds only gets the already-downloading message; otherwise
        // the permission flag is raised, and the collector in onViewCreated clears it and asks for
        // storage permission.
        val alreadyDownloading = viewModel.downloadTracker.containsDownloadId(index)
        val state = viewModel.uiState
        if (!alreadyDownloading) {
            while (true) {
                val value = state.value
                if (state.compareAndSet(value, (value as AuthorsIconsFragmentViewModel.UiState).copy(requestStoragePermission = true))) break
            }
        } else {
            while (true) {
                val value = state.value
                if (state.compareAndSet(
                        value,
                        (value as AuthorsIconsFragmentViewModel.UiState).copy(messageToUser = R.string.already_downloading_message),
                    )
                ) {
                    break
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Views are looked up one by one so that a missing ID is reported by its resource name;
        // the root must be a ConstraintLayout and the shimmer container a ShimmerFrameLayout, or
        // the casts throw.
        val view = inflater.inflate(R.layout.authors_icons_fragment, container, false)

        val dataListRv = ViewFinder.findChildView<RecyclerView>(R.id.dataListRv, view)
        val emptyView = ViewFinder.findChildView<View>(R.id.emptyView, view)
        val shimmerLayoutContainer = ViewFinder.findChildView<View>(R.id.shimmerLayoutContainer, view)

        when {
            dataListRv == null ->
                Failures.raiseNullPointer(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.dataListRv)}",
                )

            emptyView == null ->
                Failures.raiseNullPointer(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.emptyView)}",
                )

            shimmerLayoutContainer == null ->
                Failures.raiseNullPointer(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.shimmerLayoutContainer,
                    )}",
                )

            else -> {
                // Success branch
                val shimmerLayout = shimmerLayoutContainer as ShimmerFrameLayout
                binding =
                    AuthorsIconsFragmentBinding(
                        view as ConstraintLayout,
                        dataListRv,
                        EmptyViewBinding.bind(emptyView),
                        ShimmerBinding(shimmerLayout, shimmerLayout),
                    )
                return view
            }
        }
        // Reached only if raiseNullPointer returns instead of throwing; in that case no binding is
        // assigned and the fragment has no view.
        return null
    }

    /**
     * Records the page and appends a placeholder to the current data
     * before requesting the next load.
     */
    fun onPageSelected(position: Int) {
        viewModel.page = position

        // Null data counts as an empty list, so on a first page the placeholder is the only item.
        val currentItems: List<DelegateAdapterItem> =
            (viewModel.stateFlow.value as AuthorsIconsFragmentViewModel.UiState).data ?: emptyList()

        val updatedItems =
            GraphicsHelpers.appendPlaceholderItem(
                currentItems,
            )

        // Preservar el estado actual con el nombre del autor
        val state = viewModel.uiState
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, (value as AuthorsIconsFragmentViewModel.UiState).copy(data = updatedItems))) break
        }

        viewModel.loadAuthorIconsResources()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Supplies the fragment itself as the source of the lazy owner.
     */
    class OwnerProvider(
        private val `this$0`: AuthorsIconsFragment,
    ) : () -> Any {
        override fun invoke(): Any = `this$0`
    }

    /**
     * Casts what OwnerProvider returns to ViewModelStoreOwner; the cast throws if the fragment is
     * not one.
     */
    class ViewModelStoreOwnerProvider(
        private val `$tmp0`: OwnerProvider,
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = `$tmp0`.invoke() as ViewModelStoreOwner
    }

    /**
     * Reads the owner's store only when the ViewModelLazy first resolves, which is also when
     * ownerLazy is first evaluated.
     */
    class ViewModelStoreProvider(
        private val `$ownerProducer`: kotlin.Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = `$ownerProducer`.value.viewModelStore
    }

    /**
     * Owners without a default factory get CreationExtras.Empty in place of their own extras.
     */
    class CreationExtrasProvider(
        private val `$ownerProducer`: kotlin.Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val owner = `$ownerProducer`.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

}
