/*
 * Puts the RevenueCat Purchases singleton behind PurchaseConfig. configure sets up the shared
 * instance with an API key and a user id, and the other methods read it or act on it.
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.framework.di.ApiKeyProvider
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

open class RevenueCatSdkWrapper2(val context: Context, val apiKeyProvider: ApiKeyProvider) : PurchaseConfig {

    override fun configure(appUserId: String) {
        Purchases.logLevel = LogLevel.INFO
        // If the native library is missing, an error is logged and an empty key is used, and
        // configure still runs.
        val apiKey = if (!ApiKeyProvider.nativeLibraryLoaded) {
            io.sentry.android.core.SentryLogcatAdapter.e(
                "App Debug",
                "App debug - Native library not loaded, returning empty key"
            )
            ""
        } else {
            ApiKeyProvider.resolveRevenueCatApiKey(apiKeyProvider)
        }
        Purchases.configure(
            configuration = PurchasesConfiguration.Builder(context, apiKey)
                .appUserID(appUserId)
                .build()
        )
    }

    override fun isConfigured(): Boolean {
        return Purchases.isConfigured
    }

    override fun getAppUserId(): String? {
        // Returns null without touching sharedInstance until configure has run.
        return if (Purchases.isConfigured) {
            Purchases.sharedInstance.appUserID
        } else {
            null
        }
    }

    override fun isAnonymous(): Boolean {
        // An SDK that has not been configured counts as anonymous.
        return !Purchases.isConfigured || Purchases.sharedInstance.isAnonymous
    }

    /**
     * Unlike the checks above, this and the following calls use sharedInstance without checking
     * isConfigured, so configure must run first.
     */
    override fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        Purchases.sharedInstance.getCustomerInfo(callback)
    }

    override fun logIn(appUserId: String, callback: LogInCallback) {
        Purchases.sharedInstance.logIn(appUserId, callback)
    }

    override fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        Purchases.sharedInstance.restorePurchases(callback)
    }
}
