package unnamed

import com.posthog.PostHogEvent

/**
 * Captura el tipo genérico [PostHogEvent] mediante una subclase.
 */
class PostHogEventBuffer : com.google.gson.reflect.TypeToken<PostHogEvent>()
