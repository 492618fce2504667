package unnamed

import com.posthog.PostHogEvent

/** Type token for `List<PostHogEvent>`. */
class PostHogEventListType : com.google.gson.reflect.TypeToken<List<PostHogEvent>>()
