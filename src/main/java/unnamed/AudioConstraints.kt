package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Limits that an audio input has to meet.
 */
@Parcelize
data class AudioConstraints(
    val required: Boolean = false,
    val limit: Int? = null,
    val minAllowedSeconds: Int? = null,
    val maxRecommendedSeconds: Int? = null,
    val maxAllowedSeconds: Int? = null,
    val maxFileSize: Long? = null,
    val formats: List<String> = emptyList(),
    val requiresVisualReference: Boolean = false,
) : Parcelable {
    /** True when [durationSeconds] is null or lies within the positive min/max bounds that are set. */
    fun isWithinLimits(durationSeconds: Double?): Boolean {
        if (durationSeconds == null) return true
        val min = minAllowedSeconds
        // A null or non-positive bound is ignored, so 0 means no limit. Both checks are strict: a
        // min of 3 rejects 2.5 but accepts 3.0.
        if (min != null && min > 0 && durationSeconds < min) return false
        val max = maxAllowedSeconds
        if (max != null && max > 0 && durationSeconds > max) return false
        return true
    }
}
