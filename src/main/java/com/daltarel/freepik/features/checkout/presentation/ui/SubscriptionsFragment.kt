/*
 * Shows subscription plans as cards in a list and passes the user's choice up to a view model
 * shared with the parent fragment. onCreateView inflates the binding. onViewCreated registers the
 * initial-selection callbacks, sets up the list, starts collecting state and then sends UiReady
 * with the page index from the arguments. Separate slices of the view model state drive the
 * skeleton, the list contents, the empty view, finishing the activity after a purchase, and the
 * error snackbar. Picking a plan sends PlanSelected and PlanForPurchaseSelected events to the
 * parent's view model.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2 as DelegateAdapter
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanCardAdapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ApiError
import unnamed.CoordinatorHolder
import unnamed.FragmentSubscriptionsBinding
import unnamed.PostHogManager
import unnamed.collectState
import unnamed.collectStateAt
import unnamed.showSnackbar

@AndroidEntryPoint
class SubscriptionsFragment : Hilt_SubscriptionsFragment() {

    @Inject
    lateinit var postHogManager: PostHogManager

    // region Components

    private var _binding: FragmentSubscriptionsBinding? = null
    /**
     * Set in onViewCreated by casting the host activity to SubscriptionsActivity, so hosting this
     * fragment in any other activity throws ClassCastException.
     */
    private var activityBinding: CoordinatorHolder? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val viewModel: SubscriptionsFragmentViewModel by viewModels()

    /**
     * The owner is the parent fragment, so this instance is shared with it and its sibling pages;
     * the fragment must be nested, or requireParentFragment throws.
     */
    private val parentViewModel: SubscriptionsPlansPagerViewModel by viewModels(
        { this.requireParentFragment() },
    )

    /**
     * Built lazily on first access, in setRecyclerView, by which time the injected postHogManager
     * is available.
     */
    private val recycleViewAdapter: DelegateAdapter by lazy {
        createPlanAdapter()
    }

    // endregion

    private fun createPlanAdapter(): DelegateAdapter{
        val config = PostHogManager.getPaywallCampaignConfig(postHogManager)
        // The campaign colour reaches the cards only while the campaign is active; otherwise the
        // delegate gets null.
        val color = if(config.isActive) config.color else null
    return DelegateAdapter(
        SparseArray<PlanCardAdapterDelegate>().apply {
        // The single card delegate is registered under view type key 0.
        put(0, PlanCardAdapterDelegate(
            onPlanSelectedFun = ::onPlanCardClicked, campaignColor = color))
    })
}


    private fun onPlanCardClicked(item: SubPlanView) {
        handlePlanSelection(item.id, item.displayName)
    }

    /**
     * Always sends PlanSelected with the title. PlanForPurchaseSelected is sent only when a
     * SubPlanView with the same id is found in the adapter's current list.
     */
    private fun handlePlanSelection(planId: String, planTitle: String) {
        viewModel.onPlanSelected(planId)
        val selectedPlanObject = recycleViewAdapter
            .currentList
            .filterIsInstance<SubPlanView>()
            .firstOrNull { it.id == planId }

        parentViewModel.notifyUiEvent(
            SubscriptionsPlansPagerViewModel.UiEvents.PlanSelected(planTitle)
        )
        selectedPlanObject?.also { plan ->
            parentViewModel.notifyUiEvent(
                SubscriptionsPlansPagerViewModel.UiEvents.PlanForPurchaseSelected(plan)
            )
        }
    }

    /**
     * Registered as the view model's initial-selection callback; here the plan id itself is the
     * event's value.
     */
    private fun onPlanIdSelected(planId: String) {
        parentViewModel.notifyUiEvent(
            SubscriptionsPlansPagerViewModel.UiEvents.PlanSelected(planId)
        )
    }

    private fun onPlanForPurchaseChosen(plan: SubPlanView) {
        parentViewModel.notifyUiEvent(
            SubscriptionsPlansPagerViewModel.UiEvents.PlanForPurchaseSelected(plan)
        )
    }

    // region EmptyViewState

    private fun hideEmptyView() {
        binding.emptyView.root.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.emptyView.root.visibility = View.VISIBLE
    }

    // endregion

    // region SkeletonViewState

    private fun hideSkeletonView() {
        // The shimmer is stopped before the view is hidden so the animation does not keep running
        // while the view is gone.
        binding.shimmerLayoutContainer.root.stopShimmer()
        binding.shimmerLayoutContainer.root.visibility = View.GONE
    }

    private fun showSkeletonView() {
        binding.shimmerLayoutContainer.root.startShimmer()
        binding.shimmerLayoutContainer.root.visibility = View.VISIBLE
    }

    // endregion

    // region ErrorViewState

    private fun renderError(error: ApiError) {
        // NetworkError and ProviderError get their own messages; any other ApiError falls back to
        // the unknown-error text.
        val errorMessage = when (error) {
            is ApiError.NetworkError -> R.string.failure_network_connection
            is ApiError.ProviderError -> R.string.failure_server_error
            else -> R.string.failure_unknown_error
        }

        showMessage(errorMessage)
    }

    private fun showMessage(@StringRes messageRes: Int) {
        binding.container.showSnackbar(getString(messageRes))
    }

    // endregion

    private fun setRecyclerView() {
        binding.dataListRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recycleViewAdapter
        }
    }

    private fun updateUI() {
        val state = viewModel.state

        // This collector uses the helper's default lifecycle state, while the others below wait
        // for STARTED.
        state.collectState(viewLifecycleOwner, { it.showSkeleton }) { show ->
            if (show) showSkeletonView()
            else hideSkeletonView()
        }

        state.collectStateAt(viewLifecycleOwner, { it.data }, Lifecycle.State.STARTED) {
            // A null list is ignored, so the cards already shown stay in place.
            it?.let(recycleViewAdapter::submitList)
        }

        state.collectStateAt(viewLifecycleOwner, { it.showEmptyView }, Lifecycle.State.STARTED) { show ->
            if (show) showEmptyView()
            else hideEmptyView()
        }

        // Only true closes the activity; null and false leave the screen open.
        state.collectStateAt(viewLifecycleOwner, { it.purchaseSuccess }, Lifecycle.State.STARTED) { success ->
            if (success == true) requireActivity().finish()
        }

        state.collectStateAt(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let {
                renderError(it)
                // Resets the error in the view model once the snackbar has been shown.
                viewModel.restoreErrorState()
            }
        }
    }

    // region Custom behavior

    fun initializeView() {
        setRecyclerView()
    }

    /**
     * Re-announces the first item flagged isSelected, using the same two events as a click.
     * Nothing is sent when no item is selected.
     */
    fun notifySelectedPlan() {
        val selectedPlan = recycleViewAdapter.currentList.filterIsInstance<SubPlanView>()
            .firstOrNull { it.isSelected }
        selectedPlan?.let {
            parentViewModel.notifyUiEvent(
                SubscriptionsPlansPagerViewModel.UiEvents.PlanSelected(it.displayName),
            )
            parentViewModel.notifyUiEvent(
                SubscriptionsPlansPagerViewModel.UiEvents.PlanForPurchaseSelected(it),
            )
        }
    }

    // endregion

    // region Android lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSubscriptionsBinding.bind(
            inflater.inflate(
                R.layout.fragment_subscriptions,
                container,
                false,
            ),
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The callbacks are swapped for no-ops so the view model does not call back into this
        // fragment once its view and binding are gone.
        viewModel.setOnInitialPlanSelected { }
        viewModel.setOnInitialPlanObjectSelected { }
        super.onDestroyView()
        // Cleared after super so the view hierarchy is released along with the view.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activityBinding = (activity as SubscriptionsActivity).binding

        // Null when the fragment was created without arguments, and passed to UiReady as is.
        val pageArgs = arguments?.getInt(PAG_ARG)
        viewModel.setOnInitialPlanSelected(::onPlanIdSelected)
        viewModel.setOnInitialPlanObjectSelected(::onPlanForPurchaseChosen)

        // The adapter is attached before collection starts and the callbacks are set before
        // UiReady, so a list or initial selection that arrives right after UiReady has somewhere
        // to go.
        initializeView()
        updateUI()

        viewModel.notifyUiEvents(
            SubscriptionsFragmentViewModel.UiEvents.UiReady(
                page = pageArgs,
            ),
        )
    }

    // endregion

    companion object {

        /**
         * The same key is written by newInstance and read back in onViewCreated.
         */
        const val PAG_ARG = "freepik:page"

        @JvmStatic
        fun newInstance(index: Int) = SubscriptionsFragment().apply {
            arguments = Bundle().apply {
                putInt(PAG_ARG, index)
            }
        }
    }
}
