/*
 * Asks the view model's user manager for the current customer info at startup and only logs the
 * outcome: success, a null result, or the message of an exception.
 */
package unnamed

import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel

internal class RevenueCatSyncOnStartup(private val viewModel : MainActivityViewModel) {

    suspend fun sync() {
        try {
            logDebug("🔄 Syncing RevenueCat customer info on app startup")
            val customerInfo = viewModel.userManager.getCurrentCustomerInfo()
            if (customerInfo != null) {
                logDebug("✅ RevenueCat sync successful - subscriptions updated")
            } else {
                logDebug("⚠️ RevenueCat sync returned null customer info")
            }
        } catch (exception: Exception) {
            logDebug("❌ RevenueCat sync failed on startup: ${exception.message}")
        }
    }
}
