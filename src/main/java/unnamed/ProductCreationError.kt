package unnamed

/** Why CreateProductDependencies.validateAndCreate refused the create-product form. */
sealed class ProductCreationError {
    /** No training credits left for the chosen quality. */
    object LimitReached : ProductCreationError()

    object MinimumImages : ProductCreationError()

    object LoadingImages : ProductCreationError()

    data class UseCaseFailure(val error: ValidationError) : ProductCreationError()
}

/** A reference image the training cannot use. */
enum class ValidationError { InvalidExtension, InsufficientResolution }
