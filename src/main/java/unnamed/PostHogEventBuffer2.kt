package unnamed

import com.posthog.PostHogEvent

/**
 * Fixes the holder's type parameter to the analytics event type and adds no members.
 */
class PostHogEventBuffer2() : com.google.gson.reflect.TypeToken<PostHogEvent>()
