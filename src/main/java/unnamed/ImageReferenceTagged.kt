/*
 * Parcelable image reference with a label and an optional preview Uri; type and category default
 * to fixed strings.
 */
package unnamed

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageReferenceTagged(
    val image: String?,
    val label: String,
    val preview: Uri?,
    val type: String = "reference",
    val category: String = "image"
) : Parcelable
