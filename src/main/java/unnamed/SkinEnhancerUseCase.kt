package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderSkinEnhancerRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.SkinEnhancerMetadataScheme
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Skin enhancer: one render/v4/skin-enhancer request over the source creation; sharpen, smart
 * grain, skin detail and the optimization go both at the top level and in the metadata. The
 * user id is read on every call.
 */
class SkinEnhancerUseCase(
    private val api: FreepikApi,
    private val userInfoRepository: UserInfoRepository,
    val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(input: SkinEnhancerImageInput): ApiResult<ImageResult> = withContext(dispatcher) {
        val sourceRef = input.source.creationRef() ?: return@withContext ApiResult.Failure(ApiError.InvalidInput)
        val version = input.version.name.lowercase(Locale.ROOT)
        val optimizedFor = input.optimization.name.lowercase(Locale.ROOT)
        val family = familyFor(input.reusedFamily)
        val result = safeApiCall {
            api.renderSkinEnhancer(
                RenderSkinEnhancerRequestScheme(
                    mode = version,
                    input_image = sourceRef,
                    sharpen = input.sharpen,
                    smartGrain = input.smartGrain,
                    skinDetail = input.skinDetail,
                    optimizedFor = optimizedFor,
                    family = family,
                    metadata = SkinEnhancerMetadataScheme(
                        sharpen = input.sharpen,
                        smartGrain = input.smartGrain,
                        version = version,
                        previous = input.source.creationId,
                        skinDetail = input.skinDetail,
                        optimizedFor = optimizedFor,
                    ),
                ),
                Locale.getDefault().language,
                userInfoRepository.loadUserInfo().id,
                input.folderReference.orEmpty(),
            )
        }
        when (result) {
            is Result2.Success -> ApiResult.LoadResultSuccess(ImageResult(family, listOf(result.value.creation.toDomain())))
            is Result2.Failure -> ApiResult.Failure(result.value)
        }
    }
}
