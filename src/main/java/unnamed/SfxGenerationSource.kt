package unnamed

import com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model.SfxGenerateRequestScheme
import kotlinx.coroutines.CancellationException

/**
 * The sound-effects generator's store ([Transformer5]) over the edit-video service's generate route:
 * one creation per variation, in the request's folder.
 */
class SfxGenerationSource(private val api: EditVideoApi) : Transformer5 {

    override suspend fun generate(params: SfxGenerationParams): Result2<GenerationResult> =
        try {
            val response = api.generateSfx(
                SfxGenerateRequestScheme(params.prompt, params.duration, params.loop, params.promptInfluence, params.variations),
                params.folderReference.orEmpty(),
            )
            val ids = response.creations.orEmpty().mapNotNull { it.id }
            // A reply that is not a success, or that started no creation, fails with its message.
            if (response.success != true || ids.isEmpty()) {
                Result2.Failure(ApiError.ServerMessage(response.message.orEmpty()))
            } else {
                Result2.Success(GenerationResult(ids))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
}
