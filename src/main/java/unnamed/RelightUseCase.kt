package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RelightMetadataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRelightRequestScheme
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Relight: one render/v4 relight request per image over the source creation. The lights (at most
 * three) go in the prompt as {"lights":[...]}; light transfer sends the transfer image instead.
 */
class RelightUseCase(
    private val api: FreepikApi,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun execute(input: RelightInput): Either<ErrorInfo, ImageResult> {
        val sourceRef = input.source.creationRef() ?: return Either.Left(ApiError.InvalidInput)
        val lights = input.lights.take(3)
        if (input.mode == RelightMode.SETTINGS && lights.isEmpty()) return Either.Left(ApiError.InvalidInput)
        val prompt = if (input.mode == RelightMode.LIGHT_TRANSFER) {
            RenderRelightRequestScheme.MODE_LIGHT_TRANSFER
        } else {
            lights.joinToString(",", "{\"lights\":[", "]}") {
                "{\"azimuth\":${it.azimuth},\"elevation\":${it.elevation},\"type\":\"${it.type.name.lowercase()}\"," +
                    "\"color\":\"${it.color}\",\"intensity\":${it.intensity}}"
            }
        }
        val lightsCount = if (input.mode == RelightMode.SETTINGS) lights.size else null
        val family = familyFor(input.reusedFamily)
        // Clamped to 1..2, as the relight tool allows.
        val count = input.numberOfImages.coerceIn(1, 2)
        return renderEach(count, family) { index, seed ->
            api.renderRelight(
                RenderRelightRequestScheme(
                    prompt = prompt,
                    family = family,
                    seed = seed,
                    forceCredits = input.forceCredits,
                    sourceRef = sourceRef,
                    resolution = input.resolution,
                    relightMode = input.mode.value(),
                    lightsCount = lightsCount,
                    lightTransferRef = input.transferImage,
                    metadata = RelightMetadataScheme(
                        seed = seed,
                        index = index,
                        prompt = prompt,
                        previous = input.source.creationId,
                        previousCreationSqid = input.source.creationSqid,
                        unlimited = input.forceCredits == false,
                        relightMode = input.mode.value(),
                        resolution = input.resolution,
                        workflowStep = RelightMetadataScheme.EXPERIMENT,
                        lightsCount = lightsCount,
                        lightTransferRef = input.transferImage,
                    ),
                ),
                input.folderReference.orEmpty(),
            )
        }
    }
}
