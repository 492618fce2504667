/*
 * Parcelable audio record with a name, URL and preview URL, an optional local URI, creation id and
 * duration, plus an uploading flag.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioReference(
    val name: String,
    val url: String = "",
    val localUri: String? = null,
    val uploading: Boolean = false,
    val previewUrl: String = "",
    val creationId: String? = null,
    val duration: Double? = null,
) : Parcelable
