package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Allowed/required/limit settings of one media input (sound effects, multishot). */
@Parcelize
data class RawMedia(
    val allowed: Boolean = false,
    val required: Boolean = false,
    val limit: Int = 0,
    val durationRange: RangeConstraint? = null,
    val startFrame: Boolean = false,
    val showShotModeSelector: Boolean = false,
) : Parcelable
