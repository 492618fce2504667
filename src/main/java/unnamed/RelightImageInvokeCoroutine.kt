/*
 * Checks a relight input, makes sure the source image exists as a stored creation, creates a
 * relight task, then renders the images concurrently and returns the family with the successful
 * creations. Inside funOrRaise, a failing step or a failed bind raises a GenerationError1 and
 * stops the work. The source id and sqid are kept in ObjectRef holders. RelightBatchCoroutine
 * passes these holders to every single request, so values set during upload reach those requests.
 * SETTINGS mode with at least one light is the only input that passes validation.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class RelightImageInvokeCoroutine(
    private val input: RelightInput,
    private val dependencies: EditChatDependencies,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result2<EditImageResult> =
        funOrRaise {
            // Only the first three lights are used, and each one is passed through
            // withClampedPage.
            val lights = input.lights.take(3)
                .map(dependencies::withClampedPage)
            val source = input.source
            val operation = input.mode
            val api = dependencies.api
            // LIGHT_TRANSFER always raises, so only SETTINGS with a non-empty light list gets past
            // this check.
            when (operation) {
                RelightMode.SETTINGS -> {
                    if (
                        lights.isEmpty()
                    ) {
                        raise(GenerationError1.InvalidInput)
                    }
                }

                // Light transfer is rejected as input here.
                RelightMode.LIGHT_TRANSFER -> raise(GenerationError1.InvalidInput)
            }
            val initialSqid = source.creationSqid

            // An id of 0 or below counts as missing, so it falls back to being resolved from the
            // sqid when a sqid exists.
            var initialId = source.creationId?.takeIf {
                    value -> value > 0L 
            }
            if (initialSqid != null && initialId == null) {
                initialId = dependencies.resolveIdUseCase(null, initialSqid)
            }
            // Shared with the per-image requests, which read them once the source is known.
            val sourceSqid = ObjectRef<String?>()
            sourceSqid.element = initialSqid
            val sourceId = ObjectRef<Long?>()
            sourceId.element = initialId

            // With no sqid, the local image is uploaded in two steps: its metadata first, then a
            // creation built from the returned base64 data.
            if (sourceSqid.element == null) {
                val localUrl = source.imageUrl
                    ?: raise(GenerationError1.InvalidInput)
                val uploaded = dependencies.metadataUploader(
                    metadata = EditChatDependencies.parseImageMetadata( localUrl ), 
                ).bind()
                // A blank base64 payload raises FileSpecsFailure before any creation upload is
                // tried.
                if (uploaded.base64.isBlank()) {
                    raise(GenerationError1.FileSpecsFailure)
                }

                val creation =
                    dependencies.creationUploader(
                        imageData = uploaded.base64,
                        folderReference = input.folderReference,
                    ).bind()
                sourceSqid.element = creation.sqid
                sourceId.element = creation.id.takeIf { value -> value > 0L }
            }

            // Raises Cancelled if the upload left no sqid. For example, sqid abc gives
            // creation:abc.
            val sourceReference = "creation:${sourceSqid.element ?: raise(GenerationError1.Cancelled(
                "Source upload returned no identifier"))}"
            val reference =
                if (input.mode == RelightMode.LIGHT_TRANSFER)
                    "light-transfer"
                else
                    lights.joinToString(",", "{\"lights\":[", "]}") { "\"${it.reference}\"" }
            // The value is limited to the range 1 to 2, so 0 becomes 1 and 5 becomes 2. It also
            // sets how many requests the batch runs.
            val numberOfImages = 
                input.numberOfImages
                    .coerceIn(
                        minimumValue = 1, 
                        maximumValue = 2,
                    )

            val task = api.createRelightTask(
                RelightRequest(
                    "relight",
                    reference,
                    numberOfImages,
                    "auto",
                    listOf(RelightImageReference(sourceReference, "img1")),
                    input.reusedFamily,
                    input.forceCredits,
                    input.folderReference,
                )
            ).bind()
            // A reused family takes precedence over the family returned by the new task.
            val family = input.reusedFamily ?: task.family
            // No transfer reference is sent for the accepted modes.
            val transferId: String? = null

            // coroutineScope returns only after every batch request has completed.
            val results = coroutineScope {
                RelightBatchCoroutine(
                    numberOfImages, dependencies, family, reference, input, sourceReference, lights, transferId,
                    sourceId, sourceSqid,
                ).invoke(this)
            }
            // values keeps one slot per request, with null for a failure, so each position matches
            // its request index.
            val values = results.map { result -> result.getOrNull() }
            val successes = values.filterNotNull()

            // When every request fails, the first failure's error is raised, or Cancelled if there
            // is none.
            if (successes.isEmpty()) {
                val error = results.firstNotNullOfOrNull { result ->
                    when (result) {
                        is Result2.Success -> null
                        is Result2.Failure -> result.error
                    }
                }
                raise(error ?: GenerationError1.Cancelled())
            }
            EditImageResult(family, successes, values)
        }
}
