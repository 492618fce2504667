/*
 * Shows the plan-change screen by rendering a view model's state into a RecyclerView, a skeleton,
 * an empty view, snackbars and a fading sync overlay. onCreateView inflates the binding, and
 * onViewCreated wires up the list and registers one collector per state field, then reports
 * UiReady to the view model. Row callbacks send plan selection and pricing requests back to the
 * view model. The error and success flags are one-shot: after each is rendered the fragment asks
 * the view model to reset it. The sync status drives the overlay through show, update and hide
 * helpers, and each helper first checks that the fragment still has a view.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel.SyncStatus
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.CurrentPlanAdapterDelegate
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanChangeViewAdapterDelegate
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import unnamed.ApiError
import unnamed.FabLayoutHolder
import unnamed.FabScrollListener
import unnamed.FragmentChangePlanBinding
import unnamed.GenerationError
import unnamed.collectState
import unnamed.logDebug
import unnamed.logError
import unnamed.showSnackbar

/**
 * The factory override means that viewModels() below gets its factory from the application's
 * component. If the application or its component is not of the expected type, the safe casts yield
 * null and the fragment's default factory is used instead.
 */
@AndroidEntryPoint
class ChangePlanFragment : Fragment() {
    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    companion object {
        @JvmStatic
        fun newInstance() = ChangePlanFragment()
    }

    /**
     * Resolved lazily on first access, using whichever factory the override above returns.
     */
    private val viewModel: ChangePlanFragmentViewModel by viewModels()
    private var _binding: FragmentChangePlanBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var activityBinding: FabLayoutHolder

    /**
     * The adapter lives as long as the fragment, not the view, so it keeps its list across view
     * recreation. Its click lambdas call viewModel and requireActivity() only when they fire, so
     * the fragment must be attached at that moment.
     */
    private val recycleViewAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, CurrentPlanAdapterDelegate())
            put(
                1,
                PlanChangeViewAdapterDelegate(
                    onPlanSelectedFun = { planId -> viewModel.onPlanSelected(planId) },
                    onGoPricingFun = { planChange ->
                        viewModel.notifyUiEvents(
                            ChangePlanFragmentViewModel.UiEvents.PlanChangeRequested(
                                planChange,
                                requireActivity()
                            )
                        )
                    }
                )
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChangePlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. The next onCreateView inflates a
        // fresh binding, and setRecyclerView reattaches the same adapter to it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host to be ChangePlanActivity. Any other host throws ClassCastException,
        // and a detached fragment fails the non-null assertion.
        activityBinding = activity?.let { (it as ChangePlanActivity).binding }!!
        initializeView()
        updateUI()
        // Sent last, after the adapter is attached and every collector is registered.
        viewModel.notifyUiEvents(ChangePlanFragmentViewModel.UiEvents.UiReady)
    }

    fun initializeView() {
        setRecyclerView()
        setupFab()
    }

    private fun setupFab() {}

    private fun linkFabToRecycleView(extendedFloatingActionButton: FloatingActionButton) {
        val fabScrollListener = FabScrollListener(extendedFloatingActionButton)
        binding.recyclerView.addOnScrollListener(fabScrollListener)
    }

    /**
     * Gets the currently selected plan from the UI state data
     */
    private fun getSelectedPlanFromCurrentData(): PlanChangeView? {
        // Returns null when the state has no data yet. Otherwise it returns the first
        // PlanChangeView whose selectedPlan is set, so for items [current plan,
        // A(selectedPlan=null), B(selectedPlan=X)] the result is B.
        val currentData = viewModel.state.value.data ?: return null
        return currentData.filterIsInstance<PlanChangeView>()
            .find { (it.selectedPlan != null) }
    }

    private fun updateUI() {
        with(viewModel.state) {
            // Each collectState call follows one projection of the state and runs only while the
            // view lifecycle is at least STARTED.
            collectState(viewLifecycleOwner, { it.showSkeleton }, Lifecycle.State.STARTED) {
                if (it) showSkeletonView() else hideSkeletonView()
            }
            collectState(
                viewLifecycleOwner,
                { it.data },
                Lifecycle.State.STARTED,
                { items ->
                    items?.let {
                        // A null list is skipped, so the rows already shown stay visible.
                        recycleViewAdapter.submitList(it)
                    }
                }
            )
            collectState(
                viewLifecycleOwner,
                { it.showEmptyView },
                Lifecycle.State.STARTED,
                { show -> if (show) showEmptyView() else hideEmptyView() }
            )
            collectState(
                viewLifecycleOwner,
                { it.error },
                Lifecycle.State.STARTED,
                { generationError ->
                    generationError?.let {
                        renderError(it)
                        // Clears the error after showing it, so a later collection of the same
                        // state does not show the snackbar again.
                        viewModel.restoreErrorState()
                    }
                }
            )
            collectState(
                viewLifecycleOwner,
                { it.isProcessingPurchase },
                Lifecycle.State.STARTED,
                { show -> if (show) showPurchaseProcessing() else hidePurchaseProcessing() }
            )
            collectState(
                viewLifecycleOwner,
                { it.planChangeSuccess },
                Lifecycle.State.STARTED,
                { show ->
                    if (show) {
                        showPlanChangeSuccess()
                        // Resets the flag once the snackbar is shown, for the same reason as
                        // restoreErrorState above.
                        viewModel.restorePlanChangeSuccessState()
                    }
                }
            )
            collectState(
                viewLifecycleOwner,
                { it.shouldRefreshApp },
                Lifecycle.State.STARTED,
                { show ->
                    if (show) {
                        // Reports RESULT_OK to whoever started the activity, then closes it.
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                }
            )
            collectState(
                viewLifecycleOwner,
                { it.syncStatus },
                Lifecycle.State.STARTED,
                { syncStatus -> handleSyncStatus(syncStatus) }
            )
        }
    }

    private fun showPlanChangeSuccess() {
        binding.snackbarAnchor.showSnackbar(
            getString(R.string.plan_upgrade_success)
        )
    }

    private fun showPurchaseProcessing() {}

    private fun hidePurchaseProcessing() {}

    private fun renderError(error: GenerationError) {
        // Three ApiError subtypes get their own message. Any other GenerationError falls through
        // to the generic unknown-error string.
        showMessage(
            when (error) {
                is ApiError.SessionExpired -> R.string.expire_session
                is ApiError.NetworkFailure -> R.string.failure_network_connection
                is ApiError.ServerFailure -> R.string.failure_server_error
                else -> R.string.failure_unknown_error
            }
        )
    }

    private fun showMessage(@StringRes textRes: Int) {
        binding.snackbarAnchor.showSnackbar(
            getString(textRes)
        )
    }

    private fun setRecyclerView() {
        with(binding.recyclerView) {
            // The adapter set here is the field created with the fragment, so a recreated view
            // shows the previous list at once.
            layoutManager = LinearLayoutManager(context)
            adapter = recycleViewAdapter
        }
    }

    private fun showSkeletonView() {
        binding.loading.shimmer.apply {
            // The shimmer animation is started and stopped together with its visibility, so it
            // does not animate while hidden.
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideSkeletonView() {
        binding.loading.shimmer.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    private fun showEmptyView() {
        binding.emptyView.root.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding.emptyView.root.visibility = View.GONE
    }

    /**
     * Handles sync status changes for plan upgrade overlay
     */
    private fun handleSyncStatus(status: SyncStatus) {
        when (status) {
            SyncStatus.Idle -> {
                logDebug("Upgrade sync idle - hiding overlay")
                hideSyncOverlay()
            }

            SyncStatus.Syncing -> {
                logDebug("🔄 Starting upgrade sync overlay - Upgrading plan")
                val title = getString(R.string.sync_overlay_upgrading_title)
                val description = getString(R.string.sync_overlay_upgrading_desc)

                // If Syncing arrives while the overlay is already up, only the text cross-fades.
                // Calling showSyncOverlay again would reset alpha to 0 and replay the fade-in.
                if (binding.syncOverlay.visibility == View.VISIBLE) {
                    updateSyncOverlayContent(title, description)
                } else {
                    showSyncOverlay(title, description)
                }
            }

            SyncStatus.RevenueCatReady -> {
                logDebug("🟡 Updating upgrade sync overlay content - Almost ready")
                val title = getString(R.string.sync_overlay_upgrade_almost_ready_title)
                val description = getString(R.string.sync_overlay_upgrade_almost_ready_desc)
                // Changes only the text and never the visibility. If the overlay is hidden when
                // this status arrives, the new text stays invisible.
                updateSyncOverlayContent(title, description)
            }

            SyncStatus.Success -> {
                logDebug("✅ Success upgrade sync overlay content - Plan upgraded!")
                val title = getString(R.string.sync_overlay_upgrade_success_title)
                val description = getString(R.string.sync_overlay_upgrade_success_desc)
                updateSyncOverlayContent(title, description)
                // Runs in the view lifecycle scope, so destroying the view cancels the delay. The
                // attachment check covers the fragment being detached during the 1500 ms wait.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1500) // Show success state briefly
                    if (isAdded && view != null) {
                        hideSyncOverlay()
                    }
                }
            }

            SyncStatus.Failed -> {
                logDebug("❌ Failed upgrade sync overlay content - Still processing")
                val title = getString(R.string.sync_overlay_upgrade_failed_title)
                val description = getString(R.string.sync_overlay_upgrade_failed_desc)
                updateSyncOverlayContent(title, description)
                viewLifecycleOwner.lifecycleScope.launch {
                    // Same pattern as Success, but the failure message stays up for 3000 ms before
                    // the overlay hides.
                    delay(3000) // Give more time for failed state
                    if (isAdded && view != null) {
                        hideSyncOverlay()
                    }
                }
            }
        }
    }

    /**
     * Shows the sync overlay with the given message
     */
    private fun showSyncOverlay(title: String, description: String) {
        // The status collector and the delayed coroutines can reach this helper when the view is
        // gone, and binding would throw in that case.
        if (!isAdded || view == null) {
            logDebug("Fragment not alive, skipping showSyncOverlay")
            return
        }

        try {
            // First, make the overlay view visible but transparent
            binding.syncOverlay.visibility = View.VISIBLE
            binding.syncStatusTitle.text = title
            binding.syncStatusDescription.text = description
            // Alpha is set to 0 after the view becomes visible, so the 300 ms animation below
            // fades in from fully transparent.
            binding.syncOverlay.alpha = 0f

            // Then fade it in (alpha 0 → 1)
            binding.syncOverlay.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        } catch (e: Exception) {
            logError("Error showing upgrade sync overlay: ${e.message}")
        }
    }

    /**
     * Updates the sync overlay with a smooth transition
     */
    private fun updateSyncOverlayContent(title: String, description: String) {
        if (!isAdded || view == null) {
            logDebug("Fragment not alive, skipping updateSyncOverlayContent")
            return
        }

        // The title dims to 0.7 over 150 ms, both texts are swapped when that ends, and the title
        // returns to 1 over another 150 ms. The description changes without any fade.
        try {
            // Update text with subtle fade effect
            binding.syncStatusTitle.animate()
                .alpha(0.7f)
                .setDuration(150)
                .withEndAction {
                    // The end action runs after the 150 ms animation, by which time the view may
                    // have been destroyed, so attachment is checked again.
                    if (isAdded && view != null) {
                        binding.syncStatusTitle.text = title
                        binding.syncStatusDescription.text = description
                        binding.syncStatusTitle.animate()
                            .alpha(1f)
                            .setDuration(150)
                            .start()
                    }
                }
                .start()

            // Logged right after the animation starts, before the text actually changes.
            logDebug("Upgrade sync overlay content updated: $title")
        } catch (e: Exception) {
            logError("Error updating upgrade sync overlay content: ${e.message}")
        }
    }

    /**
     * Hides the sync overlay with animation
     */
    private fun hideSyncOverlay() {
        if (!isAdded || view == null) {
            logDebug("Fragment not alive, skipping hideSyncOverlay")
            return
        }

        try {
            // A hidden overlay is left alone, so Idle or a repeated hide does not start another
            // fade.
            if (binding.syncOverlay.visibility == View.VISIBLE) {
                binding.syncOverlay.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        // Visibility becomes GONE only after the 300 ms fade ends, and only if the
                        // view still exists then.
                        if (isAdded && view != null) binding.syncOverlay.visibility = View.GONE
                    }
                    .start()
            }
        } catch (e: Exception) {
            logError("Error hiding upgrade sync overlay: ${e.message}")
        }
    }
}
