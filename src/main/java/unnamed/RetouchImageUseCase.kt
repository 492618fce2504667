package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Retouch: one render/v4 retouch request per image over the (preview) bitmap sent as the seed
 * image with the selection's mask; REPLACE fills the area from the prompt, ERASE removes it.
 */
class RetouchImageUseCase(
    private val api: FreepikApi,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun execute(input: RetouchImageInput): Either<ErrorInfo, ImageResult> {
        if (input.seedImageBase64.isBlank() || input.maskPngBase64.isBlank()) return Either.Left(ApiError.InvalidInput)
        val family = familyFor(input.reusedFamily)
        val count = if (input.mode == RetouchMode.ERASE) 1 else input.numberOfImages.coerceAtLeast(1)
        return renderEach(count, family) { index, seed ->
            api.renderImage(
                RenderImageRequestScheme(
                    tool = "retouch",
                    mode = input.modelSlug ?: "retouch",
                    family = family,
                    prompt = input.prompt,
                    width = input.width,
                    height = input.height,
                    aspect_ratio = "${input.width}:${input.height}",
                    resolution = input.resolution,
                    seed = seed,
                    smart_prompt = false,
                    image_index = index,
                    num_images = count,
                    force_credits = input.forceCredits,
                    retouch_mode = input.mode.name.lowercase(),
                    seed_image = input.seedImageBase64,
                    control_mask = input.maskPngBase64,
                    reference_image = input.source.creationRef(),
                ),
                input.folderReference.orEmpty(),
            )
        }
    }
}
