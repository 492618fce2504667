package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Execute a change-camera edit.
 *
 * Every camera shot is submitted as a parallel conditional animation. The shots come from
 * the supplied angles or, when `angles` is absent, [ChangeCameraInput.angleCount] angles
 * are distributed around the base angles.
 */
suspend fun ChangeCameraUseCase.invokeChange(pk: ChangeCameraInput): Result2<EditImageResult> = rethrowing {
    // The camera shots to render. Explicit angles take precedence; otherwise distribute
    // angles around the base angles. Identity shots (no orbit or framing change) are dropped.
    val shots = pk.angles?.filterNot { it.isIdentity() }
        ?: ViewCompositionUtils.distributeOffsetsAroundCircle(pk.baseAngles, pk.angleCount)
    // An explicit angle list whose shots are all identity filters to empty rather than null, so it
    // fails here instead of falling back to distributed angles.
    if (shots.isEmpty()) fail(ApiError.MissingInput)

    // Normalize the source: reuse the existing creation, or upload image bytes first.
    // Both the id and the sqid are carried through.
    val sourceSqidIn = pk.sourceEntry.creationSqid
    // A non-positive creation id counts as absent, so the id is resolved from the sqid.
    val creationIdIn = pk.sourceEntry.creationId?.takeIf { it > 0 }
    val (sourceId, sourceSqid) = if (sourceSqidIn != null) {
        (creationIdIn ?: creationIdResolver.resolve(null, sourceSqidIn)) to sourceSqidIn
    } else {
        val imageUrl = pk.sourceEntry.imageUrl ?: fail(ApiError.MissingInput)
        val metadata = ChangeCameraUseCase.parseMetadata(imageUrl)
        val uploaded = unwrap(imageUploader(metadata))
        if (uploaded.base64.isBlank()) fail(ApiError.FileSpecsFailure)
        val queued = unwrap(creationUploader(uploaded.base64, projectObjectId = pk.projectObjectId))
        // A non-positive uploaded id becomes null, so each shot is later submitted by sqid
        // instead.
        queued.id.takeIf { it > 0 } to queued.sqid
    }
    val source = sourceSqid ?: fail(ApiError.MessageError("Source upload returned no identifier"))

    val sourceRef = "creation:$source"

    // Detect the mode and prompt for the source image. A caller-supplied detection is
    // reused; only a missing prompt is detected again.
    val known = pk.detection
    val detection = when {
        known == null -> cameraDetector.detect(source, pk.baseAngles)
        // The caller's mode is kept; only the prompt comes from a fresh detection.
        known.prompt == null -> known.withPrompt(cameraDetector.detect(source, pk.baseAngles).prompt)
        else -> known
    }

    val basePrompt = detection.prompt
    val (width, height) = resolveDimensions(pk.sourceEntry)
    val ratio = AspectRatioUtils.closestAspectRatio(width, height)

    // Prompt per shot. Every mode other than OBJECT reuses the base prompt for every shot.
    // In OBJECT mode the shot at the base rotation (same whole-degree rotation) reuses it
    // while all other shots are described in parallel.
    val baseRotation = pk.baseAngles.rotation % 360
    val prompts: List<String?> = if (detection.mode != DetectionMode.OBJECT) {
        shots.map { basePrompt }
    } else {
        coroutineScope {
            shots.map { shot ->
                async {
                    // Only the base rotation is reduced modulo 360, so a base of 370 matches a
                    // shot at 10, while a shot at 370 is described anew. A shot with no detected
                    // prompt falls back to the base prompt.
                    if (shot.rotation == baseRotation) basePrompt
                    else cameraDetector.detect(source, shot).prompt ?: basePrompt
                }
            }.awaitAll()
        }
    }

    // OBJECT mode references the source image.
    val references = if (detection.mode == DetectionMode.OBJECT) {
        listOf(
            EditImageRef(
                imageRef = sourceRef,
                tag = "img1",
            )
        )
    } else {
        emptyList()
    }

    // Open a chat batch to obtain the edit family; each shot dispatches its own animation.
    val batch = unwrap(
        dataSource.fetchBatch(
            EditCommand(
                toolSlug = "change-camera",
                prompt = basePrompt ?: " ",
                imagesCount = 1,
                imageRatio = ratio.ratio,
                references = references,
                messageId = pk.messageId,
                jwt = pk.jwt,
                projectObjectId = pk.projectObjectId,
            )
        )
    )
    // A caller-supplied message id takes precedence over the family returned by the batch.
    val family = pk.messageId ?: batch.family

    val creations = coroutineScope {
        // Prompts and shots share indexes, and position records each shot's place in the input
        // order.
        shots.mapIndexed { index, shot ->
            async {
                // Reuse the creation id when we have one; otherwise submit by the sqid.
                dataSource.handleResult(
                    ConditionalAnimationAction(
                        family = family,
                        prompt = prompts[index],
                        mode = detection.mode,
                        angles = shot,
                        sourceRef = sourceRef,
                        width = ratio.width,
                        height = ratio.height,
                        ratio = ratio.ratio,
                        seed = RandomHolder.implementation.nextIntRange(0, 1_111_111),
                        position = index,
                        jwt = pk.jwt,
                        creationId = sourceId,
                        entryId = sourceSqid.takeIf { sourceId == null },
                        projectObjectId = pk.projectObjectId,
                    )
                )
            }
        }.awaitAll()
    }

    // Partial failure: succeed with whatever rendered, but fail if nothing did.
    val results = creations.map { it.getOrNull() }
    // Results keep a null for each failed shot, so they stay aligned with the shots.
    val rendered = results.filterNotNull()
    if (rendered.isEmpty()) {
        // The first failure is reported, or a generic error if no failure is recorded.
        fail(creations.firstNotNullOfOrNull { it.failureOrNull() } ?: ApiError.MessageError())
    }
    success(EditImageResult(family, rendered, results))
}
