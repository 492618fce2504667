/*
 * Builds one EditCommand for a single output image and sends it through the api's
 * requestWithParams.
 */
package unnamed

import kotlin.random.Random

internal class GenerateSingleImageTask(
    private val bundle: ServiceBundle2,
    private val modelSlug: String,
    private val input: RetouchImageInput,
    private val family: String?,
    private val promptText: String,
    private val inputPrompt: String?,
    private val geometry: GenerationGeometry,
    private val aspectRatio: String,
    private val resolution: String?,
    private val index: Int,
    private val imagesToGenerate: Int,
    private val session: EditSession,
    private val sourceId: Long,
    private val sourceSqid: String,
    private val maskRef: String?,
    private val seedRef: String?,
    private val batchId: String?
) {

    /**
     * Each call draws a fresh random value in 0 until 1000000, so parallel requests with equal
     * inputs still differ in that field. The provider slot is picked by index from the session's
     * providerSlots and is null when that list is null or has no entry at index. Width and height
     * come from geometry.size; the "retouch" string and 1f are fixed for every request.
     */
    suspend operator fun invoke() = bundle.api.requestWithParams(
        EditCommand(
            modelSlug,
            input.mode,
            "retouch",
            family,
            promptText,
            inputPrompt,
            geometry.size.width,
            geometry.size.height,
            aspectRatio,
            resolution,
            Random.nextInt(0, 1000000),
            index,
            imagesToGenerate,
            session.providerSlots?.getOrNull(index),
            seedRef,
            maskRef,
            geometry.size,
            geometry.frame,
            1f,
            null,
            null,
            null,
            null,
            null,
            input.optionFlag,
            sourceId,
            sourceSqid,
            batchId,
            input.providerItemId
        )
    )
}
