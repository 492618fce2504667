/*
 * Validates up to three optional image inputs before requesting an image URI. Blank inputs become
 * null, at least one must remain, and each remaining input needs non-blank content. Any failure
 * returns InvalidInput without calling the repository.
 */
package unnamed

class ReferenceChecker(
    val repository: FileUploadApi
) {

    suspend operator fun invoke(
        start: String?,
        end: String?,
        reference: String?
    ): Result2<ImageUriResponse> {
        var startKeyframe = start
        var endKeyframe = end
        var imageReference = reference
        if (startKeyframe.isNullOrBlank()) startKeyframe = null
        if (endKeyframe.isNullOrBlank()) endKeyframe = null
        if (imageReference.isNullOrBlank()) imageReference = null

        val allInputs = arrayOf<String?>(startKeyframe, endKeyframe, imageReference).filterNotNull()

        if (allInputs.isEmpty()) {
            return Result2.Failure(ApiError.InvalidInput)
        }
        // An input whose payload after "base64," is blank is rejected
        for (input in allInputs) {
            // Without a "base64," marker, substringAfter returns the whole input, so plain strings
            // are checked entire. "data:image/png;base64," leaves "" and is rejected.
            if (input.substringAfter("base64,", input).isBlank()) {
                return Result2.Failure(ApiError.InvalidInput)
            }
        }

        // The normalized values are passed on, so a blank argument reaches the repository as null.
        return repository.fetchImageUri(startKeyframe, endKeyframe, imageReference)
    }
}
