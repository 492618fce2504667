/*
 * Contract for producing a PostHog event on demand through run().
 */
package unnamed

import com.posthog.PostHogEvent

interface PostHogEventSupplier {
    fun run(): PostHogEvent
}
