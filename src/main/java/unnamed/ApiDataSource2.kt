package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import java.io.File

/** Remote source of the video generator: generate, upload references, poll clips. Built as VideoGeneratorRepository. */
interface ApiDataSource2 {
    suspend fun generateVideo(generateData: VideoGenerated, fingerprint: String, preventCreation: Boolean?): ResultWrapper<VideoGenerated>
    suspend fun fetchGenerations(): ResultWrapper<List<Creation>>
    fun clearCache()
    suspend fun createClip(
        modelId: String,
        modelType: String,
        resolution: String,
        mode: String,
        duration: Int,
        aspectRatio: String?,
        qualityTerms: List<String>,
    ): ResultWrapper<String>
    suspend fun generateVideoDirect(videoCreationRequest: VideoGenerated, requestId: String, unlimitedGenerations: Boolean?): ResultWrapper<VideoGenerated>
    suspend fun uploadVideo(video: File, id: String?, status: Boolean): ResultWrapper<UploadVideoReferenceResponse>
    suspend fun uploadAudio(audio: File, id: String, status: Int): ResultWrapper<String>
    suspend fun fetchQueue(): ResultWrapper<List<AiFeatureScheme>>
    suspend fun fetchCreations(callForFetch: List<ClipData>): ResultWrapper<List<ClipData>>
    suspend fun fetchCreationsByFamily(modelId: String, modelType: String, type: String): ResultWrapper<List<ClipData>>
    suspend fun fetchClipStatus(creationId: String, maxLoadingTime: Int, originalValue: ModeAutoConfig): ResultWrapper<ClipData>
    suspend fun fetchClipsByStatus(family: List<String>, id: String, maxClips: Int): ResultWrapper<List<ClipData>>
}
