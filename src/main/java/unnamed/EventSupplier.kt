/*
 * A single-method interface that produces a PostHogEvent on demand.
 */
package unnamed

import com.posthog.PostHogEvent

fun interface EventSupplier {

    fun run(): PostHogEvent
}
