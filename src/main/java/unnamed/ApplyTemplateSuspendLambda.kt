/*
 * Suspend block that waits 400 milliseconds, then tells the view model that video generation was
 * requested.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ApplyTemplateSuspendLambda(
    private val viewModel: VideoGeneratorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)

        viewModel.onVideoGenerationRequested()
    }
}
