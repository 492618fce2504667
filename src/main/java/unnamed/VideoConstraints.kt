package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Limits a video input must meet; sizes are passed through unscaled. */
@Parcelize
data class VideoConstraints(
    val maxFileSize: Long?,
    val maxCount: Int?,
    val minDuration: Long?,
    val maxDuration: Long?,
    val maxDurationDelta: Long?,
    val minResolution: Int?,
    val maxResolution: Int?,
    val minWidth: Int?,
    val maxWidth: Int?,
    val minHeight: Int?,
    val maxHeight: Int?,
    val minFps: Int?,
    val maxFps: Int?,
    val totalPixels: RangeConstraint?,
    val aspectRatio: RangeConstraint?,
    val formats: List<String>,
) : Parcelable
