package com.daltarel.freepik.features.checkout.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.domain.usecase.DetermineSubscriptionActionUseCase
import com.daltarel.freepik.features.checkout.domain.usecase.SubscriptionAction
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ActivityTransitions
import unnamed.AppNavigator
import unnamed.BundleBuilder
import unnamed.ConfirmDialog
import unnamed.CoordinatorHolder
import unnamed.EventsController
import unnamed.GoPremiumFragment
import unnamed.Pair2
import unnamed.PaywallSource
import unnamed.Result2
import unnamed.ViewFinder
import unnamed.highlightFirstOccurrence
import unnamed.toSpannable

@AndroidEntryPoint
class SubscriptionsActivity : BaseNightModeActivity<CoordinatorHolder>() {

    private var _binding: CoordinatorHolder? = null
    val binding: CoordinatorHolder get() = _binding!!

    @Inject
    lateinit var subscriptionsState: SubscriptionsState

    @Inject
    lateinit var revenueCatUserManager: RevenueCatUserManager

    @Inject
    lateinit var determineSubscriptionActionUseCase: DetermineSubscriptionActionUseCase

    @Inject
    lateinit var billingDataSource: BillingRevenueCatDataSource

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var eventsController: EventsController

    /**
     * True when this Activity should navigate to MainActivity when it closes.
     * Set from the Intent extra (see [callingIntent]); defaults to false.
     */
    private var shouldNavigateToMainOnClose: Boolean = false

    override val forceNightMode: Boolean = true

    override val snackbarContainerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.setUpActivity(this)

        // Extract flag to determine auto-navigation behavior
        shouldNavigateToMainOnClose = intent.getBooleanExtra(EXTRA_FROM_POST_LOGIN_TEST, false)

        // Must run before addFragment(): the fragments go into R.id.container, which only exists
        // once this layout is set.
        initializeView()
        addFragment()
        closeWhenSessionEnds()
        // Logs the native paywall once per onCreate, whichever flow addFragment() later picks.
        trackPaywallShown()
    }

    /**
     * Decides which flow to show.
     *
     * When shouldNavigateToMainOnClose is set, the native paywall is shown if the store is
     * available, otherwise the activity finishes. Otherwise the flow follows the
     * SubscriptionAction returned by the use case.
     */
    private fun addFragment() {
        // Tied to the lifecycle, so the decision is dropped if the activity is destroyed while the
        // use case or store check is suspended.
        lifecycleScope.launch {
            // An exception from the use case or the store check, in either flow, falls back to the
            // native fragment.
            try {
                // Determine user's subscription action
                val action = determineSubscriptionActionUseCase()

                if (shouldNavigateToMainOnClose) {
                    // FLOW 1: Show the native paywall if available, then navigate to MainActivity after close
                    if (isRevenueCatStoreAvailable()) {
                        showNativeSubscriptionsFragment()
                    } else {
                        finish() // finish() override will handle navigation to MainActivity
                    }
                } else {
                    when (action) {
                        is SubscriptionAction.ShowWebSubscriptionDialog -> {
                            showWebSubscriptionDialog()
                        }
                        is SubscriptionAction.OpenWebPricing -> {
                            // Abre pricing web y cierra la Activity
                            navigator.openPaywall(this@SubscriptionsActivity)
                            finish()
                        }
                        is SubscriptionAction.OpenNativePaywall -> {
                            if (isRevenueCatStoreAvailable()) {
                                showNativeSubscriptionsFragment()
                            } else {
                                showFallbackGoPremiumFragment()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.d(e, "Error in addFragment")
                // Fallback to native fragment
                showNativeSubscriptionsFragment()
            }
        }
    }

    private fun trackPaywallShown() {
        eventsController.trackPaywall(PaywallSource.PAYWALL_NATIVE)
    }

    private fun closeWhenSessionEnds() {
        lifecycleScope.launch {
            // Any emission on this flow ends the activity.
            revenueCatUserManager.purchaseEventsFlow.collect {
                // Session ended - close activity and DO NOT navigate to MainActivity
                shouldNavigateToMainOnClose = false
                finish()
            }
        }
    }

    /**
     * Returns true when the billing data source returns at least one plan; false on failure or error.
     */
    private suspend fun isRevenueCatStoreAvailable(): Boolean =
        try {
            // Only the first emission is used; a Failure, an empty plan list or any exception all
            // count as unavailable.
            val productsFlow = billingDataSource.getProductsDetails()
            when (val result = productsFlow.first()) {
                is Result2.Failure -> false
                is Result2.Success -> result.value.plans.isNotEmpty()
            }
        } catch (e: Exception) {
            false
        }

    private fun initializeView() {
        val view = layoutInflater.inflate(R.layout.activity_subscriptions, null, false)
        // The layout must have a FrameLayout with this id; without it this throws instead of
        // showing an empty screen.
        val container = ViewFinder.findChildViewById(R.id.container, view) as FrameLayout?
        if (container != null) {
            // The root view of the layout must be a CoordinatorLayout, or this cast throws.
            val binding = CoordinatorHolder(view as CoordinatorLayout)
            _binding = binding
            setContentView(binding.layout)
        } else {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.container),
            )
        }
    }

    private fun showFallbackGoPremiumFragment() {
        try {
            val goPremiumFragment = GoPremiumFragment().apply {
                arguments = BundleBuilder.bundleOf(
                    Pair2("freepik:type", 3),
                    Pair2("freepik:screen", "subscriptions_fallback"),
                )
            }

            // Registered before show() so the fragment's destruction is always seen; false limits
            // it to fragments held directly by this manager.
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(
                        fm: FragmentManager,
                        f: Fragment,
                    ) {
                        // The identity check skips other fragments, and unregistering makes the
                        // close logic run only once.
                        if (f === goPremiumFragment) {
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            handleActivityClose()
                        }
                    }
                },
                false,
            )

            goPremiumFragment.show(supportFragmentManager, "GoPremiumFragment")

            // Hides the activity's own content so only the GoPremiumFragment is visible.
            binding.layout.alpha = 0f
        } catch (e: Exception) {
            // If the fallback cannot be shown, the activity closes rather than staying empty.
            finish()
        }
    }

    /**
     * Shows the web subscription dialog: closes the activity, or opens the website and closes it.
     */
    private fun showWebSubscriptionDialog() {
        val confirmDialog = ConfirmDialog(this, null)
        confirmDialog.bindContent(
            title =
                toSpannable(this, getString(R.string.web_subscription_title)),
            message =
                highlightFirstOccurrence(
                    this,
                    getString(R.string.web_subscription_message),
                    getString(R.string.web_subscription_message_bold),
                ),
            primaryBtnName = getString(R.string.understood),
            primaryOnClickListener = {
                confirmDialog.dismiss2()
                finish()
            },
            secondaryBtnName = getString(R.string.visit_website),
            secondaryOnClickListener = {
                confirmDialog.dismiss2()
                navigator.openCustomTab(this@SubscriptionsActivity, "https://www.subscriptions.example")
                finish()
            },
        )
        // Both buttons dismiss the dialog before finishing the activity.
        confirmDialog.showDialog()
    }

    private fun showNativeSubscriptionsFragment() {
        val fragment = SubscriptionsPlansPagerFragment.newInstance()
        ActivityTransitions.showFragment(
            activity = this,
            fragment = fragment,
            tag = "SubscriptionsPlansPagerFragment",
            containerId = R.id.container,
        )
    }

    /**
     * Handles activity close behavior.
     *
     * When shouldNavigateToMainOnClose is true, opens MainActivity before finishing.
     */
    internal fun handleActivityClose() {
        when {
            // FLOW 1: finish() navigates to MainActivity, then closes
            shouldNavigateToMainOnClose -> {
                finish()
            }
            else -> {
                // Default: just close the activity
                finish()
            }
        }
    }

    /**
     * Handles back button press by delegating to the parent and then to handleActivityClose().
     */
    override fun onBackPressed() {
        // The default back handling runs first; the flag-based close logic then decides whether
        // MainActivity opens.
        super.onBackPressed()
        handleActivityClose()
    }

    /**
     * Navigates to MainActivity before finishing when shouldNavigateToMainOnClose is true.
     */
    override fun finish() {
        // Any path that ends the activity goes through here, so the flag alone decides whether
        // MainActivity opens.
        if (shouldNavigateToMainOnClose) {
            navigator.openMain(this)
            shouldNavigateToMainOnClose = false
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super so the layout is not held past destroy; reading binding after this
        // throws.
        _binding = null
    }

    /**
     * Clears the navigation flag when the activity is already finishing.
     */
    override fun onStart() {
        super.onStart()

        // If activity is finishing, don't navigate to MainActivity
        if (isFinishing) {
            // Once finishing, a later finish() call will not open MainActivity.
            shouldNavigateToMainOnClose = false
        }
    }

    /**
     * Handles ActionBar Up navigation by dispatching a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        /**
         * Intent extra flag: when true, the activity navigates to MainActivity when it closes.
         */
        private const val EXTRA_FROM_POST_LOGIN_TEST = "extra_from_post_login_test"

        /**
         * Creates an Intent to start SubscriptionsActivity.
         *
         * @param context Context from which to start the Activity
         * @param fromPostLoginTest If true, navigates to MainActivity when the activity closes
         */
        @JvmStatic
        fun callingIntent(
            context: Context,
            fromPostLoginTest: Boolean = false,
        ): Intent =
            Intent(context, SubscriptionsActivity::class.java).apply {
                // Always written, so the flag reads false unless the caller passes true.
                putExtra(EXTRA_FROM_POST_LOGIN_TEST, fromPostLoginTest)
            }
    }
}
