package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

/** Built by the dependency graph (paywallChecker()) from what it passes in. */
class PaywallChecker(
    val userRepository: UserRepository,
    val analyticsTracker: AnalyticsTracker,
    val sessionLinkProvider: LinkProvider,
    val revenueCatUserManager: RevenueCatUserManager,
)
