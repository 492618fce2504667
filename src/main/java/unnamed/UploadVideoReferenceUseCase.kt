package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import com.daltarel.freepik.R

/**
 * Checks a picked video and uploads it ([VideoReferenceValidationTask]): the upload goes through the
 * video service ([ApiDataSource2.uploadVideo]). Each validate function names the unmet requirement
 * of the model's [VideoReferenceConstraints], or gives null.
 */
class UploadVideoReferenceUseCase(
    val context: Context,
    val stringProvider: ResourceProvider,
    val fileUploadApi: ApiDataSource2,
) {
    fun validateDuration(retriever: MediaMetadataRetriever, constraints: VideoReferenceConstraints): String? =
        outOfRange(R.string.filter_section_title_duration, constraints.duration,
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull()?.div(1000))

    fun validateDimensions(retriever: MediaMetadataRetriever, constraints: VideoReferenceConstraints): String? =
        outOfRange(R.string.title_resolution, constraints.width,
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toDoubleOrNull())
            ?: outOfRange(R.string.title_resolution, constraints.height,
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toDoubleOrNull())

    fun validateFrameRate(retriever: MediaMetadataRetriever, constraints: VideoReferenceConstraints): String? =
        outOfRange(R.string.title_fps, constraints.fps,
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toDoubleOrNull()
                ?: frameRateFromCount(retriever))

    private fun frameRateFromCount(retriever: MediaMetadataRetriever): Double? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        val frames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toDoubleOrNull() ?: return null
        val seconds = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull()?.div(1000) ?: return null
        return if (seconds > 0) frames / seconds else null
    }

    /** "Label: min–max" when [value] is known and outside [range]. */
    private fun outOfRange(label: Int, range: RangeConstraint?, value: Double?): String? {
        if (range == null || value == null) return null
        val outside = (range.min != null && value < range.min) || (range.max != null && value > range.max)
        return if (outside) "${stringProvider.getString(label)}: ${range.min ?: ""}–${range.max ?: ""}" else null
    }

    companion object {
        /** The upload sends these as video/mp4 or video/quicktime (VideoGeneratorRepository.uploadVideo). */
        val allowedExtensions = setOf("mp4", "mov")
    }
}
