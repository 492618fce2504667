/*
 * Exposes the given UserInfoRepository as its public state property.
 */
package unnamed

class StateHolder8(
    contentRepository: ContentRepository,
    val state: UserInfoRepository,
    analyticsTracking: AnalyticsTracking
)
