/*
 * Runs one image-expand request from start to finish and returns its result as an Outcome instead
 * of throwing for expected errors. It checks the input images, derives the model, aspect ratio and
 * optional mask geometry, then uploads and resolves the images concurrently. It opens a batch
 * session, starts one generation per available slot in parallel, and gathers the ones that
 * succeed. Every early exit goes through a CoroutineJobHandle, and every path closes that handle
 * before returning or throwing.
 */
package unnamed

import arrow.core.raise.RaiseCancellationException
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Holds a single request and its collaborators, so each instance serves one invoke call.
 */
internal class ExpandImageInvokeCoroutine(
    private val input: ExpandImageInput,
    private val deps: ExpandImageUseCase,
) {
    /**
     * Errors raised through handle end up in the RaiseCancellationException catch below, where
     * they become Outcome.Failure; any other throwable is rethrown.
     */
    suspend fun invoke(): Outcome<EditImageResult> {
        val handle = CoroutineJobHandle()
        try {
            // A blank mask or raw image is rejected only when one is supplied; null means that
            // image is absent.
            if (input.sourceImage.isBlank()) handle.raise(ImageEditError.InvalidInput)

            input.maskImage?.let { if (it.isBlank()) handle.raise(ImageEditError.InvalidInput) }

            input.rawImage?.let { raw -> if (raw.isBlank()) handle.raise(ImageEditError.InvalidInput) }

            // A null or blank model falls back to "expand-auto".
            val modelSlug = input.model?.takeIf { it.isNotBlank() } ?: "expand-auto"
            // prompt is empty, so promptText becomes a single space and inputPrompt becomes null.
            val prompt = ""
            val promptText = prompt.ifBlank { " " }
            val inputPrompt = prompt.trim().takeIf { it.isNotBlank() }
            val aspectRatio = AspectRatios.closestRatio(input.width, input.height)
            // In mask mode both dimensions are snapped to multiples of 8, never below 8.
            val geometry = if (
                input.mode == ExpandMode.MASK
            ) {
                // Bounds and output size get the same values, so a 1003x3 request becomes 1000x8
                // in both.
                EditGeometry(
                    PatchBounds(
                        maxOf(
                            8,
                            MathUtils.roundToInt(input.width / 8.0) * 8,
                        ),
                        maxOf(
                            8,
                            MathUtils.roundToInt(input.height / 8.0) * 8,
                        ),
                    ),
                    PatchSize(
                        maxOf(
                            8,
                            MathUtils.roundToInt(input.width / 8.0) * 8,
                        ),
                        maxOf(
                            8,
                            MathUtils.roundToInt(input.height / 8.0) * 8,
                        ),
                    ),
                )
            } else {
                // Without mask mode the geometry is null, so the patch fields and editStrength
                // below are sent as null.
                null
            }
            // When a raw image is given it is stored in place of the source image.
            val persistedBase64 = input.rawImage ?: input.sourceImage

            // All four requests start before any is awaited, so they run in parallel. If one of
            // them binds to a failure, the raise leaves coroutineScope, which cancels the sibling
            // jobs that are still running.
            val (creation, seedRef, refs) = coroutineScope {
                val creationDeferred = async {
                    deps.creationUploader.uploadBase64(persistedBase64, personaId = input.personaId)
                }
                val seedDeferred = async { deps.first.fetchByKey(input.sourceImage) }
                val maskDeferred = input.maskImage?.let { m -> async { deps.first.fetchByKey(m) } }
                val rawDeferred = input.rawImage?.let { r -> async { deps.first.fetchByKey(r) } }
                val creation = handle.bind(creationDeferred.await())
                val seedRef = handle.bind(seedDeferred.await())
                // The mask and raw references stay null when their input was not supplied.
                val maskRef = maskDeferred?.await()?.let { handle.bind(it) }
                val rawRef = rawDeferred?.await()?.let { handle.bind(it) }
                Triple(
                    creation,
                    seedRef,
                    Pair(maskRef, rawRef),
                )
            }
            val maskRef = refs.first
            val rawRef = refs.second
            val sourceId = creation.id
            val sourceSqid = creation.identity
            // An upload only counts if it has a positive id and a non-blank identity, because both
            // are later sent as the parent of every generated image.
            if (sourceId <= 0 || sourceSqid.isNullOrBlank()) {
                handle.raise(
                    ImageEditError.MessageError("Seed upload returned no usable creation identity"),
                )
            }

            // Null when no raw image was given; otherwise a one-item list with the raw reference.
            val expandInputAssets = (rawRef?.let {
                listOf(
                    ExpandInputAsset(it),
                )
            })
            val session = handle.bind(
                deps.first
                    .fetchBatch(
                        command = EditCommand(
                            editHandleId = modelSlug,
                            prompt = promptText,
                            requestedGenerationCount = input.generationCount,
                            requestedAspectRatio = aspectRatio,
                            requestedReferenceAssets = null,
                            requestedFamily = input.family,
                            affordanceToken = input.affordanceToken,
                            personaId = input.personaId,
                        ),
                    ),
            )
            // A family set on the input wins over the one the session reports.
            val family = (input.family ?: session.family)

            val totalRequested = input.generationCount
            // For example, 4 requested with 2 available slots gives 2. With null slots it gives 4.
            // With 0 slots it gives 0, which is raised just below.
            val imagesToGenerate = minOf(totalRequested, (session.availableSlots ?: totalRequested))
            if (imagesToGenerate <= 0) {
                handle.raise(
                    ImageEditError.MessageError("No slots available"),
                )
            }

            // Only multi-image runs get a shared random batch id; a single image has none.
            var batchId = (if (imagesToGenerate > 1) {
                UUID.randomUUID().toString()
            } else {
                null
            })

            // Each slot gets its own request, with a random seed between 0 and one million and the
            // session token at its index. The token is null when the list is absent or too short.
            // queuePosition carries the total count, not the index.
            val results = coroutineScope {
                (0 until imagesToGenerate)
                    .map { index ->
                        async {
                            deps.first.emitUpdate(
                                request = ImageGenerationRequest(
                                    editHandleId = modelSlug,
                                    sessionGroupId = null,
                                    authorityKind = "expand",
                                    family = family,
                                    styleText = promptText,
                                    structureText = inputPrompt,
                                    width = input.width,
                                    height = input.height,
                                    aspectRatio = aspectRatio,
                                    onReadyCallback = input.onReadyCallback,
                                    seed = RandomHolder.implementation.nextIntRange(
                                        0,
                                        (1e6).toInt(),
                                    ),
                                    slotIndex = index,
                                    queuePosition = imagesToGenerate,
                                    requestToken = session.requestTokens?.getOrNull(
                                        index,
                                    ),
                                    seedImageData = seedRef,
                                    seedImageUpload = maskRef,
                                    patchGeomBBox = geometry?.bounds,
                                    patchGeomOutputSize = geometry?.outputSize,
                                    editStrength = geometry?.let { 1.0f },
                                    qualityTier = input.qualityTier,
                                    thinkMode = input.thinkMode,
                                    progressCallback = input.progressCallback,
                                    failureCallback = input.failureCallback,
                                    resolutionInputs = expandInputAssets,
                                    affordanceToken = input.affordanceToken,
                                    parentMediaId = sourceId,
                                    parentCreationIdentity = sourceSqid,
                                    batchId = batchId,
                                    personaId = input.personaId,
                                ),
                            )
                        }
                    }
                    .awaitAll()
            }

            // Each emitUpdate returns an Outcome, so a failed slot becomes a value rather than an
            // exception. One success is enough to return partial results.
            val successfulRecords = results.mapNotNull { outcome -> (outcome as? Outcome.Success)?.value }
            if (successfulRecords.isEmpty()) {
                // When every slot fails, the first failure's error is raised. If there is none, a
                // default MessageError is used.
                handle.raise(
                    results
                        .filterIsInstance<Outcome.Failure>()
                        .firstOrNull()
                        ?.error
                        ?: ImageEditError.MessageError(),
                )
            }
            val value = EditImageResult(
                gate = family,
                creations = successfulRecords,
                giftCode = null,
            )
            // The handle is closed on every path before returning or rethrowing.
            handle.close()
            return Outcome.Success(value)
        } catch (e: RaiseCancellationException) {
            handle.close()
            // recoverRaised turns the raised error back into the value for the Failure.
            return Outcome.Failure(e.recoverRaised(handle))
        } catch (e: Throwable) {
            handle.close()
            // Whether or not rethrowUnlessCancellation throws, the throwable still leaves this
            // method, because e is rethrown next.
            ComposeUtils.rethrowUnlessCancellation(e)
            throw e
        }
    }
}
