package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRelightRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.StartImageGeneratorRequestScheme
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Edit with a prompt: starts a session (start-tti-v2) with the source as the first reference
 * ("canvas-original") and the user's references as image1, image2...; the session's slots cap
 * the number of images; then one render/v4 request per image, with the session's request token.
 */
class EditImageUseCase(
    private val api: FreepikApi,
    val dispatcher: CoroutineDispatcher,
) {
    internal suspend fun execute(input: EditImageInput): Either<ErrorInfo, ImageResult> {
        val sourceRef = input.source.creationRef() ?: return Either.Left(ApiError.InvalidInput)
        val references = buildList {
            add(ImageReferenceTaggedScheme(sourceRef, "canvas-original", "image", "reference"))
            input.references.forEachIndexed { index, url -> add(ImageReferenceTaggedScheme(url, "image${index + 1}", "image", "reference")) }
        }
        val folder = input.folderReference.orEmpty()
        val session = when (val started = safeApiCall {
            api.startImageGeneration(
                StartImageGeneratorRequestScheme(
                    mode = input.model.slug,
                    prompt = input.prompt,
                    variations = false,
                    num_images = input.numberOfImages,
                    references = references,
                    force_credits = input.forceCredits,
                    family = input.reusedFamily,
                ),
                folder,
            )
        }) {
            is Result2.Success -> started.value
            is Result2.Failure -> return Either.Left(started.value)
        }
        if (session.sexual == true) return Either.Left(ApiError.SexualContent)
        if (session.minors == true) return Either.Left(ApiError.MinorsContent)
        // An input family takes precedence over the one the session returns.
        val family = input.reusedFamily ?: session.family ?: return Either.Left(ApiError.UnknownError)
        // Session slots cap the count; null slots means no cap.
        val count = minOf(input.numberOfImages, session.available_slots ?: input.numberOfImages)
        if (count <= 0) return Either.Left(ApiError.InvalidInput)
        val size = RenderRelightRequestScheme.NOMINAL_SIZE
        return renderEach(count, family) { index, seed ->
            api.renderImage(
                RenderImageRequestScheme(
                    mode = input.model.slug,
                    family = family,
                    prompt = input.prompt,
                    width = size,
                    height = size,
                    aspect_ratio = RenderRelightRequestScheme.ASPECT_RATIO_AUTO,
                    resolution = input.resolution,
                    seed = seed,
                    smart_prompt = false,
                    image_index = index,
                    num_images = count,
                    request_token = session.request_tokens?.getOrNull(index),
                    force_credits = input.forceCredits,
                    image_references = references,
                ),
                folder,
            )
        }
    }
}
