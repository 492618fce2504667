package unnamed

import timber.log.Timber

/**
 * The app's own screen-event log: each tracked event is kept in memory, in order, and logged
 * with Timber. Nothing is sent to an outside service.
 */
class EventsController {
    data class Event(val name: String, val params: Map<String, Any?> = emptyMap())

    private val recorded = mutableListOf<Event>()

    /** The events tracked so far, oldest first. */
    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    fun track(name: String, params: Map<String, Any?> = emptyMap()) {
        synchronized(recorded) { recorded.add(Event(name, params)) }
        Timber.d("event %s %s", name, params)
    }

    fun trackTab(tab: MainTab) = track("tab_selected", mapOf("tab" to tab.name.lowercase()))

    fun trackPaywall(source: PaywallSource) = track("paywall_open", mapOf("source" to source.name.lowercase()))

    fun trackPaywallShown(source: PaywallSource) = track("paywall_shown", mapOf("source" to source.name.lowercase()))

    fun trackReport(message: String) = track("report_sent", mapOf("message" to message))

    fun trackShareTarget(target: String) = track("share_target", mapOf("target" to target))

    /** A web tool reported a use of [tool]; [type] is the kind of content when known. */
    fun trackToolUsage(tool: ToolUseCase, type: EventType?) =
        track("tool_used", mapOf("tool" to tool.name.lowercase(), "type" to type?.name?.lowercase()))

    fun trackScreen(screen: String) = track("screen_view", mapOf("screen" to screen))

    fun trackEpisodePlay(seriesSlug: String, episodeSlug: String, source: String) =
        track("originals_episode_play", mapOf("series_slug" to seriesSlug, "episode_slug" to episodeSlug, "source" to source))
}
