/*
 * Serves preview and video fetches by running a FetchPreviewCoroutine or FetchVideoCoroutine
 * inside FlowObserver.d, passing the ids and options straight through.
 */
package unnamed

class ApiCallDataSource(
    val api: VideoApi,
) : ApiDataSource {
    override suspend fun fetchPreview(projectId: String, fileId: String) = FlowObserver.d {
        FetchPreviewCoroutine(
            owner = this,
            projectId = projectId,
            fileId = fileId,
        ).run()
    }

    override suspend fun fetchVideo(
        projectId: String,
        fileId: String,
        quality: Int,
        start: String?,
        layers: String,
        format: Int?,
        end: String?,
    ) = FlowObserver.d {
        // Parameters are renamed on the way: quality goes to formatNum, format to formatStr, start
        // to format and end to quality.
        FetchVideoCoroutine(
            layers = layers,
            formatStr = format,
            mediaApi = this,
            projectId = projectId,
            formatNum = quality,
            fileId = fileId,
            format = start,
            quality = end,
        ).run()
    }
}
