/*
 * Value type for one element: name, type, quality and image URIs.
 */
package unnamed

import android.net.Uri

data class CreateElementView(
    val name: String,
    val type: String,
    val quality: QualityItem.QualityLevel,
    val imagesReference: List<Uri>
)
