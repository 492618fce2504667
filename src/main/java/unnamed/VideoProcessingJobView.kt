/*
 * Wraps a video generation job as a delegate adapter item. id() keys it by jobId, while content()
 * returns a Content snapshot whose value equality decides whether the item's shown data changed.
 * Content leaves out creationId, prompt and generationStartedAtMs, so differences only in those
 * fields don't count as content changes.
 */
package unnamed

import android.net.Uri

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VideoProcessingJobView(
    val jobId: String,
    val creationId: Long,
    val date: Long,
    val status: ModelFamily,
    val aspectRatio: AspectRatio? = null,
    val cameraMotion: CameraMotion? = null,
    val modelName: String,
    val videoGeneratedUrl: String?,
    val videoSeedUri: Uri?,
    val prompt: String,
    val estimatedQueueTimeMs: Long = 0L,
    val estimatedGenerationTimeMs: Long = 0L,
    val generationStartedAtMs: Long = 0L
) : DelegateAdapterItem {

    /**
     * Identity rests on jobId alone and ignores every other field.
     */
    override fun id(): Any = jobId

    /**
     * A new Content is built on each call, so comparing two results relies on Content's equals
     * rather than on reference identity.
     */
    override fun content(): Any {
        return Content(
            date = date,
            status = status,
            aspectRatio = aspectRatio,
            cameraMotion = cameraMotion,
            modelName = modelName,
            videoGeneratedUrl = videoGeneratedUrl,
            videoSeedUri = videoSeedUri,
            estimatedQueueTimeMs = estimatedQueueTimeMs,
            estimatedGenerationTimeMs = estimatedGenerationTimeMs
        )
    }

    /**
     * The label is built from the status name only, so jobs with the same status get the same
     * label.
     */
    override fun accessibilityLabel(): String {
        return "VideoJob: ${status.name}"
    }

    class Content(
        val date: Long,
        val status: ModelFamily,
        val aspectRatio: AspectRatio?,
        val cameraMotion: CameraMotion?,
        val modelName: String,
        val videoGeneratedUrl: String?,
        val videoSeedUri: Uri?,
        val estimatedQueueTimeMs: Long,
        val estimatedGenerationTimeMs: Long
    ) {
        /**
         * Compares the same nine fields that hashCode combines, and nullable fields match when
         * both are null.
         */
        override fun equals(other: Any?): Boolean {
            return other is Content &&
                videoSeedUri == other.videoSeedUri &&
                modelName == other.modelName &&
                cameraMotion == other.cameraMotion &&
                aspectRatio == other.aspectRatio &&
                status == other.status &&
                date == other.date &&
                videoGeneratedUrl == other.videoGeneratedUrl &&
                estimatedQueueTimeMs == other.estimatedQueueTimeMs &&
                estimatedGenerationTimeMs == other.estimatedGenerationTimeMs
        }

        // The seed URI is hashed before the generated URL.
        override fun hashCode(): Int {
            // Null optional fields contribute 0, and Int overflow wraps silently. For example, a
            // date hashing to 2 and a status hashing to 5 give 2*31+5=67 after the second step.
            var result = date.hashCode()
            result = result * 31 + status.hashCode()
            result = result * 31 + (aspectRatio?.hashCode() ?: 0)
            result = result * 31 + (cameraMotion?.hashCode() ?: 0)
            result = result * 31 + modelName.hashCode()
            result = result * 31 + (videoSeedUri?.hashCode() ?: 0)
            result = result * 31 + (videoGeneratedUrl?.hashCode() ?: 0)
            result = result * 31 + estimatedQueueTimeMs.hashCode()
            result = result * 31 + estimatedGenerationTimeMs.hashCode()
            return result
        }
    }
}
