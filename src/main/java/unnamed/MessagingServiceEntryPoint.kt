package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

/** What the push messaging service takes from the app's graph (DependencyGraph implements it). */
interface MessagingServiceEntryPoint {
    fun notificationPermissionHelper(): PermissionRequester
    fun notificationSuppressionHandler(): NotificationSuppressionHandler
    fun revenueCatUserManager(): RevenueCatUserManager
}
