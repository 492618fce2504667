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

    suspend fun fetchPage(id: String, page: Int, options: UploadOptions): Any?

    suspend fun generateImage(
        value: String,
        image: String,
        aspectRatio: String,
        style: String,
        intensity: Int,
        extra: String,
        resources: List<*>,
    ): Any?

    suspend fun submitRequest(request: UploadRequest, prompt: String, flag: Boolean?): Any?

    suspend fun previewRequest(request: UploadRequest, prompt: String, flag: Boolean?): Any?

    suspend fun uploadFileAt(file: File, name: String, index: Int): Any?

    suspend fun uploadFile(file: File, name: String, flag: Boolean): Any?
}
