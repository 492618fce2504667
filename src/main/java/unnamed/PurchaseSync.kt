package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

/** Built by the dependency graph (case 169) from what it passes in. */
class PurchaseSync(
    val userRepository1: UserRepository,
    val analyticsTracker: AnalyticsTracker,
    val manager: RevenueCatUserManager,
)
