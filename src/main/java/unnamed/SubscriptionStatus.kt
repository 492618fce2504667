package unnamed

/** The wallet status of a subscription, as the profile and access checks compare it. */
typealias SubscriptionStatus = UserStatus
