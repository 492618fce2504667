package unnamed

import com.posthog.PostHogEvent

/**
 * Adds no members; all behavior comes from d1d typed to PostHogEvent.
 */
class PostHogEventSink : d1d<PostHogEvent>()
