package analytics

typealias AnalyticsTracker = unnamed.AnalyticsTracker
