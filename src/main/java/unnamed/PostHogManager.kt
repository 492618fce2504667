package unnamed

/** Another name the checkout screens use for [PaywallConfigReader] (the PostHog paywall flags). */
typealias PostHogManager = PaywallConfigReader
