package unnamed

/**
 * The user's subscription source the video generator is given (ViewModelFactory7's
 * `subscriptionRepository`). The generator reads the plan through PremiumStatusChecker and
 * calls nothing on this one; it is kept because the factory passes it by position.
 */
class SubscriptionRepository
