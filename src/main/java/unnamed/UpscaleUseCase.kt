package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Upscale: starts render/v4/upscale for the source creation with the selected mode and its form
 * values (scale, prompt and the mode's other inputs; empty values are left out); the answer is
 * the started creation, to be followed until it is done. The user id is read on every call.
 */
class UpscaleUseCase(
    private val api: EditVideoApi,
    private val userInfoRepository: UserInfoRepository,
    val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(input: UpscaleImageInput): ApiResult<UpscaleGeneration> = withContext(dispatcher) {
        val source = input.source.creationRef() ?: return@withContext ApiResult.Failure(ApiError.InvalidInput)
        val body = LinkedHashMap<String, Any>()
        body["input_image"] = source
        body["mode"] = input.modeSlug
        for ((key, value) in input.formValues) {
            if (value != null && value.toString().isNotBlank()) body[key] = value
        }
        input.forceCredits?.let { body["force_credits"] = it }
        val result = safeApiCall {
            api.renderUpscale(body, input.folderReference.orEmpty(), Locale.getDefault().language, userInfoRepository.loadUserInfo().id)
        }
        when (result) {
            is Result2.Success -> {
                val creation = result.value.creation
                if (creation == null) {
                    ApiResult.Failure(ApiError.GenerateFailed)
                } else {
                    // Missing fields fall back to 60, 0L and empty strings, as the upscaler screen reads them.
                    ApiResult.LoadResultSuccess(
                        UpscaleGeneration(
                            id = creation.id ?: 0L,
                            identifier = creation.identifier.orEmpty(),
                            status = creation.status.orEmpty(),
                            url = creation.url,
                            largePreview = creation.largePreview,
                            expectTime = creation.metadata?.expectTime ?: 60,
                        )
                    )
                }
            }
            is Result2.Failure -> ApiResult.Failure(result.value)
        }
    }
}
