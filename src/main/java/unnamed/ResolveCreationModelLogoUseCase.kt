package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme

/**
 * Finds the logo and display name of the model behind each creation; [resolveModelLogo] loads
 * both model lists.
 */
class ResolveCreationModelLogoUseCase(
    private val api: FreepikApi,
    val fileUploadApi: FileUploadApi,
) {
    /** The models offered by [tool] (e.g. "text-to-image"). */
    suspend fun toolModels(tool: String): Result2<List<AiFeatureScheme>> =
        try {
            Result2.Success(api.getAiModels(tool))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
}
