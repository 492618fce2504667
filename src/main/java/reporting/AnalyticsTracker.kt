package reporting

typealias AnalyticsTracker = unnamed.AnalyticsTracker
