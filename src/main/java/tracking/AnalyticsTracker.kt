package tracking

typealias AnalyticsTracker = unnamed.AnalyticsTracker
