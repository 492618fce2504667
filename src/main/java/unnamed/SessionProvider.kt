/*
 * Exposes the notification permission checker, the RevenueCat user manager and the price formatter
 * as one dependency set.
 */
package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

interface SessionProvider {
    val authRepository: NotificationPermissionChecker
    val revenueCatUserManager: RevenueCatUserManager
    val priceFormatter: PriceFormatter
}
