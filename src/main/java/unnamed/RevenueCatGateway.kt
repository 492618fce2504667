package unnamed

import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/** The RevenueCat SDK calls RevenueCatUserManager makes, behind one seam. */
interface RevenueCatGateway {
    fun isConfigured(): Boolean
    fun configure(appUserId: String)
    fun getAppUserId(): String?
    fun isAnonymous(): Boolean
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback)
    fun logIn(appUserId: String, callback: LogInCallback)
    fun restorePurchases(callback: ReceiveCustomerInfoCallback)
}
