/*
 * Builds a retouch render request from an image generation command, sends it with the command id,
 * and maps the returned creation to the domain model.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.ExpandInputAssetScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PatchBoundsScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PatchOutputSizeScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderV4MetadataScheme

/**
 * with(command) makes every command field readable directly while building the request.
 */
internal suspend fun renderRetouchContinuation(
    repository: EditApiDataSource,
    command: ImageGenerationRequest
): CreationDto = with(command) {
    // The express pipeline and the metadata style flag are always false, and mask is always null.
    // The metadata label falls back to empty when null. isPublic is true only when isPrivate is
    // exactly false, so a null isPrivate gives false. patchBounds fills both patch and mask bounds
    // at the origin: a 512 by 768 size gives x 0, y 0, width 512, height 768 for each. patchOutput
    // comes from patchSize, not patchBounds. Each expand input becomes a raw_image entry with its
    // reference as url, and an empty result is sent as null.
    repository.remoteApi.renderImage(
        RenderImageRequestScheme(
            prompt = prompt,
            labelTag = labelTag,
            model = model,
            mode = mode,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            imageTag = imageTag,
            aspectRatio = aspectRatio,
            numberOfCreations = numberOfCreations,
            expressPipeline = false,
            steps = steps,
            creativity = creativity,
            stylePreset = stylePreset,
            isPrivate = isPrivate,
            metadata = RenderV4MetadataScheme(
                label = label.orEmpty(),
                iTag = imageTag,
                lTag = labelTag,
                isPublic = isPrivate == false,
                style = false,
                seed = seed,
                webhookUrl = webhookUrl,
                outputWidth = outputWidth,
                outputHeight = outputHeight,
                upscaleFactor = upscaleFactor,
                paddingColor = paddingColor,
            ),
            engine = engine?.apiValue(),
            imageUrl = imageUrl,
            maskUrl = maskUrl,
            mask = null,
            patchBounds = patchBounds?.let { size ->
                PatchBoundsScheme(
                    x = 0,
                    y = 0,
                    width = size.width,
                    height = size.height,
                )
            },
            maskBounds = patchBounds?.let { size ->
                PatchBoundsScheme(
                    x = 0,
                    y = 0,
                    width = size.width,
                    height = size.height,
                )
            },
            patchOutput = patchSize?.let { size ->
                PatchOutputSizeScheme(
                    width = size.width,
                    height = size.height,
                )
            },
            strengthValue = strength,
            width = outputWidth,
            height = outputHeight,
            upscaleFactor = upscaleFactor,
            paddingColor = paddingColor,
            expandInputs = expandInputs?.map { value ->
                ExpandInputAssetScheme(
                    type = "raw_image",
                    url = value.reference,
                )
            }?.takeIf { list -> list.isNotEmpty() },
        ),
        id,
    ).creation.toDomain()
}
