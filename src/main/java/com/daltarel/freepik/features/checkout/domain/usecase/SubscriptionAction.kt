package com.daltarel.freepik.features.checkout.domain.usecase

/**
 * Sealed class representing different actions for subscription flow
 */
sealed class SubscriptionAction {
    /**
     * Open native RevenueCat paywall
     */
    object OpenNativePaywall : SubscriptionAction()

    /**
     * Open web pricing page
     */
    object OpenWebPricing : SubscriptionAction()

    /**
     * Show dialog for users subscribed through the web
     * (Premium/Enterprise/Teams/Whitelist/Coupon) without an active RevenueCat plan
     */
    object ShowWebSubscriptionDialog : SubscriptionAction()
}
