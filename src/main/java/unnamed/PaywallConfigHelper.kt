package unnamed

/** Another name the code uses for [PaywallConfigReader]. */
typealias PaywallConfigHelper = PaywallConfigReader
