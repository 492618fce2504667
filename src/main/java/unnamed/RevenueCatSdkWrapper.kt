/*
 * Adapts the RevenueCat Purchases singleton to the RevenueCatGateway interface. configure sets up
 * the shared instance with an API key and a user id, and the other calls forward to
 * Purchases.sharedInstance. configure must run first, because restorePurchases, logIn and
 * fetchCustomerInfo read sharedInstance without checking isConfigured, while the three properties
 * check it themselves.
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.framework.di.ApiKeyProvider
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

internal class RevenueCatSdkWrapper(
    private val context: Context,
    private val apiKeyProvider: ApiKeyProvider
) : RevenueCatGateway {

    override val isConfigured: Boolean
        get() = Purchases.isConfigured

    /**
     * The configured check comes first, so sharedInstance is never read before configure.
     */
    override val isAnonymousOrUnconfigured: Boolean
        get() = !Purchases.isConfigured || Purchases.sharedInstance.isAnonymous

    override val appUserId: String?
        get() = if (Purchases.isConfigured) Purchases.sharedInstance.appUserID else null

    override fun configure(appUserId: String) {
        Purchases.logLevel = LogLevel.INFO
        // When the native library is not loaded, an empty key is used instead of asking the
        // provider.
        val apiKey = if (!ApiKeyProvider.nativeLibraryLoaded) {
            io.sentry.android.core.c1.c(
                "Acme Debug",
                "Acme debug - Native library not loaded, returning empty key"
            )
            ""
        } else {
            apiKeyProvider.revenueCatKey()
        }
        // Builds the configuration with the chosen key and binds the purchases session to the
        // given user id.
        Purchases.configure(
            PurchasesConfiguration.Builder(context, apiKey)
                .appUserID(appUserId)
                .build()
        )
    }

    override fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        Purchases.sharedInstance.restorePurchases(callback)
    }

    override fun logIn(appUserId: String, callback: LogInCallback) {
        Purchases.sharedInstance.logIn(appUserId, callback)
    }

    override fun fetchCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        Purchases.sharedInstance.getCustomerInfo(callback)
    }
}
