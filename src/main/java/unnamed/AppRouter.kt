package unnamed

import androidx.fragment.app.FragmentActivity

/** Opens the screens, sheets and purchase dialogs the host screen leads to (built by the graph). */
interface AppRouter {
    fun openProfile(activity: FragmentActivity)
    fun openCredits(activity: FragmentActivity)
    fun openUpgradeModal(activity: FragmentActivity)
    fun openCreateAccount(activity: FragmentActivity)
    fun openRestorePurchases(activity: FragmentActivity)
    fun openRewardEarned(activity: FragmentActivity)
    fun setPurchaseLoading(activity: FragmentActivity, loading: Boolean)
    fun openPurchaseError(activity: FragmentActivity)
    fun openPurchaseSuccess(activity: FragmentActivity)
    fun openConfirmRestore(activity: FragmentActivity)
    fun openResultMessage(activity: FragmentActivity)
    fun openOnboarding(activity: FragmentActivity)
}
