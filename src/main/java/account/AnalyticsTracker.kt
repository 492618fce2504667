package account

typealias AnalyticsTracker = unnamed.AnalyticsTracker
