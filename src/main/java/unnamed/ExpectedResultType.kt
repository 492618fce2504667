package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a frame picker hands back to its caller: still images or a video. */
@Parcelize
enum class ExpectedResultType : Parcelable {
    Image, Video
}
