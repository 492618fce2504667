/*
 * Turns a stock item into an uploaded creation. fetchAndUpload gets the item's signed download
 * URL, then uploadImage loads it as a bitmap on the IO dispatcher, compresses it to base64 JPEG
 * and sends it to createCreation. Each step returns early with a Result2.Failure, so Success is
 * returned only for a created creation and carries its id as a string.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetImageUploader(
    val assetRepository: FreepikApi,
    val aiRepository: BitmapRepository,
    val bitmapCompressor: BitmapCompressor,
    val uploadRepository: CreationUploader,
) {

    /**
     * A blank id fails with MissingId before any network call.
     */
    suspend fun fetchAndUpload(galleryItemId: String): Result2<String> {
        if (galleryItemId.isBlank()) {
            return Result2.Failure(ApiError.MissingId)
        }

        // The stock item's signed download URL; a response without one uploads nothing.
        return when (val fetchResult = tryPikasoCall { assetRepository.getStockDownload(galleryItemId) }) {
            is Result2.Success -> uploadImage(fetchResult.value.signedUrl().orEmpty())
            is Result2.Failure -> Result2.Failure(fetchResult.value)
        }
    }

    suspend fun uploadImage(imageUrl: String): Result2<String> {
        // A blank URL and a bitmap that fails to load both become ImageUnavailable(0).
        val cleanedUrl = imageUrl.takeIf { it.isNotBlank() }
            ?: return Result2.Failure(ApiError.ImageUnavailable(0))

        val bitmap = withContext(Dispatchers.IO) {
            aiRepository.loadBitmap(cleanedUrl)
        } ?: return Result2.Failure(ApiError.ImageUnavailable(0))

        // Compresses at JPEG quality 90; a compression failure is returned unchanged.
        val base64 = withContext(Dispatchers.IO) {
            bitmapCompressor.compressToBase64(90, Bitmap.CompressFormat.JPEG, bitmap)
        }.let { bytes ->
            when (bytes) {
                is Result2.Success -> bytes.value
                is Result2.Failure -> return Result2.Failure(bytes.value)
            }
        }

        // The base64 JPEG is sent as the creation's image; the answer is the new creation's id.
        return when (val created = uploadRepository.createCreation(base64)) {
            is ApiResult.Success -> Result2.Success(created.value.id.toString())
            is ApiResult.LoadResultSuccess -> Result2.Success(created.value.id.toString())
            is ApiResult.Failure -> Result2.Failure(created.value)
        }
    }
}
