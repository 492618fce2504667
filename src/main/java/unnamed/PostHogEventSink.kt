package unnamed

import com.posthog.PostHogEvent

/**
 * Adds no members; all behavior comes from Gson's TypeToken typed to PostHogEvent.
 */
class PostHogEventSink : com.google.gson.reflect.TypeToken<PostHogEvent>()
