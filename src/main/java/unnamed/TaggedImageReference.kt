package unnamed

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A reference the prompt names by its label (e.g. "@Img1"): the uploaded [image] id or url, its
 * [preview], the [role] it plays ("audio", "startFrame", "endFrame") and its media [type].
 */
@Parcelize
data class TaggedImageReference(
    val image: String,
    val label: String,
    val preview: Uri?,
    val role: String? = null,
    val type: String = "image"
) : Parcelable
