package O4

typealias AnalyticsTracker = unnamed.AnalyticsTracker
