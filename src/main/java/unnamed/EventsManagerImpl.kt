/*
 * Sends user identity and analytics events to both Firebase Analytics and PostHog. identifyUser
 * links later events to a user id. trackPurchase and trackUpgrade build a purchase-style Bundle
 * from a store transaction and the chosen plan, and sendEvent forwards a Bundle the caller has
 * already built. Each of these three logs the Bundle to Firebase, passes the same Bundle to
 * posthogHelper.trackBundleEvent and writes a summary through logInfo. reset clears only the
 * PostHog identity, and enableAnalyticsConsent grants analytics storage consent.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.posthog.PostHog
import com.revenuecat.purchases.models.StoreTransaction

class EventsManagerImpl (
    private val firebaseAnalytics: FirebaseAnalytics,
    private val posthogHelper: PaywallConfigHelper
) : AnalyticsTracker, AnalyticsController {

    /**
     * The numeric id is sent as a string to both services. listOfNotNull drops the user_plan pair
     * when userPlan is null, so PostHog receives two or three properties; email and user_type are
     * always included.
     */
    override fun identifyUser(userId: Int, email: String, userPlan: String?, isPremium: Boolean) {
        val userType = if (isPremium) "premium" else "freemium"
        firebaseAnalytics.setUserId(userId.toString())
        PostHog.identify(userId.toString(), listOfNotNull("email" to email, "user_type" to userType, userPlan?.let { "user_plan" to it }).toMap())
        logInfo(
            buildString {
                append("EventsManager - init user properties(\n")
                append("userId:$userId)\n")
                append("email:$email\n")
                append("userType:$userType\n")
                append("userPlan:$userPlan")
            }
        )
    }

    /**
     * Parses a price string of any currency and formatting and returns A double value.
     */
    private fun parsePrice(priceText: String): Double {
        // Commas become dots and only the last dot is kept as the decimal point: "$1,234.56"
        // becomes "1.234.56" and then "1234.56", while "9,99 €" becomes "9.99".
        return try {
            // Remove all non-numeric characters except dots and commas
            val cleanedPrice = priceText.replace(Regex("[^\\d.,]"), "")
                .replace(",", ".")
                .let { s -> val last = s.lastIndexOf('.'); if (last < 0) s else s.substring(0, last).replace(".", "") + s.substring(last) }
            // Text with no digits leaves an empty or dot-only string, which does not parse and so
            // yields 0.0.
            cleanedPrice.toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            // Any exception is logged and treated as a zero price instead of being thrown, so the
            // tracking call still completes.
            logInfo("EventsManager - Error parsing price: $priceText, error: ${e.message}")
            0.0
        }
    }

    override fun trackPurchase(
        transaction: StoreTransaction,
        subscriptionItem: SubPlanView
    ) {
        // The displayed price text is the only source of the reported amount. The same number
        // fills both the item PRICE and the event VALUE.
        val priceValue = parsePrice(subscriptionItem.price)
        // P1M maps to Monthly and P1Y to Annual; any other period code also falls back to Monthly.
        val periodCategory = when (subscriptionItem.period) {
            "P1M" -> "Monthly"
            "P1Y" -> "Annual"
            else -> "Monthly"
        }
        val trigger = UpsellTrigger.NEW_SUBSCRIPTION
        // This is a single item Bundle with quantity 1. The trigger's rawValue fills both the list
        // id and the list name.
        val item = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to subscriptionItem.id,
            FirebaseAnalytics.Param.ITEM_NAME to subscriptionItem.displayName,
            FirebaseAnalytics.Param.ITEM_BRAND to "Premium",
            FirebaseAnalytics.Param.ITEM_CATEGORY to periodCategory,
            FirebaseAnalytics.Param.ITEM_LIST_ID to trigger.rawValue,
            FirebaseAnalytics.Param.ITEM_LIST_NAME to trigger.rawValue,
            FirebaseAnalytics.Param.PRICE to priceValue,
            FirebaseAnalytics.Param.QUANTITY to 1
        )
        // A missing orderId is reported as "unknown", so the transaction id is never null. ITEMS
        // holds a one-element array containing the item Bundle.
        val purchaseParams = bundleOf(
            FirebaseAnalytics.Param.TRANSACTION_ID to (transaction.orderId ?: "unknown"),
            FirebaseAnalytics.Param.VALUE to priceValue,
            "product_id" to subscriptionItem.id,
            "product_name" to subscriptionItem.displayName,
            "paywall_trigger" to trigger.rawValue,
            FirebaseAnalytics.Param.ITEMS to arrayOf(item)
        )
        // The same Bundle goes to Firebase under its standard purchase event and to PostHog under
        // "purchase".
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseParams)
        posthogHelper.trackBundleEvent(purchaseParams, "purchase")
        logInfo(
            buildString {
                append("EventsManager - trackPurchase(${subscriptionItem.displayName})\n")
                append("transaction_id: ${transaction.orderId ?: "unknown"}\n")
                append("value: $priceValue\n")
                append("paywall_trigger: ${trigger.rawValue}")
            }
        )
    }

    /**
     * This follows trackPurchase step by step, but it uses the CHANGE_PLAN trigger and a custom
     * "upgrade" event name. It also accepts a null transaction, which again produces an "unknown"
     * transaction id.
     */
    override fun trackUpgrade(
        transaction: StoreTransaction?,
        subscriptionItem: SubPlanView
    ) {
        val priceValue = parsePrice(subscriptionItem.price)
        val periodCategory = when (subscriptionItem.period) {
            "P1M" -> "Monthly"
            "P1Y" -> "Annual"
            else -> "Monthly"
        }
        val trigger = UpsellTrigger.CHANGE_PLAN
        val item = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to subscriptionItem.id,
            FirebaseAnalytics.Param.ITEM_NAME to subscriptionItem.displayName,
            FirebaseAnalytics.Param.ITEM_BRAND to "Premium",
            FirebaseAnalytics.Param.ITEM_CATEGORY to periodCategory,
            FirebaseAnalytics.Param.ITEM_LIST_ID to trigger.rawValue,
            FirebaseAnalytics.Param.ITEM_LIST_NAME to trigger.rawValue,
            FirebaseAnalytics.Param.PRICE to priceValue,
            FirebaseAnalytics.Param.QUANTITY to 1
        )
        val upgradeParams = bundleOf(
            FirebaseAnalytics.Param.TRANSACTION_ID to (transaction?.orderId ?: "unknown"),
            FirebaseAnalytics.Param.VALUE to priceValue,
            "product_id" to subscriptionItem.id,
            "product_name" to subscriptionItem.displayName,
            "paywall_trigger" to trigger.rawValue,
            FirebaseAnalytics.Param.ITEMS to arrayOf(item)
        )
        firebaseAnalytics.logEvent("upgrade", upgradeParams)
        posthogHelper.trackBundleEvent(upgradeParams, "upgrade")
        logInfo(
            buildString {
                append("EventsManager - trackUpgrade(${subscriptionItem.displayName})\n")
                append("transaction_id: ${transaction?.orderId ?: "unknown"}\n")
                append("value: $priceValue\n")
                append("paywall_trigger: ${trigger.rawValue}")
            }
        )
    }

    /**
     * The caller supplies both the Bundle and the name. Neither is checked here, and the same pair
     * goes unchanged to both services.
     */
    override fun sendEvent(params: Bundle, eventName: String) {
        firebaseAnalytics.logEvent(eventName, params)
        posthogHelper.trackBundleEvent(params, eventName)
        logInfo(
            buildString {
                append("EventsManager - sendEvent($eventName)\n")
                append("params: $params")
            }
        )
    }

    /**
     * Only PostHog is reset; the Firebase user id set in identifyUser stays in place.
     */
    override fun reset() {
        PostHog.reset()
        logInfo("EventsManager - reset user properties")
    }

    /**
     * This uses the Firebase.analytics instance, not the injected firebaseAnalytics. It sets only
     * the analytics storage consent type.
     */
    override fun enableAnalyticsConsent() {
        Firebase.analytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED
            )
        )
    }
}
