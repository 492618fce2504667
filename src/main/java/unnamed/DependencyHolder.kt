/*
 * Groups a repository and analytics events into one passable value.
 */
package unnamed

internal class DependencyHolder(
    val repository: AiToolRepository,
    val analytics: AnalyticsEvents,
)
