/*
 * Starts the creation, seed and mask tasks concurrently, then unwraps their results in that order
 * through the caller's Raise and returns them as a Triple.
 */
package unnamed

import arrow.core.raise.Raise
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class RetouchSourcesLoaderContinuation(
    private val either: Raise<GenerationError>,
    private val bundle: ServiceBundle2,
    private val input: RetouchImageInput,
) {
    suspend operator fun invoke() = coroutineScope {
        val sourceCreationTask = async { CreationUploadTask(bundle, input)() }
        val seedTask = async { SeedUploadTask(bundle, input)() }
        val maskTask = async { MaskUploadTask(bundle, input)() }

        with(either) {
            // The first Left raises through the caller's Raise, so the later results are not
            // unwrapped.
            val creationResult = sourceCreationTask.await().bind()
            val seedResult = seedTask.await().bind()
            val maskResult = maskTask.await().bind()
            Triple(creationResult, seedResult, maskResult)
        }
    }
}
