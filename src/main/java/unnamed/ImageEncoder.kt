package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The text-to-image screen's image encoder (DescribeImageContinuation's imageEncoder): the picked
 * picture shrunk to at most [MAX_IMAGE_SIZE] px and stored as base64 on its metadata by
 * PreviewImageEncodeContinuation.
 */
class ImageEncoder(private val uploader: ImageMetadataUploader) {
    // The decoding and scaling run off the caller's (main) thread.
    suspend fun encode(imageMetadata: ImageMetadata): Result2<ImageMetadata> = withContext(Dispatchers.IO) {
        when (val encoded = PreviewImageEncodeContinuation(imageMetadata, uploader, MAX_IMAGE_SIZE, false, QUALITY).encode()) {
            is ResultWrapper.Success -> Result2.Success(encoded.value)
            is ResultWrapper.Failure -> Result2.Failure(encoded.error)
        }
    }

    private companion object {
        const val MAX_IMAGE_SIZE = 1024
        const val QUALITY = 90
    }
}
