/*
 * Runs permission, name, product-type and image-count checks in order, stopping at the first
 * failure and returning it as a Failure. Only if all of them pass are the images validated and, on
 * success, submitted as a creation request. The image cache is cleared after image validation
 * whatever its outcome, but the early returns skip clearing it.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.coroutineScope

class ValidateAndCreateUseCase(
    context: Context,
    val remoteSource: PermissionChecker,
    val validator: InputValidator,
    val submitter: Brush,
    val analytics: CacheManager,
) {
    val context: Context = context
    suspend fun execute(state: CreateLoraState): ResultWrapper<*> {
        if (!remoteSource.hasPermission(state.mode, state.category)) {
            return ResultWrapper.Failure(ApiError.NotAllowed(null, null, 7))
        }
        val name = state.name
        val category = state.category
        var error: AppError? = null
        if (!name.isBlank()) {
            // Unicode letters, digits, whitespace, '-' and '_' pass; the first other character
            // gives a category-specific format error, so "Cat.2" fails on '.'.
            for (ch in name) {
                if (!ch.isLetterOrDigit() && !ch.isWhitespace() && ch != '-' && ch != '_') {
                    error = if (category == "product") {
                        ApiError.Validation("product_error_name_format")
                    } else {
                        ApiError.Validation("character_error_name_format")
                    }
                    break
                }
            }
        } else if (category == "product") {
            error = ApiError.Validation("product_error_name_empty")
        } else {
            error = ApiError.Validation("character_error_name_empty")
        }
        if (error == null) {
            // Only products require a type name.
            error = if (category == "product" && state.typeName.isBlank()) {
                ApiError.Validation("product_error_type_empty")
            } else {
                null
            }
            if (error == null) {
                val size = state.images.size
                val mode = state.mode
                val isProduct = category == "product"
                var secondModeMinimum = 12
                val firstModeMinimum = if (isProduct) 12 else 8
                if (isProduct) {
                    secondModeMinimum = 15
                }
                // Ordinal 0 needs 12 images for products and 8 otherwise, and ordinal 1 needs 15
                // and 12; other ordinals have no minimum. For example, a character with 10 images
                // passes ordinal 0 but fails ordinal 1.
                val ordinal = mode.ordinal
                error = if (ordinal != 0) {
                    if (ordinal == 1 && size < secondModeMinimum) ApiError.NotEnoughImages else null
                } else if (size < firstModeMinimum) {
                    ApiError.NotEnoughImages
                } else {
                    null
                }
            }
        }
        if (error != null) {
            return ResultWrapper.Failure(error)
        }
        var result: ResultWrapper<*> = coroutineScope {
            validator.validate(context, state.images)
        }
        when (result) {
            is ResultWrapper.Success -> {
                val images = result.value as List<*>
                val modeName = state.mode.name
                // Only the character category sends its style name; other categories send an empty
                // string.
                val styleName = if (state.category == "character") state.style.name else ""
                val request = LoraCreationRequest(state.name, state.category, state.typeName, styleName, images, modeName)
                // A validation Failure skips this step and is returned unchanged.
                result = submitter.createLora(request)
            }
            is ResultWrapper.Failure -> {}
        }
        (analytics.cache as ImageCache).clear()
        return result
    }
}
