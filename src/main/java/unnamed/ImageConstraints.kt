/*
 * Parcelable limits for an image: file size, width, height and aspect-ratio bounds, each
 * defaulting to null, plus accepted formats.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageConstraints(
    val maxFileSize: Long? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val aspectRatio: RangeConstraint? = null,
    val formats: List<String> = emptyList()
) : Parcelable
