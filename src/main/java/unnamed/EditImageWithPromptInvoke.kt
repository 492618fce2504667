/*
 * Runs one prompt-driven image edit inside an Arrow either block, where any failure raises an
 * AnalysisResult and success yields an ImageResult. It checks the source and prompt, works out the
 * source's identifier and dimensions, and uploads reference images. It then creates an editor
 * session and launches the allowed number of generations concurrently. Partial success is kept:
 * the call fails only when no generation returns an image.
 */
package unnamed

import android.net.Uri
import unnamed.Either
import arrow.core.raise.either
import arrow.core.raise.ensure
import arrow.core.raise.ensureNotNull
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private class EditImageWithPromptInvoke(
    private val input: EditImageInput,
    private val useCase: EditImageWithPromptUseCase
) {
    suspend operator fun invoke(): Either<AnalysisResult, ImageResult> = either {
        val sourceImageUrl = input.source.url
            ?: raise(AnalysisResult.MissingSource)

        // A non-null validator result is itself the error and is raised unchanged.
        useCase.promptValidator.validate(input.prompt, ImageSource.IMAGE_EDITOR)?.let { existing -> raise(existing) }

        val extracted = extractRequestData(input.images, input.model)
        val units = extracted
            .filterIsInstance<RequestDataItem.Unit>()
        val creations = extracted
            .filterIsInstance<RequestDataItem.Creation>()

        // Dimensions are only read directly when the source already has an identifier
        val imageSize = if (input.source.sqid != null) useCase.getImageSize(sourceImageUrl) else null

        val sourceSqid: String?
        val sourceId: Long?
        val width: Int
        val height: Int
        val knownSqid = input.source.sqid
        // Encoding is skipped only when both the identifier and the size are known. A known
        // identifier with no readable size still encodes, but only to get width and height.
        // Uploading happens only when there is no identifier.
        if (knownSqid != null && imageSize != null) {
            sourceSqid = knownSqid
            sourceId = useCase.sourceIdResolver.resolve(input.source.id, knownSqid)
            width = imageSize.first
            height = imageSize.second
        } else {
            val uri = Uri.parse(sourceImageUrl)
            val sourceMetadata = useCase.imageEncoder.encode(ImageMetadata(uri, uri)).bind()
            // A blank encoding stops the edit with EmptyImage before any upload is attempted.
            ensure(!sourceMetadata.base64.isBlank()) { AnalysisResult.EmptyImage }
            width = sourceMetadata.width
            height = sourceMetadata.height
            val existingSqid = input.source.sqid
            if (existingSqid != null) {
                sourceSqid = existingSqid
                sourceId = useCase.sourceIdResolver.resolve(input.source.id, existingSqid)
            } else {
                val uploaded = useCase.creationUploader
                    .uploadBase64(sourceMetadata.base64, imageIdentifier = input.imageIdentifier)
                    .bind()
                sourceSqid = uploaded.sqid
                // A non-numeric id yields a null sourceId rather than a failure.
                sourceId = uploaded.id.toLongOrNull()
            }
        }

        val sourceIdentifier = ensureNotNull(sourceSqid) {
            AnalysisResult.GroupCreationError(message = "Source upload returned no identifier")
        }

        val referenceList = buildList {
            // The source is always the first reference. Units are numbered from one, so the second
            // unit becomes image2. A failed upload raises immediately, and later units are not
            // uploaded.
            add(Reference("creation:$sourceIdentifier", "canvas-original"))
            units.forEachIndexed { index, item ->
                val url = useCase.uploadReference(item).bind()
                add(Reference(url, "image${index + 1}"))
            }
        }

        val modifiers = creations.map { item ->
            Modifier(
                item.label.removePrefix("@"),
                item.value,
                item.positions.takeIf { it.isNotEmpty() }
            )
        }

        val output = OutputSizes.resolve(width, height, input.model)
        val aspectRatio = output.aspectRatio
        // A requested resolution is dropped when the model does not support it.
        val resolution = input.resolution?.takeIf { input.model.supportsResolution() }

        val fullPrompt = buildPrompt(input.prompt, creations.map { it.label })
        // promptText is never empty, because a blank prompt becomes a single space. inputPrompt is
        // null when the prompt is only whitespace.
        val promptText = fullPrompt.ifBlank { " " }
        val inputPrompt = fullPrompt.trim().ifBlank { null }

        val session = useCase.editorRepository.createSession(
            SessionRequest(
                input.model.id,
                promptText,
                input.count,
                aspectRatio,
                referenceList,
                modifiers,
                input.family,
                input.isPrivate,
                input.imageIdentifier
            )
        ).bind()
        // A family given in the input overrides the one the session returns.
        val family = input.family ?: session.family
        val allowedSlots = session.slots ?: input.count
        // Slots from the session cap the count: a count of 4 with 2 slots gives 2. Null slots
        // leave the count unchanged, and 0 slots raises an error.
        val imagesToGenerate = minOf(input.count, allowedSlots)
        ensure(imagesToGenerate > 0) { 
            AnalysisResult.GroupCreationError(message = "No slots available") 
        }

        // A shared batch id is created only when more than one image is requested.
        val batchId = if (imagesToGenerate > 1) UUID.randomUUID().toString() else null

        val results = coroutineScope {
            (0 until imagesToGenerate).map { index ->
                async {
                    // Each request gets its own random seed in [0, 1000000), its index, and the
                    // session id at that index, or null when the list is shorter.
                    useCase.editorRepository.generate(
                        GenerationRequest(
                            input.model.id,
                            family,
                            promptText,
                            inputPrompt,
                            output.size.width,
                            output.size.height,
                            aspectRatio,
                            Random.nextInt(0, 1000000),
                            index,
                            imagesToGenerate,
                            session.sessionIds?.getOrNull(index),
                            referenceList,
                            modifiers,
                            resolution,
                            null,
                            input.isPrivate,
                            sourceId,
                            sourceIdentifier,
                            batchId,
                            input.imageIdentifier
                        )
                    )
                }
            }.awaitAll()
        }

        // Failed generations are dropped, so 3 successes out of 4 return 3 images.
        val savedImages = results.mapNotNull { it.getOrNull() }

        if (savedImages.isEmpty()) {
            // The first generation failure is reported, or a generic error if none carries one.
            raise(results.firstNotNullOfOrNull { it.leftOrNull() } ?: AnalysisResult.GroupCreationError())
        }

        ImageResult(family, savedImages)
    }
}
