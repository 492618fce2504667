/*
 * Resolves the background for an edit-chat background replacement. An existing background id is
 * used directly; otherwise a URL is parsed, prepared as image metadata, uploaded as a creation,
 * and reduced to its identifier. Errors raised through the RaiseScope become a Failure result,
 * while other throwables go through nonFatalOrThrow and are rethrown. The class also validates
 * remote image dimensions and builds the edit prompt for each render mode.
 */
package unnamed

import android.net.Uri

import arrow.core.raise.RaiseCancellationException

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class EditChatImageProcessor(
    private val editRepository: ProcessingDataSource,
    private val uploadRepository: ImageMetadataUploader,
    private val creationUploader: CreationUploader,
    private val bitmapLoader: BitmapLoader,
    private val resolveIdUseCase: ResolveIdUseCase,

    private val dispatcher: CoroutineDispatcherBase,
) {
    suspend fun fetchImageDimensions(imageSqid: String): Pair<Int, Int>? {
        val dimensions = bitmapLoader.getRemoteImageBitmap(
            source = imageSqid,
        )

        // A zero or negative side counts as unknown, so (0, 512) gives null.
        return dimensions?.takeIf { it.first > 0 && it.second > 0 }
    }

    suspend fun processEditRequest(data: BackgroundReplaceInput): ResultWrapper<String> {
        val raise = RaiseScope()
        try {
            // The upload path runs only when backgroundId is null.
            val background = data.backgroundId ?: run {
                // With neither an id nor a URL, the scope raises MissingInput, which ends in a
                // Failure.
                val url = data.backgroundUrl ?: raise.raise(ApiError.MissingInput)
                val uri = Uri.parse(url)
                ImageMetadata(
                    baseUri = uri,
                    displayableUri = uri,
                ).let { baseMd -> raise.bind(uploadRepository.prepareImage(baseMd)) as ImageMetadata }
                    .let { uploadedMd -> raise.bind(creationUploader.createCreation(prompt = uploadedMd.base64, folderReference = data.folderReference)) as CreationDto }
                    .identifier ?: raise.raise(ApiError.MessageError("Background upload returned no identifier"))
            }
            // complete() is called on every exit path, success or failure, before returning or
            // rethrowing.
            raise.complete()
            return ResultWrapper.Success(background)
        } catch (e: RaiseCancellationException) {
            raise.complete()
            return ResultWrapper.Failure(raisedOrRethrow(e, raise))
        } catch (e: Throwable) {
            raise.complete()
            nonFatalOrThrow(e)
            throw e
        }
    }

    companion object {
        fun buildPrompt(
            type: RenderMode,
            prompt: String,
        ): String = when (type) {
            // Reference mode ignores the user prompt and always returns this fixed text.
            RenderMode.Reference -> "Using @img1 as the desired background reference and @img2 as the subject image, add shadow to the subject and update the lighting and shadows to match the background while preserving the subject."
            RenderMode.Manual -> {
                val trimmed = prompt.trim()
                // The prompt is trimmed, so "  beach " becomes "beach"; a blank or whitespace-only
                // prompt falls back to "a clean background".
                val background = trimmed.takeUnless { it.isBlank() }
                    ?: "a clean background"

                "without changing the main subject, change the background to $background and update the main subject lighting / shadows"
            }
        }
    }
}
