package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

class UseCaseCategoryFragment : BaseFragment() {
    var navigator: UseCaseNavigator? = null

    var binding: FragmentUseCaseCategoryBinding? = null

    val viewModel by viewModels<UseCaseCategoryViewModel>()

    val adapter = SynchronizedLazy(UseCaseCategoryAdapterFactory(this, 0))

    /**
     * True only while the view exists, the fragment is attached to an activity and the binding has
     * not been cleared.
     */
    val isViewReady: Boolean
        get() = view != null && activity != null && !isDetached && binding != null

    /**
     * Views are looked up in order: empty view, shimmer, list. id names the first one missing in
     * the exception.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_use_case_category, container, false)
        var id = R.id.emptyView
        val emptyView = ViewLookup.findChildViewById(R.id.emptyView, view) as TextView?
        if (emptyView != null) {
            id = R.id.shimmerLayoutContainer
            val shimmerView = ViewLookup.findChildViewById(R.id.shimmerLayoutContainer, view)
            if (shimmerView != null) {
                val shimmerLayout = shimmerView as ShimmerFrameLayout
                val shimmerBinding = ShimmerLayoutBinding(shimmerLayout, shimmerLayout)
                val recyclerView = ViewLookup.findChildViewById(R.id.useCasesRecyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    val root = view as ConstraintLayout
                    binding = FragmentUseCaseCategoryBinding(root, emptyView, shimmerBinding, recyclerView)
                    return root
                }
                id = R.id.useCasesRecyclerView
            }
        }
        Errors.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding!!.useCasesRecyclerView as RecyclerView
        // Use cases are laid out in two columns.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter.value as CompositeAdapter

        val state = viewModel.state
        collectWhenStarted(state, viewLifecycleOwner, ExtractorLambdas(27), UseCaseCategoryAction(this, 0))
        collectIn(state, viewLifecycleOwner, AccessorLambdas(23), Lifecycle.State.STARTED, UseCaseCategoryHandler(this, 2))
        collectIn(state, viewLifecycleOwner, ExtractorLambdas(28), Lifecycle.State.STARTED, ReceiverLambdas(this, 1))
        collectIn(state, viewLifecycleOwner, GetterLambdas(15), Lifecycle.State.STARTED, UseCaseCategoryAction(this, 1))
        collectIn(state, viewLifecycleOwner, AccessorLambdas(21), Lifecycle.State.STARTED, UseCaseCategoryHandler(this, 0))
        collectIn(state, viewLifecycleOwner, AccessorLambdas(22), Lifecycle.State.STARTED, UseCaseCategoryHandler(this, 1))

        // requireArguments throws when the fragment has no arguments.
        val args = requireArguments()
        // On API 33 and above the typed lookup is used. Below that, the legacy lookup is
        // type-checked, so a missing value or a value of another type gives null.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("freepik:category", UseCaseCategorySection::class.java)
        } else {
            @Suppress("DEPRECATION")
            val legacy = args.getParcelable<Parcelable>("freepik:category")
            if (legacy !is UseCaseCategorySection) null else legacy
        }
        val category = parcelable as UseCaseCategorySection?
        category?.let { viewModel.onAction(UseCaseCategoryViewModel.Action.LoadCategory(it)) }
    }

    /** Filters this category's use cases by [query], typed in the screen's search bar. */
    fun onSearchQuery(query: String) {
        viewModel.onAction(UseCaseCategoryViewModel.Action.Search(query))
    }
}
