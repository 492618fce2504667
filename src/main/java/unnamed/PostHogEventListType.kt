package unnamed

import com.posthog.PostHogEvent

/** Type token for `List<PostHogEvent>`. */
class PostHogEventListType : GenericTypeHolder<List<PostHogEvent>>()
