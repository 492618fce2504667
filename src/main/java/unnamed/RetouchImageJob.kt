/*
 * Retouches an image inside a mask by first creating a creation record and uploading the source
 * and mask concurrently, then opening a generation session and generating images in parallel. The
 * creation's id and sqid link every generated image back to the source. Requests are built from
 * input aligned to multiples of 8, a model slug and prompt chosen by mode, and a count capped by
 * the session's free slots. Successful images are collected and failed ones dropped.
 */
package unnamed

import unnamed.Either
import arrow.core.raise.either
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class RetouchImageJob(

  private val input: RetouchImageInput,
  private val useCase: RetouchImageUseCase,
) {
  /**
   * Uploads the source and the mask, opens a generation session and generates the requested images in parallel.
   * Each image succeeds or fails on its own; the job fails only when none of them could be generated.
   */
  suspend fun run(): Either<ImageEditorError, GenerationResult> = either {
    // Blank references are rejected before any remote call is made.
    if (input.sourceImageRef.isBlank()) raise(ImageEditorError.MissingImage)
    if (input.maskImageRef.isBlank()) raise(ImageEditorError.MissingImage)
    // Only REPLACE validates the prompt; ERASE ignores prompt content.
    if (input.mode == RetouchMode.REPLACE) {
      val promptError = useCase.promptValidator.validate(input.prompt, AiFeature.IMAGE_EDITOR)
      if (promptError != null) raise(promptError)
    }

    val (creation, seedRef, maskRef) = coroutineScope {
      val creation = async {
        useCase.creationRepository.createCreation(input.sourceImageRef, null, null, input.workspaceId)
      }
      val seed = async { useCase.generationRepository.uploadImage(input.sourceImageRef) }
      val mask = async { useCase.generationRepository.uploadImage(input.maskImageRef) }
      // Results are bound in the order creation, seed, mask, so the first failure in that order is
      // the one raised.
      Triple(creation.await().bind(), seed.await().bind(), mask.await().bind())
    }

    val sourceId = creation.id
    val sourceSqid = creation.sqid
    // A non-positive id or blank sqid stops the job before a session is opened.
    if (sourceId <= 0L || sourceSqid == null || sourceSqid.isBlank()) {
      raise(ImageEditorError.GenerationFailed("Seed upload returned no usable creation identity"))
    }

    val mode = input.mode
    val width = input.width
    val height = input.height
    val prompt = input.prompt
    val modelSlug = when (mode) {
      // A blank override counts as absent; ERASE never uses the override.
      RetouchMode.REPLACE -> input.modelOverride?.takeIf { !it.isBlank() } ?: "retouch-auto"
      RetouchMode.ERASE -> "retouch-erase"
    }
    // The session always gets a non-empty prompt, a single space when there is none to send
    val promptText = when (mode) {
      RetouchMode.REPLACE -> if (!prompt.isBlank()) prompt else " "
      RetouchMode.ERASE -> " "
    }
    // Unlike promptText, this is null rather than a space when the prompt is blank.
    val inputPrompt = prompt.trim().toString().takeIf { !it.isBlank() }
    // Resolution is sent only for REPLACE and is null for ERASE.
    val resolution = input.resolution.takeIf { mode == RetouchMode.REPLACE }

    // Dimensions are rounded to a multiple of 8, at least 8
    val alignedWidth = max(8, (width / 8.0).roundToInt() * 8)
    val alignedHeight = max(8, (height / 8.0).roundToInt() * 8)
    val geometry = GenerationGeometry(Rect(0, 0, alignedWidth, alignedHeight), Size(alignedWidth, alignedHeight))
    // The label comes from the raw size, not the aligned one.
    val aspectRatio = aspectRatioLabel(width, height)
    val session = useCase.generationRepository.startSession(
      SessionRequest(
        modelSlug, promptText, input.imageCount, aspectRatio, null, input.family, input.isPrivate, input.workspaceId,
      ),
    ).bind()

    val family = input.family ?: session.family
    val requested = input.imageCount
    // With 4 requested and 2 free slots, 2 images are generated; when the session reports no slot
    // count, all 4 are.
    val imagesToGenerate = min(requested, session.availableSlots ?: requested)
    if (imagesToGenerate <= 0) raise(ImageEditorError.GenerationFailed("No slots available"))
    // Images generated together share a batch id
    val batchId = if (imagesToGenerate > 1) UUID.randomUUID().toString() else null

    val results = coroutineScope {
      (0 until imagesToGenerate).map { index ->
        async {
          // Each request gets its own random seed in 0 until 1000000, and its slot id is null when
          // the session lists fewer slots than the index.
          useCase.generationRepository.generate(
            GenerationRequest(
              modelSlug, mode, "retouch", family, promptText, inputPrompt,
              geometry.rect.width, geometry.rect.height, aspectRatio, resolution,
              Random.nextInt(0, 1000000), index, imagesToGenerate,
              session.slotIds?.getOrNull(index), seedRef, maskRef, geometry.rect, geometry.size, 1.0f,
              null, null, null, null, null, input.isPrivate, sourceId, sourceSqid, batchId, input.workspaceId,
            ),
          )
        }
      }.awaitAll()
    }

    // Failed images are dropped, so the result may hold fewer creations than requested.
    val creations = results.mapNotNull { it.getOrNull() }
    if (creations.isEmpty()) {
      // Report the first failure, if any
      val firstError = results.firstNotNullOfOrNull { result ->
        when (result) {
          is Either.Right -> null
          is Either.Left -> result.value
        }
      }
      raise(firstError ?: ImageEditorError.GenerationFailed())
    }
    GenerationResult(family, creations, null)
  }
}
