package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Default selections a video model starts with. */
@Parcelize
data class VideoDefaults(
    val resolution: String?,
    val aspectRatio: String?,
    val duration: Int?,
    val soundEffects: Boolean?,
) : Parcelable
