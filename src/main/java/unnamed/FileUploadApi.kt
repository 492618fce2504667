package unnamed

import java.io.File

/**
 * Every call returns an untyped Any?, so callers must cast the results themselves.
 */
interface FileUploadApi {
    /**
     * This is the only member that does not suspend.
     */
    fun clear()

    suspend fun processItems(items: List<*>): Any?

    suspend fun requestImage(value: String, imageId: String, token: String): Any?

    suspend fun fetchUploads(): Any?

    suspend fun fetchStatus(): Any?

    suspend fun uploadItems(items: List<*>, name: String, count: Int): Any?

    suspend fun fetchPage(id: String, page: Int, options: Map<String, @JvmSuppressWildcards Any?>): Any?

    suspend fun generateImage(
        value: String,
        image: String,
        aspectRatio: String,
        style: String,
        intensity: Int,
        extra: String,
        resources: List<*>,
    ): Any?

    suspend fun submitRequest(request: Map<String, @JvmSuppressWildcards Any?>, prompt: String, flag: Boolean?): Any?

    suspend fun previewRequest(request: Map<String, @JvmSuppressWildcards Any?>, prompt: String, flag: Boolean?): Any?

    suspend fun uploadFileAt(file: File, name: String, index: Int): Any?

    suspend fun uploadFile(file: File, name: String, flag: Boolean): Any?

    /** The video generator's modes with their models, as the service lists them. */
    suspend fun fetchVideoAiModels(): Result2<List<VideoGenMode>>

    /** The description of the projects named by [fileIds], in [language], for [userId]. */
    suspend fun fetchFilteredItems(fileIds: List<String>, language: String, userId: Int): Result2<String?>

    /** Uploads the video's start frame, end frame and reference image (base64, null when not sent) and returns where they were stored. */
    suspend fun fetchImageUri(start: String?, end: String?, reference: String?): Result2<ImageUriResponse>
}
