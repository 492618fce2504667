package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One camera motion a video model offers; id is its 1-based position in the raw list. */
@Parcelize
data class CameraMotion2(
    val id: Int,
    val key: String,
    val name: String,
    val preview: String,
    val video: String,
) : Parcelable
