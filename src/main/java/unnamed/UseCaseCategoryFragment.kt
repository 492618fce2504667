/*
 * Shows one use-case category as a two-column grid driven by view model state. The category comes
 * in as a parcelable argument and is sent as LoadCategory each time the view is created. Clicks,
 * search queries and acknowledged one-shot events all go back to the view model as actions. Each
 * UI state field is collected on the view lifecycle and drives the list, shimmer, empty view,
 * snackbar or navigation. The binding exists only from onCreateView to onDestroyView, and the
 * collectors dereference it with !!.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

class UseCaseCategoryFragment : BaseFragment() {
    /**
     * Set from outside; if it is null, an openUseCase event is still acknowledged with
     * UseCaseOpened, but no screen opens.
     */
    var navigator: UseCaseNavigator? = null

    /**
     * Non-null only between onCreateView and onDestroyView; isViewReady and every state collector
     * read it.
     */
    var binding: FragmentUseCaseCategoryBinding? = null

    /**
     * Scoped to the fragment rather than its view, so it keeps its state when the view is
     * destroyed and re-created.
     */
    val viewModel by viewModels<UseCaseCategoryViewModel>()

    /** Built on first use; a click on a use case goes to the view model. */
    val adapter = lazy {
        CompositeAdapter.Builder()
            .add(HighlightedImageDelegate { viewModel.onAction(UseCaseCategoryViewModel.Action.UseCaseClicked(it)) })
            .build()
    }

    /**
     * Guards the snackbar: when any check fails, the message stays in the state and MessageShown
     * is not sent, so the message is not lost.
     */
    val isViewReady: Boolean
        get() = view != null && activity != null && !isDetached && binding != null

    /**
     * Views are looked up in order: empty view, shimmer, list; the binding names the first one
     * missing in its exception.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        binding = FragmentUseCaseCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view hierarchy, which the fragment outlives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding!!.useCasesRecyclerView as RecyclerView
        // Two columns of equal width.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        // The lazy builds the adapter on first access and returns the same instance afterwards, so
        // a re-created RecyclerView reuses it.
        recyclerView.adapter = adapter.value

        val state = viewModel.uiState
        collectWhenStarted(state, viewLifecycleOwner, { it.items }) { adapter.value.submitList(it) }
        collectMapped(state, viewLifecycleOwner, { it.showSkeleton }, Lifecycle.State.STARTED) { show ->
            val shimmer = binding!!.shimmerLayoutContainer.shimmerLayout
            // The shimmer runs only while it shows.
            if (show) shimmer.startShimmer() else shimmer.stopShimmer()
            shimmer.isVisible = show
        }
        collectMapped(state, viewLifecycleOwner, { it.showEmpty }, Lifecycle.State.STARTED) { binding!!.emptyView.isVisible = it }
        // Reads the same showSkeleton field as the shimmer collector, inverted, so the grid hides
        // whenever the shimmer shows.
        collectMapped(state, viewLifecycleOwner, { it.showSkeleton }, Lifecycle.State.STARTED) { binding!!.useCasesRecyclerView.isVisible = !it }
        // One-shot message: it is shown, then acknowledged with MessageShown; if the view is not
        // ready, the message stays pending.
        collectMapped(state, viewLifecycleOwner, { it.message }, Lifecycle.State.STARTED) { message ->
            if (isViewReady && message != null) {
                binding!!.root.showSnackbar(message, null, null, null, 30)
                viewModel.onAction(UseCaseCategoryViewModel.Action.MessageShown)
            }
        }
        // One-shot navigation: UseCaseOpened is sent after each non-null use case, even when
        // navigator is null.
        collectMapped(state, viewLifecycleOwner, { it.openUseCase }, Lifecycle.State.STARTED) { useCase ->
            if (useCase != null) {
                navigator?.openUseCase(useCase)
                viewModel.onAction(UseCaseCategoryViewModel.Action.UseCaseOpened)
            }
        }

        // requireArguments throws if the fragment has no arguments at all; a missing or wrongly
        // typed category only yields null.
        val args = requireArguments()
        // From TIRAMISU on, the typed getParcelable checks the class; the older untyped read is
        // checked with is, so both branches return null for a value of another type.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("freepik:category", UseCaseCategorySection::class.java)
        } else {
            @Suppress("DEPRECATION")
            val legacy = args.getParcelable<Parcelable>("freepik:category")
            if (legacy !is UseCaseCategorySection) null else legacy
        }
        // LoadCategory is sent on every view creation, so a re-created view asks for the category
        // again; a null category sends nothing.
        val category = parcelable as UseCaseCategorySection?
        category?.let { viewModel.onAction(UseCaseCategoryViewModel.Action.LoadCategory(it)) }
    }

    /** Filters this category's use cases by [query], typed in the screen's search bar. */
    fun onSearchQuery(query: String) {
        viewModel.onAction(UseCaseCategoryViewModel.Action.Search(query))
    }
}
