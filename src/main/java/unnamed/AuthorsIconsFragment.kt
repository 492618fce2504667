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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView
import com.google.android.material.snackbar.Snackbar

/**
 * Two-column grid of one author's icons, paged through onPageSelected, with loading, error and
 * empty states.
 */
class AuthorsIconsFragment :
    HiltFragmentActivityBase() {
    var binding: AuthorsIconsFragmentBinding? = null
    val viewModelLazy: ViewModelLazy<AuthorsIconsFragmentViewModel>
    var adapterRef: ScreenState4? = null

    val adapter: ItemAdapter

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
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must first be read from a single
        // thread.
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
                    // The owner's own default factory is preferred; this fragment's factory is
                    // used when the owner does not provide one.
                    val owner = ownerLazy.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    hasDefault?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
                },
                CreationExtrasProvider(
                    ownerLazy,
                ),
            )
        // View-type keys are 0 for icon items, 1 for the loading placeholder and 2 for the error
        // row with retry.
        val delegateAdapters = SparseArray<Any>()
        delegateAdapters.put(
            0,
            IconListAdapter(
                { icon: IconView, _: View ->
                    // Opens the icon's detail screen (the icons sheet's item click; this screen is no sheet, so nothing closes).
                    val screenState = adapterRef ?: NullChecks.throwUninitialized("state")
                    val context = screenState.context
                    if (context != null) {
                        val intent = android.content.Intent(context, com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity::class.java)
                        intent.putExtra("freepik:icon_id", icon.id)
                        intent.putExtra("freepik:previewUrl", null as String?)
                        context.startActivity(intent, null)
                    }
                },
                IconsListener(this, 0.toByte()),
            ),
        )
        delegateAdapters.put(1, LoadingItemDelegateAdapter())
        delegateAdapters.put(2, GenericErrorDelegate(ErrorRetryAction(this, 10.toByte())))
        adapter = ItemAdapter(delegateAdapters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            viewModel.authorId = bundle.getInt("freepik:authorId", 0)

            val authorName = bundle.getString("freepik:authorName", "")
            val state = viewModel.uiState
            // Compare-and-set retry: if another writer changed the state between the read and the
            // write, the loop re-reads and retries, so no update is lost.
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
        // Unlike the collectors below, this one is given no minimum lifecycle state.
        FlowObservers.collectMapped(
            stateFlow,
            viewLifecycleOwner,
            IconsStateSelector(0.toByte()),
            IconsListener(this, 1.toByte()),
        )

        val startedState = Lifecycle.State.STARTED
        FlowObservers.collectMappedInState(
            stateFlow,
            viewLifecycleOwner,
            AuthorsStateSelector(5.toByte()),
            startedState,
            StateConsumer(this, 2.toByte()),
        )

        FlowObservers.collectMappedInState(
            stateFlow,
            viewLifecycleOwner,
            IconsStateSelector(1.toByte()),
            startedState,
            StateHandler(this, 1.toByte()),
        )

        FlowObservers.collectMappedInState(
            stateFlow,
            viewLifecycleOwner,
            AuthorsStateSelector(3.toByte()),
            startedState,
            StateConsumer(this, 0.toByte()),
        )

        FlowObservers.collectMappedInState(
            stateFlow,
            viewLifecycleOwner,
            SharedSelector(29.toByte()),
            startedState,
            StateHandler(this, 0.toByte()),
        )

        FlowObservers.collectMappedInState(
            stateFlow,
            viewLifecycleOwner,
            AuthorsStateSelector(4.toByte()),
            startedState,
            StateConsumer(this, 1.toByte()),
        )

        // Configurar botón de la vista vacía
        binding!!.emptyView.actionButton.setOnClickListener {
            viewModel.uiState.update { it.copy(data = emptyList()) }
            viewModel.pageSize = 1
            viewModel.loadAuthorIconsResources()
        }

        // Configurar RecyclerView con GridLayout
        val gridLayoutManager = GridLayoutManager(context, 2)
        // The gap_regular dimension, in pixels, sets the spacing between grid cells.
        val spacing = resources.getDimensionPixelSize(R.dimen.gap_regular)
        val gridSpacingDecoration = GridSpacingDecoration(spacing, spacing, IconView::class.java)

        (binding!!.dataListRv as RecyclerView).apply {
            layoutManager = gridLayoutManager
            adapter = this@AuthorsIconsFragment.adapter
            // A fresh RecyclerView is inflated in each onCreateView, so decorations do not pile up
            // across view recreations.
            addItemDecoration(gridSpacingDecoration)
        }

        // Loading starts after every collector is registered, so the first resulting state is
        // observed.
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

    /**
     * If this icon is already downloading, a message is shown instead of a new storage-permission
     * request.
     */
    fun onDownloadClicked(index: Int) {
        val viewModel = viewModel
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
                // The shimmer container serves as both the root and the shimmer view of its
                // binding.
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
        return null
    }

    /**
     * Clears pending adapter items, records the page and appends a placeholder to the current data
     * before requesting the next load.
     */
    fun onPageSelected(position: Int) {
        adapter.pendingItems = null

        viewModel.page = position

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
        // Releases the destroyed view hierarchy; the adapter itself is kept for the fragment's
        // lifetime.
        binding = null
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner.
     */
    class OwnerProvider(
        private val `this$0`: AuthorsIconsFragment,
    ) : () -> Any {
        override fun invoke(): Any = `this$0`
    }

    class ViewModelStoreOwnerProvider(
        private val `$tmp0`: OwnerProvider,
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = `$tmp0`.invoke() as ViewModelStoreOwner
    }

    class ViewModelStoreProvider(
        private val `$ownerProducer`: kotlin.Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = `$ownerProducer`.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val `$ownerProducer`: kotlin.Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        /**
         * Owners without a default factory get CreationExtras.Empty.
         */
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
