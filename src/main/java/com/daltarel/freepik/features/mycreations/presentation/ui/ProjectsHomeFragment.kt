/*
 * Shows the projects screen. It inflates and binds its layout by hand, hooks a grid RecyclerView
 * and pull-to-refresh to the view model, and draws the view model's UI state one field at a time.
 * The view model is created lazily in this fragment's own ViewModelStore, which is reached through
 * supplier classes that hand back the fragment itself. The binding exists from onCreateView to
 * onDestroyView, and onViewCreated depends on it being set. onViewCreated launches the state
 * observers before sending UiReady, and every onResume, the first one included, then sends
 * RefreshCreations.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import unnamed.AnalyticsTracker
import unnamed.BaseFragment
import unnamed.EmptyViewBinding
import unnamed.ErrorUtils
import unnamed.GenericViewBinding
import unnamed.ProjectsHomeAdapterProvider
import unnamed.ProjectsHomeRefreshCallback
import unnamed.ProjectsHomeResultCallback
import unnamed.ProjectsHomeStateConsumer
import unnamed.ProjectsHomeStateHandler
import unnamed.ProjectsHomeStateRenderer
import unnamed.ViewAttachment
import unnamed.ViewLookup

class ProjectsHomeFragment : BaseFragment() {

    /**
     * Nothing shown assigns this, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    fun getScreenName() = "projects"

    // View model scoped to this fragment's own store
    val viewModel: ProjectsHomeViewModel by run {
        // The chain FragmentOwnerSupplier to ViewModelOwnerSupplier returns this same fragment, so
        // the store, factory and extras below all come from it. LazyThreadSafetyMode.NONE skips
        // locking, so viewModel must not be first read from two threads at once.
        val storeOwner = lazy(
            LazyThreadSafetyMode.NONE,
            ViewModelOwnerSupplier(FragmentOwnerSupplier(this))
        )
        // ViewModelLazy finds or creates ProjectsHomeViewModel in the store on the first read of
        // viewModel. The factory lambda prefers the owner's default factory and falls back to the
        // fragment's own only when the cast to HasDefaultViewModelProviderFactory fails.
        ViewModelLazy(
            ProjectsHomeViewModel::class,
            ViewModelStoreSupplier(storeOwner),
            {
                (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            CreationExtrasSupplier(storeOwner)
        )
    }

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView. Its
     * positional fields are read back by position: fourth as the RecyclerView and sixth as the
     * SwipeRefreshLayout.
     */
    var binding: GenericViewBinding? = null

    /*-------------------------------------------------------------------------------------------*/
    /* RECYCLERVIEW ==============================================================================*/

    val adapterDelegate = lazy(LazyThreadSafetyMode.NONE, ProjectsHomeAdapterProvider(this, 0))

    /*-------------------------------------------------------------------------------------------*/
    /* RESULT LAUNCHERS ==========================================================================*/

    val contentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProjectsHomeRefreshCallback(this)
        )


    /**
     * Like contentResultLauncher, this is registered while the fragment is being constructed. That
     * meets the AndroidX rule that result launchers be registered before the fragment is created.
     */
    val intentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProjectsHomeResultCallback(this, 0)
        )

    /*-------------------------------------------------------------------------------------------*/
    /* onCreateView ==============================================================================*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the layout by hand; a missing child view is reported with its resource name
        val view = inflater.inflate(R.layout.fragment_projects_home, container, false)
        // missingId always holds the id of the lookup in progress. Any failed lookup skips the
        // rest of the nested ifs and reaches the report at the end with that id; for example, a
        // layout without recyclerView ends there with missingId = R.id.recyclerView.
        var missingId = R.id.emptyView
        val emptyView = ViewLookup.findChildViewById<View>(R.id.emptyView, view)
        if (emptyView != null) {
            val emptyBinding = EmptyViewBinding.bind(emptyView)
            missingId = R.id.fakeToolbar
            val fakeToolbar = ViewLookup.findChildViewById<View>(R.id.fakeToolbar, view)
            if (fakeToolbar != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewLookup.findChildViewById<View>(R.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.sectionTitleTv
                    // sectionTitleTv is only checked for presence; the binding does not keep it.
                    if ((ViewLookup.findChildViewById<View>(R.id.sectionTitleTv, view) as TextView?) != null) {
                        missingId = R.id.shimmerLayoutContainer
                        // The five shimmer children are looked up inside shimmerContainer rather
                        // than the root. Each failure among them is reported at once, using
                        // shimmerContainer's resources, instead of falling through to the end.
                        val shimmerContainer = ViewLookup.findChildViewById<View>(R.id.shimmerLayoutContainer, view)
                        if (shimmerContainer != null) {
                            var shimmerMissingId = R.id.menu1
                            val menu1 = ViewLookup.findChildViewById<View>(R.id.menu1, shimmerContainer)
                            if (menu1 == null) {
                                ErrorUtils.throwNullPointer(
                                    "Missing required view with ID: " +
                                        shimmerContainer.resources.getResourceName(shimmerMissingId)
                                )
                                // Reached only if ErrorUtils.throwNullPointer returns.
                                // onCreateView then yields no view, so binding stays null.
                                return null
                            }
                            shimmerMissingId = R.id.menu2
                            val menu2 = ViewLookup.findChildViewById<View>(R.id.menu2, shimmerContainer)
                            if (menu2 == null) {
                                ErrorUtils.throwNullPointer(
                                    "Missing required view with ID: " +
                                        shimmerContainer.resources.getResourceName(shimmerMissingId)
                                )
                                return null
                            }
                            shimmerMissingId = R.id.menu3
                            val menu3 = ViewLookup.findChildViewById<View>(R.id.menu3, shimmerContainer)
                            if (menu3 == null) {
                                ErrorUtils.throwNullPointer(
                                    "Missing required view with ID: " +
                                        shimmerContainer.resources.getResourceName(shimmerMissingId)
                                )
                                return null
                            }
                            shimmerMissingId = R.id.menu4
                            val menu4 = ViewLookup.findChildViewById<View>(R.id.menu4, shimmerContainer)
                            if (menu4 == null) {
                                ErrorUtils.throwNullPointer(
                                    "Missing required view with ID: " +
                                        shimmerContainer.resources.getResourceName(shimmerMissingId)
                                )
                                return null
                            }
                            shimmerMissingId = R.id.section
                            val section = ViewLookup.findChildViewById<View>(R.id.section, shimmerContainer)
                            if (section == null) {
                                ErrorUtils.throwNullPointer(
                                    "Missing required view with ID: " +
                                        shimmerContainer.resources.getResourceName(shimmerMissingId)
                                )
                                return null
                            }
                            // Assumes the layout declares shimmerLayoutContainer as a
                            // ShimmerFrameLayout; any other type throws ClassCastException here.
                            val shimmerLayout = shimmerContainer as ShimmerFrameLayout
                            val shimmerBinding = GenericViewBinding(shimmerLayout, menu1, menu2, menu3, menu4, section)
                            missingId = R.id.swipeRefresh
                            val swipeRefresh =
                                ViewLookup.findChildViewById<View>(R.id.swipeRefresh, view) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                // The inflated root must be a CoordinatorLayout, because
                                // onViewCreated casts binding.root back to that type.
                                val root = view as CoordinatorLayout
                                // The argument order sets the positional fields: recyclerView
                                // becomes fourth and swipeRefresh sixth. Reordering these
                                // arguments breaks the casts in onViewCreated.
                                binding = GenericViewBinding(
                                    root,
                                    emptyBinding,
                                    fakeToolbar,
                                    recyclerView,
                                    shimmerBinding,
                                    swipeRefresh
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed top-level lookup. getResourceName turns missingId into the
        // layout's resource name for the message.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Cleared before super so that no view references outlive the view. Any later binding!!
        // would throw NullPointerException until onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

    /*-------------------------------------------------------------------------------------------*/
    /* onResume ==================================================================================*/

    override fun onResume() {
        super.onResume()
        // Sent on every resume: the first one, which follows the UiReady sent from onViewCreated,
        // and each later return to this screen.
        viewModel.onEvent(ProjectsHomeViewModel.Event.RefreshCreations)
    }

    /*-------------------------------------------------------------------------------------------*/
    /* onViewCreated =============================================================================*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding!! relies on onCreateView having returned a view, since Android calls
        // onViewCreated only in that case.
        ViewAttachment.attachTo(this, binding!!.root as CoordinatorLayout)

        /*---------------------------------------------------------------------------------------*/
        /* RECYCLER ==============================================================================*/

        val gridLayoutManager = CustomGridLayoutManager(
            requireContext(),
            adapterDelegate.value as CompositeAdapter
        )

        // The layout manager and the RecyclerView receive the same CompositeAdapter instance from
        // the lazy delegate.
        val viewBinding = binding!!
        (viewBinding.fourth as RecyclerView).apply {
            layoutManager = gridLayoutManager
            adapter = adapterDelegate.value as CompositeAdapter
        }

        (viewBinding.sixth as SwipeRefreshLayout).apply {
            // Pull-to-refresh uses the same callback type as contentResultLauncher.
            setOnRefreshListener(ProjectsHomeRefreshCallback(this@ProjectsHomeFragment))
        }


        // Every observer below reads this one flow, and each launches its own collection of it.
        val uiState = viewModel.uiStateFlow

        // Unlike the observers below, the list is drawn from CREATED on, so it is filled before
        // the screen starts.
        observe(uiState, { it.dataList }, Lifecycle.State.CREATED,
            ProjectsHomeStateRenderer(this, 1))

        // These observers collect only while the view is STARTED. When the screen comes back, they
        // restart with a fresh distinctUntilChanged, so the first value collected after the
        // restart passes through again.
        observe(uiState, { it.skeleton }, Lifecycle.State.STARTED,
            ProjectsHomeStateHandler(this, 1))
        observe(uiState, { it.emptyView }, Lifecycle.State.STARTED,
            ProjectsHomeStateConsumer(this, 0))
        observe(uiState, { it.isRefreshing }, Lifecycle.State.STARTED,
            ProjectsHomeStateRenderer(this, 2))
        // Like every field here, scrollToTop, error and navigateToAppDetail pass through
        // distinctUntilChanged, so an equal value arriving twice in a row runs the action only
        // once.
        observe(uiState, { it.scrollToTop }, Lifecycle.State.STARTED,
            ProjectsHomeStateRenderer(this, 3))
        observe(uiState, { it.error }, Lifecycle.State.STARTED,
            ProjectsHomeStateConsumer(this, 2))
        observe(uiState, { it.navigateToAppDetail }, Lifecycle.State.STARTED,
            ProjectsHomeStateRenderer(this, 6))

        // Sent after every observer has been launched. The STARTED observers begin collecting only
        // once the view lifecycle reaches STARTED.
        viewModel.onEvent(ProjectsHomeViewModel.Event.UiReady)
    }

    /** Runs [action] on each change of one field of [flow] while the view is at least [state]. */
    private fun <T, R> observe(flow: Flow<T>, selector: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) {
        // Tied to viewLifecycleOwner rather than the fragment, so each collection is cancelled
        // when the view is destroyed and a new view starts new ones.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state) {
                // distinctUntilChanged compares only the selected field, using equals. For
                // example, a state change that only flips isRefreshing leaves the dataList
                // observer silent.
                flow.map(selector).distinctUntilChanged().collect(action)
            }
        }
    }
}
