package unnamed

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import android.widget.Toast
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity
import kotlinx.coroutines.launch

/**
 * Opens what the host screen's state asks for (MainActivity.appRouter, made per injection by the
 * activity component for its activity): the profile, the plans, the sign-up, the store's
 * subscriptions, and the purchase outcome messages.
 */
class HostRouter(
    val activity: Activity,
    val navigator: AppNavigator,
) : AppRouter {

    override fun openProfile(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java))
    }

    /** The credits are bought with a plan: the plans screen or the web paywall. */
    override fun openCredits(activity: FragmentActivity) {
        navigator.openSubscriptionsOrPaywall(activity, activity.supportFragmentManager)
    }

    override fun openUpgradeModal(activity: FragmentActivity) {
        navigator.openSubscriptionsOrPaywall(activity, activity.supportFragmentManager)
    }

    override fun openCreateAccount(activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, BasicLoginSignUpHostActivity::class.java).putExtra("freepik:loginMode", LoginMode.SIGN_UP)
        )
    }

    override fun openRestorePurchases(activity: FragmentActivity) {
        navigator.openSubscriptionManagement(activity)
    }

    override fun openRewardEarned(activity: FragmentActivity) {
        Toast.makeText(activity, R.string.plan_upgrade_success, Toast.LENGTH_LONG).show()
    }

    /** While a purchase is in flight the screen takes no touches. */
    override fun setPurchaseLoading(activity: FragmentActivity, loading: Boolean) {
        if (loading) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun openPurchaseError(activity: FragmentActivity) {
        Toast.makeText(activity, R.string.generic_error_message, Toast.LENGTH_LONG).show()
    }

    override fun openPurchaseSuccess(activity: FragmentActivity) {
        Toast.makeText(activity, R.string.plan_upgrade_success, Toast.LENGTH_LONG).show()
    }

    override fun openConfirmRestore(activity: FragmentActivity) {
        Toast.makeText(activity, R.string.restore_purchases_success, Toast.LENGTH_LONG).show()
    }

    override fun openResultMessage(activity: FragmentActivity) {
        Toast.makeText(activity, R.string.restored, Toast.LENGTH_LONG).show()
    }

    /** The onboarding is shown once; the next start-up check (HostNavigator) then passes. */
    override fun openOnboarding(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            activity.dataStore.edit { it[HostNavigator.ONBOARDING_SHOWN] = true }
        }
    }
}
