package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Display and status metadata of a video model (order, fps, badges, reference limits). */
@Parcelize
data class RawDimensions(
    val order: Int,
    val fps: Int,
    val beta: Boolean,
    val new: Boolean,
    val featured: Boolean,
    val obsolete: Boolean,
    val voiceRecommendation: VoiceRecommendation?,
    val maxCombinedVideoReferencesDuration: Int?,
    val maxCombinedAudioReferencesDuration: Int?,
    val hasPersonDetection: Boolean,
    val audioSettings: List<String>,
    val featuredBestFor: List<String>,
    val usePromptFlags: Boolean,
    val aspectRatioFromStartFrame: Boolean,
) : Parcelable

/** Another name the code uses for [RawDimensions]. */
typealias DisplayOrder = RawDimensions
