/*
 * Waits 400 milliseconds without blocking, then requests video generation.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun VideoGeneratorFragmentViewModel.applyTemplateDelay() {
    delay(400)
    onVideoGenerationRequested()
}
