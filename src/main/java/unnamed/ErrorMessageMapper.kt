/*
 * Turns ApiError subtypes into localized user-facing text through ResourceProvider, using the
 * CreateLoraState quality where needed. Unmatched errors fall back to the server-overload message.
 */
package unnamed

import com.daltarel.freepik.R

class ErrorMessageMapper(
    composeUtils: ComposeUtils,
    useCase: GetImageGeneratorCharacterContentAccessUseCase,
    private val resources: ResourceProvider
) : BaseMapper(composeUtils, useCase) {

    fun getErrorMessage(error: ApiError, state: CreateLoraState?): String = when (error) {
        is ApiError.MinImagesError -> 
            resources.getString(R.string.error_min_images_for_character, if (state?.quality == QualityItem.QualityLevel.ULTRA) 12 else 8)
        is ApiError.NetworkError2 -> resources.resolveText(error.message)
        is ApiError.MessageError -> error.message.ifEmpty { resources.getString(R.string.error_server_overload) }
        is ApiError.RateLimitError -> resources.getString(R.string.error_rate_limit)
        is ApiError.NetworkError -> resources.getString(R.string.error_network_error)
        is ApiError.UnauthorizedError -> resources.getString(R.string.error_unauthorized)
        else -> resources.getString(R.string.error_server_overload)
    }
}
