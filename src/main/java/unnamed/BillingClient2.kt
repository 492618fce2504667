package unnamed

/**
 * The billing client the video generator is given (ViewModelFactory7's `billingClient`). The
 * generator starts no purchase itself (paywalls go through its PaywallConfigHelper) and calls
 * nothing on it; it is kept because the factory passes it by position.
 */
class BillingClient2
