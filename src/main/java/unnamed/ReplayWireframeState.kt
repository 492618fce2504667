/*
 * Holds replay collaborators together with attach, visibility and dirty flags, which all start
 * false, and an optional wireframe.
 */
package unnamed

import com.posthog.internal.replay.RRWireframe

internal class ReplayWireframeState(
    val session: ViewDrawListener,
    val screenshotSource: ScreenshotSource,
    val clock: ReplayClock
) {
    var isAttached = false
    var isVisible = false
    var isDirty = false
    var wireframe: RRWireframe? = null
}
