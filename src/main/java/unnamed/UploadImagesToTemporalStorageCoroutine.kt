/*
 * Uploads every image URI concurrently inside one coroutineScope and merges the results into a
 * single Result2: the file names, the first failure, or a MessageError made from a caught
 * exception.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Uploads every reference image to temporal storage in parallel and collects the
 * resulting file names, or the first error.
 */
internal class ValidateAndCreateUseCase(
    private val context: Context,
    private val validator: CreateLoraValidator,
)   {

    suspend fun uploadImagesToTemporalStorage(createLoraView: CreateLoraDataSourceImpl): Result2<List<String>> {
        return coroutineScope {
            try {
                val uploadResults = createLoraView.imagesReference.map { uri ->
                    async {
                        // When getStringFromUri returns null, an empty string is uploaded instead
                        // of skipping that image.
                        val imageFileInBase64 = getStringFromUri(context, uri, "data:image/jpeg;base64,") ?: ""
                        validator.upload(imageFileInBase64)
                    }
                }

                val results = uploadResults.awaitAll()

                // Only the first Failure in URI order is reported; all other results are
                // discarded.
                results.firstOrNull { it is Result2.Failure }?.let { failedResult ->
                    return@coroutineScope when (failedResult) {
                        is Result2.Success -> Result2.Success(emptyList())
                        is Result2.Failure -> Result2.Failure(failedResult.value)
                    }
                }


                // Reached only when nothing failed; names keep URI order, and no images gives an
                // empty list.
                val filenames =   results.mapNotNull {
                        when (it) {
                            is Result2.Success -> it.value.filename
                            else -> null
                        }
                    }

                Result2.Success(filenames)
            }
            catch (exception: Exception) {
                // A null message becomes the text "null" through toString.
                Result2.Failure(ApiError.MessageError(exception.message.toString()))
            }
        }
    }


}
