/*
 * Hosts the change-plan fragment on a screen with a toolbar and a floating button that sends the
 * user to the plan comparison through the subscriptions state. The PostHog feature flag is checked
 * before any view work, so a disabled flag leaves the activity with no layout, fragment, collector
 * or paywall event. When the flag is on, setup runs in a fixed order: inflate the layout, add the
 * fragment into its container, start listening for purchase events, then record a native paywall
 * impression.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.EventsController
import unnamed.FabLayoutHolder
import unnamed.PaywallSource
import unnamed.PostHogManager
import unnamed.ActivityTransitions
import unnamed.addFragment
import unnamed.logDebug

/**
 * Activity that hosts the plan change flow in [ChangePlanFragment].
 *
 * It finishes right away when the change plan feature flag is off, and
 * closes itself when the user manager's flow emits.
 */
@AndroidEntryPoint
class ChangePlanActivity : Hilt_ChangePlanActivity() {

    @Inject
    lateinit var eventsController: EventsController

    @Inject
    lateinit var subscriptionsState: SubscriptionsState

    @Inject
    lateinit var revenueCatUserManager: RevenueCatUserManager

    @Inject
    lateinit var postHogManager: PostHogManager

    private var _binding: FabLayoutHolder? = null
    /**
     * Throws if read before initializeView runs or after onDestroy clears the backing field.
     */
    val binding: FabLayoutHolder get() = _binding!!

    fun initializeView() {
        _binding = FabLayoutHolder.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTransitions.applyWindowInsets(15, binding.root)

        ActivityTransitions.setupToolbar(this, binding.content.toolbar, null, 0)
        binding.content.textTitle.text = getString(R.string.subscriptions_title)
        // The button does not navigate itself; the subscriptions state decides how to reach the
        // plan comparison.
        binding.fab.setOnClickListener { subscriptionsState.handleGoToPlansComparator() }
    }

    public override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!postHogManager.isChangePlanEnabled()) {
            logDebug("🚫 Change plan feature disabled by PostHog feature flag - finishing activity")
            finish()
            // finish() does not stop onCreate, so without this return the view, fragment,
            // collector and tracking would still be set up.
            return
        }

        initializeView()
        addFragment()
        closeWhenSessionEnds()
        trackPaywallShown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here means any later read of binding throws instead of touching a
        // destroyed view hierarchy.
        _binding = null
    }

    private fun addFragment() {
        addFragment(
            fragment = ChangePlanFragment.newInstance(),
            tag = "ChangePlanFragment",
            containerId = R.id.container,
        )
    }

    private fun closeWhenSessionEnds() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            revenueCatUserManager.purchaseEventsFlow.collect {
                // The emitted value is ignored, so the first purchase event of any kind closes the
                // screen.
                finish()
            }
        }
    }

    private fun trackPaywallShown() {
        eventsController.trackPaywallShown(PaywallSource.PAYWALL_NATIVE)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing Up through the back dispatcher gives it the same handling as the system back
        // action.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        @JvmStatic
        fun callingIntent(context: Context): Intent {
            return Intent(context, ChangePlanActivity::class.java)
        }
    }
}
