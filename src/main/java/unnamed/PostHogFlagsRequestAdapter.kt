/*
 * Binds gac to PostHog's flags request type and adds no members.
 */
package unnamed

import com.posthog.internal.PostHogFlagsRequest

class PostHogFlagsRequestAdapter : gac<PostHogFlagsRequest>()
