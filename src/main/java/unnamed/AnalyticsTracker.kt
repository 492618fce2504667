package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.revenuecat.purchases.models.StoreTransaction

/**
 * The app's analytics events: user identity, purchases and named events. [EventsManagerImpl] is
 * the implementation; the shorter calls below all end in [sendEvent].
 */
interface AnalyticsTracker {
    fun identifyUser(userId: Int, email: String, userPlan: String?, isPremium: Boolean)

    fun trackPurchase(transaction: StoreTransaction, subscriptionItem: SubPlanView)

    fun trackUpgrade(transaction: StoreTransaction?, subscriptionItem: SubPlanView)

    fun sendEvent(params: Bundle, eventName: String)

    fun reset()

    fun enableAnalyticsConsent()

    fun trackEvent(params: Bundle, eventName: String) = sendEvent(params, eventName)

    fun sendTrack(request: AnalyticsTrackerRequestParams) =
        sendEvent(bundleOf(*request.properties.toList().toTypedArray()), request.name)

    fun trackCompletion(success: Boolean) = sendEvent(bundleOf("success" to success), "creation_completed")
}
