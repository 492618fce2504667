package com.daltarel.freepik.features.checkout.domain.usecase

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

import unnamed.AssetRepository
import unnamed.PaywallConfigHelper

/**
 * Use case to determine the action when user clicks "Try Pro" button
 *
 * Decision logic:
 * 1. If user is a web subscriber (Premium/Enterprise/Teams/Whitelist/Coupon) without an active RevenueCat plan → Show dialog
 * 2. If user has active RevenueCat subscription → Open Native Paywall
 * 3. If the native paywall is enabled → Open Native Paywall
 * 4. Otherwise → Open web pricing
 */
class DetermineSubscriptionActionUseCase(
    private val getUserWalletConfigurationUseCase: AssetRepository,
    private val revenueCatUserManager: RevenueCatUserManager,
    private val postHogManager: PaywallConfigHelper,
) {
    suspend operator fun invoke(): SubscriptionAction {
        val userWalletConfiguration = getUserWalletConfigurationUseCase.fetchUserWalletConfiguration()
        val profile = userWalletConfiguration?.profile

        // A null configuration or profile makes every check false, so such a user is never treated
        // as a web subscriber.
        val isWebSubscriber = profile?.hasSubscriptions == true ||
            profile?.isEnterprise == true ||
            profile?.isTeams == true ||
            profile?.isOwnerTeams == true ||
            profile?.isWhitelist == true ||
            profile?.isFromCoupon == true
        val hasActivePlan = revenueCatUserManager.getCurrentActivePlan() != null
        // Both flags are computed before branching, so the active plan and the paywall flag are
        // always looked up.
        val isRevenueCatConfigured = PaywallConfigHelper.isNativePaywallEnabled(postHogManager)

        // Branch order matters. A web subscriber with an active RevenueCat plan skips the dialog
        // and gets the native paywall. Swapping the first two branches would make the dialog
        // unreachable.
        return when {
            // Si es un usuario web suscrito pero no tiene un plan activo de RevenueCat, enseñar el dialog
            isWebSubscriber && !hasActivePlan -> SubscriptionAction.ShowWebSubscriptionDialog

            // Si el usuario tiene un plan activo de RevenueCat, abrir el paywall
            hasActivePlan -> SubscriptionAction.OpenNativePaywall

            // Si el usuario no tiene un plan activo de RevenueCat, pero RevenueCat está configurado, ir al paywall
            isRevenueCatConfigured -> SubscriptionAction.OpenNativePaywall

            // Por defecto, abrir la web pricing para usuarios normales
            else -> SubscriptionAction.OpenWebPricing
        }
    }
}
