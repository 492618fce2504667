package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.ExpandInputAssetScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Expand (resize beyond the photo): one render/v4 expand request per image with the prepared seed
 * image — a black seed with a mask (smart fill), a seed keyed in green or red, or the original
 * with the pads to add around it (zoom out); the unkeyed original goes along as a raw asset.
 */
class ExpandImageUseCase(
    private val api: FreepikApi,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun execute(input: ExpandImageInput): Either<ErrorInfo, ImageResult> {
        if (input.seedImageBase64.isBlank()) return Either.Left(ApiError.InvalidInput)
        val family = familyFor(input.reusedFamily)
        val count = input.numberOfImages.coerceAtLeast(1)
        val assets = listOfNotNull(input.rawImageBase64).map { ExpandInputAssetScheme(role = "raw_image", image = it) }
        return renderEach(count, family) { index, seed ->
            api.renderImage(
                RenderImageRequestScheme(
                    tool = "expand",
                    mode = input.modelSlug ?: "expand-auto",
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
                    seed_image = input.seedImageBase64,
                    control_mask = input.maskPngBase64,
                    reference_image = input.source.creationRef(),
                    pad_top = input.padTop,
                    pad_bottom = input.padBottom,
                    pad_left = input.padLeft,
                    pad_right = input.padRight,
                    expand_input_assets = assets.ifEmpty { null },
                ),
                input.folderReference.orEmpty(),
            )
        }
    }
}
