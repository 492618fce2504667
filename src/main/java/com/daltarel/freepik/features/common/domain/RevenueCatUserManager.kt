/*
 * Keeps one signed-in user in step across Braze and a RevenueCat gateway, and exposes that user's
 * latest customer info as a state flow. logIn records the requested id and identifies the user in
 * Braze. It then configures the gateway, refreshes info for the already-confirmed user, or
 * switches users through the gateway's logIn, and currentUserId is set only once that succeeds.
 * Each async callback checks that the id it started for is still the requested one, so a late
 * reply for an earlier user is dropped instead of written into _customerInfo. The suspend calls
 * wrap callbacks and return early unless isCurrentUser passes, while the plan getters read only
 * the cached info.
 */
package com.daltarel.freepik.features.common.domain

import com.braze.Braze
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

import unnamed.BrazeSession
import unnamed.ResourceProvider
import unnamed.RevenueCatGateway

class RevenueCatUserManager(
    private val billingDataSource: BillingRevenueCatDataSource,
    private val titleFormatter: ResourceProvider,
    private val purchases: RevenueCatGateway,
    private val brazeSession: BrazeSession
) {
    /**
     * Confirmed id, written only after configure or a successful gateway logIn for the
     * still-requested user; volatile so writes made inside callbacks are seen by readers on other
     * threads.
     */
    @Volatile
    private var currentUserId: Int? = null

    /**
     * Latest id passed to logIn, set before any SDK call. Example: logIn(1) then logIn(2) before
     * 1's reply arrives leaves this at 2, so matchesRequestedUser(1) is false and user 1's info is
     * discarded.
     */
    @Volatile
    private var requestedUserId: Int? = null

    /**
     * Written only from callbacks that passed the requested-user check; both plan getters read
     * this cache instead of asking the gateway.
     */
    private val _customerInfo = MutableStateFlow<CustomerInfo?>(null)
    val customerInfo: StateFlow<CustomerInfo?> = _customerInfo.asStateFlow()

    private val _customerInfoEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val customerInfoEvents: SharedFlow<Unit> = _customerInfoEvents.asSharedFlow()

    private val _purchaseEventsFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the user's purchase session ends; open purchase screens close on it. */
    val purchaseEventsFlow: SharedFlow<Unit> = _purchaseEventsFlow.asSharedFlow()

    /** The user id RevenueCat has confirmed (configure or logIn succeeded), or null. */
    val identifiedUserId: Int? get() = currentUserId

    /**
     * True only when the requested id and confirmed id both equal userId, the gateway is
     * configured and not anonymous, and its app user id equals userId as a decimal string.
     */
    fun isUserIdentified(userId: Int): Boolean = isCurrentUser(userId)

    /** The id Braze last identified the user by (logIn), null before any. */
    fun currentBrazeUser(): String? = brazeSession.identifiedUserId

    suspend fun getCurrentCustomerInfo(): CustomerInfo? {
        // Returns null without calling the gateway when the confirmed user no longer passes
        // isCurrentUser, for example after logIn was called for another id.
        if (currentUserId?.let { isCurrentUser(it) } != true) {
            return null
        }
        // Captured before suspending so the callback compares against the id this call started
        // for, not whatever logIn sets meanwhile.
        val userId = currentUserId

        // Every path, including an exception thrown by getCustomerInfo itself, resumes the
        // coroutine; errors resume with null instead of throwing.
        return suspendCancellableCoroutine { continuation ->
            try {
                purchases.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                    override fun onError(error: PurchasesError) {
                        Timber.e("RevenueCat - Error getting customer info: ${error.message}")
                        continuation.resume(null)
                    }

                    override fun onReceived(customerInfo: CustomerInfo) {
                        // A reply that arrives after logIn switched to another id is neither
                        // cached nor returned.
                        if (!matchesRequestedUser(userId)) {
                            continuation.resume(null)
                            return
                        }

                        _customerInfo.value = customerInfo
                        continuation.resume(customerInfo)
                    }
                })
            } catch (e: Exception) {
                Timber.e("RevenueCat - Unexpected error getting customer info: ${e.message}")
                continuation.resume(null)
            }
        }
    }

    /**
     * Suspends nothing and reads only the cache. It takes the first active subscription id and
     * prefers an active entitlement for that product, else any active entitlement, so the
     * expiration date can belong to another product.
     */
    suspend fun getCurrentDetailedPlanInfo(): DetailedCurrentPlanInfo? {
        val customerInfo = _customerInfo.value ?: return null
        val activeSubscriptions = customerInfo.activeSubscriptions

        if (activeSubscriptions.isEmpty()) {
            return null
        }

        val activeProductId = activeSubscriptions.first()
        val entitlement = customerInfo.entitlements.all.values.firstOrNull { it.isActive && it.productIdentifier == activeProductId }
            ?: customerInfo.entitlements.all.values.firstOrNull { it.isActive }
        val expirationDate = entitlement?.expirationDate

        // Obtener información detallada del plan desde el datasource de billing
        val planInfo = billingDataSource.getPlanInfoByProductId(activeProductId)

        // Formatear el título del plan; si queda vacío se usa el título original
        val formattedTitle = planInfo?.title?.let { title ->
            titleFormatter.getStringByKey(title).takeIf { it.isNotEmpty() } ?: title
        } ?: activeProductId

        // Formatear la fecha de caducidad
        val formattedExpirationDate = expirationDate?.let {
            // Day, abbreviated month and year in the device locale; a missing expiration date
            // gives an empty string.
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it)
        } ?: ""

        // Formatear el periodo
        val formattedPeriod = when(planInfo?.period) {
            "P1M" -> "Monthly"
            "P3M" -> "Quarterly"
            "P6M" -> "Semi-annual"
            "P1Y" -> "Annual"
            else -> planInfo?.period ?: ""
        }

        // originalTransactionId repeats the product id; credits, formattedCredits and isActive
        // keep their defaults.
        return DetailedCurrentPlanInfo(
            planId = activeProductId,
            planName = formattedTitle,
            originalTransactionId = activeProductId,
            expirationDate = expirationDate,
            formattedExpirationDate = formattedExpirationDate,
            period = formattedPeriod
        )
    }

    /**
     * Returns before the gateway's logIn completes, so currentUserId and the cache may change
     * later from its callback.
     */
    fun logIn(
        userId: Int,
        userEmail: String?,
        userPlan: String?,
    ) {
        // Set first so every callback still running for a previous id now fails
        // matchesRequestedUser.
        requestedUserId = userId

        val userIdString = userId.toString()
        try {
            val braze = Braze.getInstance(brazeSession.context)
            // Braze switches users only when the id differs from the last one stored. Repeated
            // calls for the same user just refresh email and plan attributes, and the push token
            // is attached asynchronously after a switch.
            if (userIdString != brazeSession.identifiedUserId) {
                braze.changeUser(userIdString)
                brazeSession.identifiedUserId = userIdString
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    braze.registeredPushToken = token
                }
            }
            if (userEmail != null) {
                braze.currentUser?.setEmail(userEmail)
            }
            if (userPlan != null) {
                braze.currentUser?.setCustomUserAttribute("user_plan", userPlan)
            }
        } catch (e: Exception) {
            // A Braze failure is only logged; the RevenueCat steps below still run.
            Timber.e("Braze - Error identifying user: ${e.message}")
        }

        // The first call configures the gateway directly with this id and then returns either way,
        // so a failed configure leaves currentUserId unchanged.
        if (!purchases.isConfigured()) {
            try {
                purchases.configure(userIdString)
                if (matchesRequestedUser(userId)) {
                    currentUserId = userId
                    fetchCustomerInfo(userId)
                }
            } catch (e: Exception) {
                Timber.e("RevenueCat - Error initializing SDK: ${e.message}")
            }
            return
        }

        // Same confirmed user: only refresh the cached info, no gateway logIn.
        if (isCurrentUser(userId)) {
            fetchCustomerInfo(userId)
            return
        }

        purchases.getAppUserId()

        try {
            // On error the previous currentUserId stays, but it no longer passes isCurrentUser
            // because requestedUserId now differs, so the suspend calls return their empty
            // results.
            purchases.logIn(userIdString, object : LogInCallback {
                override fun onError(error: PurchasesError) {
                    Timber.e("RevenueCat - Could not identify user $userId (${error.code}): ${error.message}")
                }

                override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                    if (!matchesRequestedUser(userId)) {
                        return
                    }

                    _customerInfo.value = customerInfo
                    currentUserId = userId
                }
            })
        } catch (e: Exception) {
            Timber.e("RevenueCat - Unexpected error during user identification: ${e.message}")
        }
    }

    private fun isCurrentUser(userId: Int) =
        matchesRequestedUser(userId) && currentUserId == userId
            && purchases.isConfigured() && !purchases.isAnonymous()
            && purchases.getAppUserId() == userId.toString()

    /**
     * A null id never matches, even when no logIn has happened and requestedUserId is also null.
     */
    private fun matchesRequestedUser(userId: Int?): Boolean {
        return userId != null && requestedUserId == userId
    }

    /**
     * Fire-and-forget refresh: failures are only logged and the cache keeps its previous value.
     */
    private fun fetchCustomerInfo(userId: Int) {
        try {
            purchases.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                override fun onError(error: PurchasesError) {
                    Timber.e("RevenueCat - Error getting customer info: ${error.message}")
                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    if (!matchesRequestedUser(userId)) {
                        return
                    }

                    _customerInfo.value = customerInfo
                }
            })
        } catch (e: Exception) {
            Timber.e("RevenueCat - Error getting customer info: ${e.message}")
        }
    }

    /**
     * True only when the restored info has at least one active subscription; errors, a stale user
     * or a non-current user give false. The cache is updated even when the result is false for
     * lack of subscriptions.
     */
    suspend fun restorePurchases(): Boolean {
        if (currentUserId?.let { isCurrentUser(it) } != true) {
            return false
        }
        val userId = currentUserId

        return suspendCancellableCoroutine { continuation ->
            try {
                purchases.restorePurchases(object : ReceiveCustomerInfoCallback {
                    override fun onError(error: PurchasesError) {
                        Timber.e("RevenueCat - Error restoring purchases: ${error.message}")
                        continuation.resume(false)
                    }

                    override fun onReceived(customerInfo: CustomerInfo) {
                        if (!matchesRequestedUser(userId)) {
                            continuation.resume(false)
                            return
                        }

                        _customerInfo.value = customerInfo
                        val hasActivePurchases = customerInfo.activeSubscriptions.isNotEmpty()
                        continuation.resume(hasActivePurchases)
                    }
                })
            } catch (e: Exception) {
                Timber.e("RevenueCat - Unexpected error during restore purchases: ${e.message}")
                continuation.resume(false)
            }
        }
    }

    /**
     * Only the fields passed by getCurrentDetailedPlanInfo vary; credits, formattedCredits and
     * isActive always keep their defaults there.
     */
    data class DetailedCurrentPlanInfo(
        val planId: String,
        val planName: String,
        val credits: Int = 0,
        val formattedCredits: String = "",
        val isActive: Boolean = true,
        val originalTransactionId: String,
        val expirationDate: Date?,
        val formattedExpirationDate: String,
        val period: String
    )

    /**
     * Synchronous and cache-only, using the same first-subscription choice as
     * getCurrentDetailedPlanInfo; the product id fills id, name and transaction id, and tier stays
     * null.
     */
    fun getCurrentActivePlan(): CurrentPlanInfo? {
        val customerInfo = _customerInfo.value
        if (customerInfo != null) {
            val activeSubscriptions = customerInfo.activeSubscriptions

            if (activeSubscriptions.isNotEmpty()) {
                // Se toma la primera suscripción activa
                val firstActiveSubscription = activeSubscriptions.first()
                return CurrentPlanInfo(
                    planId = firstActiveSubscription,
                    planName = firstActiveSubscription,
                    credits = 0,
                    isActive = true,
                    originalTransactionId = firstActiveSubscription
                )
            }
        }

        return null
    }

    data class CurrentPlanInfo(
        val planId: String,
        val planName: String,
        val credits: Int,
        val isActive: Boolean,
        val originalTransactionId: String,
        val tier: Int? = null
    )
}
