package unnamed

/** The user actions a download reports for the feedback survey are the analytics events themselves. */
typealias DownloadRequestType = AnalyticsEvent
