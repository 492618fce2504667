package unnamed

/** The DI graph's name for the [RevenueCatGateway] it hands to RevenueCatUserManager. */
interface PurchaseConfig : RevenueCatGateway
