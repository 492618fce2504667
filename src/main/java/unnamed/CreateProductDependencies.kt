package unnamed

import android.content.ContentResolver
import android.graphics.BitmapFactory

/**
 * Checks the create-product form before its training draft is cached (CreateProductViewModel,
 * OnCreateClicked): enough images, each an image that can be read, and training credits left for
 * the chosen quality (the training-object keys of the tool limits).
 */
class CreateProductDependencies(
    private val contentResolver: ContentResolver,
    private val trainingRepository: TrainingRepository,
) {
    suspend fun validateAndCreate(draft: CreateElementView): Either<ProductCreationError, CreateElementView> {
        if (draft.imagesReference.size < MIN_IMAGES) return Either.Left(ProductCreationError.MinimumImages)
        for (uri in draft.imagesReference) {
            if (contentResolver.getType(uri)?.startsWith("image/") != true) {
                return Either.Left(ProductCreationError.UseCaseFailure(ValidationError.InvalidExtension))
            }
            // Only the size is decoded: an image that cannot be opened or read fails the form.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            val read = runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
            if (read.isFailure || bounds.outWidth <= 0) return Either.Left(ProductCreationError.LoadingImages)
        }
        val key = if (draft.quality == QualityItem.QualityLevel.ULTRA) "training-object-ultra" else "training-object-high"
        val limits = trainingRepository.fetchToolLimits(listOf(key))
        // A failed lookup does not block the form.
        if (limits is Result2.Success && (limits.value[key]?.remaining ?: 0) <= 0) {
            return Either.Left(ProductCreationError.LimitReached)
        }
        return Either.Right(draft)
    }

    private companion object {
        // The form needs at least one reference image.
        const val MIN_IMAGES = 1
    }
}

/** The form as the draft that is validated and cached for training. */
fun CreateElementView.toDomain(): CreateElementView = copy(imagesReference = imagesReference.toList())
