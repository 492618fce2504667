/*
 * Returns a suspend block that reads the image at uri as a base64 data string with a JPEG prefix.
 * It fails early when nothing readable comes back; otherwise it uploads the string and turns
 * success into the returned URL.
 */
package unnamed

import android.net.Uri

fun UploadMusicReferenceImageContinuation(
    useCase: UploadMusicReferenceImageUseCase,
    uri: Uri
): suspend pk2.() -> ApiResult<String> = upload@{
    val contentModifier: String = ContextUtils.readImageAsBase64(
        useCase.context,
        uri,
        "data:image/jpeg;base64,"
    ).orEmpty()

    // A null read becomes an empty string through orEmpty, so null and blank results both fail
    // here without reaching the repository.
    if (contentModifier.isBlank()) {
        return@upload ApiResult.Failure(ApiError.MessageError("Could not read image"))
    }

    // A failure from the repository is returned unchanged.
    when (val result = useCase.repository.uploadImage(contentModifier)) {
        is ApiResult.Success -> ApiResult.Success(result.value.url)
        is ApiResult.Failure -> result
    }
}
