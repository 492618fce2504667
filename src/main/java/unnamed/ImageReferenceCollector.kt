/*
 * Runs the use case on every non-blank reference as a concurrent async job in the caller's scope
 * and returns the results in input order. Empty or all-blank input returns an empty list without
 * starting any job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ImageReferenceCollector(
    private val rawReferences: List<String>,
    private val useCase: PrepareImageReferencesUseCase,
) {
    suspend fun CoroutineScope.collect(): List<ImageLink> {
        if (rawReferences.isEmpty()) return emptyList()

        val references = rawReferences
            .filterNotNull()
            .filter(String::isNotBlank)
        if (references.isEmpty()) return emptyList()

        val deferredResults = references
            .map { imageId ->
                async {
                    useCase.processReference(imageId)
                }
            }
        // results are awaited one after another, in reference order
        return deferredResults.map { it.await() }
    }
}
