/*
 * Runs imagesToGenerate single-image requests concurrently and returns their results in index
 * order. Each request is a GenerateSingleImageTask built from the same shared arguments plus its
 * own index, from 0 up to imagesToGenerate minus one. coroutineScope makes the call wait for every
 * request, and awaitAll keeps the list aligned with the indices.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class GenerateResultsTask(
    private val imagesToGenerate: Int,
    private val bundle: ServiceBundle2,
    private val modelSlug: String,
    private val input: RetouchImageInput,
    private val family: String?,
    private val promptText: String,
    private val inputPrompt: String?,
    private val geometry: GenerationGeometry,
    private val aspectRatio: String,
    private val resolution: String?,
    private val batchId: String?,
    private val session: EditSession,
    private val sourceId: Long,
    private val sourceSqid: String,
    private val maskRef: String?,
    private val seedRef: String?,
) {

    /**
     * With imagesToGenerate of 3, indices 0, 1 and 2 each start in their own async; zero or a
     * negative count gives an empty range and an empty list.
     */
    suspend operator fun invoke() = coroutineScope {
        (0..<imagesToGenerate)
            .map { index ->
                async {
                    // If one request throws, the shared scope cancels the others and awaitAll
                    // rethrows.
                    GenerateSingleImageTask(
                        bundle = bundle,
                        modelSlug = modelSlug,
                        input = input,
                        family = family,
                        promptText = promptText,
                        inputPrompt = inputPrompt,
                        geometry = geometry,
                        aspectRatio = aspectRatio,
                        resolution = resolution,
                        index = index,
                        imagesToGenerate = imagesToGenerate,
                        session = session,
                        sourceId = sourceId,
                        sourceSqid = sourceSqid,
                        maskRef = maskRef,
                        seedRef = seedRef,
                        batchId = batchId,
                    ).invoke()
                }
            }.awaitAll()
    }
}
