package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFramesRequestScheme
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * The video generator's FileUploadApi: its models, the description of its frames (video/describe-frames)
 * and the upload of its start/end/reference frames (video/generate/upload-frames) over the video API.
 * The untyped members belong to other screens' sources and are not served here.
 */
class VideoGeneratorUploadSource(
    private val dataSource: VideoGenerationApiDataSource,
    private val models: GetVideoAiModelsUseCase,
) : FileUploadApi {

    override suspend fun fetchVideoAiModels(): Result2<List<VideoGenMode>> = models.getVideoAiModels()

    override suspend fun fetchFilteredItems(fileIds: List<String>, language: String, userId: Int): Result2<String?> =
        call { dataSource.describeFrames(fileIds, language, userId).description }

    /** The frames sent are uploaded together; the service answers their URLs in the order sent. */
    override suspend fun fetchImageUri(start: String?, end: String?, reference: String?): Result2<ImageUriResponse> = call {
        val urls = dataSource.api.uploadFrames(UploadFramesRequestScheme(listOfNotNull(start, end, reference))).frameUrls.orEmpty().iterator()
        fun next(sent: String?) = if (sent != null && urls.hasNext()) urls.next() else null
        ImageUriResponse(next(start), next(end), next(reference))
    }

    private inline fun <T> call(block: () -> T): Result2<T> = try {
        Result2.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result2.Failure(ErrorMapper.mapThrowable(e))
    }

    private fun unserved(): Nothing = throw UnsupportedOperationException("not a call of the video generator's source")

    override fun clear() = Unit
    override suspend fun processItems(items: List<*>): Any? = unserved()
    override suspend fun requestImage(value: String, imageId: String, token: String): Any? = unserved()
    override suspend fun fetchUploads(): Any? = unserved()
    override suspend fun fetchStatus(): Any? = unserved()
    override suspend fun uploadItems(items: List<*>, name: String, count: Int): Any? = unserved()
    override suspend fun fetchPage(id: String, page: Int, options: Map<String, Any?>): Any? = unserved()
    override suspend fun generateImage(value: String, image: String, aspectRatio: String, style: String, intensity: Int, extra: String, resources: List<*>): Any? = unserved()
    override suspend fun submitRequest(request: Map<String, Any?>, prompt: String, flag: Boolean?): Any? = unserved()
    override suspend fun previewRequest(request: Map<String, Any?>, prompt: String, flag: Boolean?): Any? = unserved()
    override suspend fun uploadFileAt(file: File, name: String, index: Int): Any? = unserved()
    override suspend fun uploadFile(file: File, name: String, flag: Boolean): Any? = unserved()
}
