/*
 * Holds the data for a source video card; every field is optional.
 */
package unnamed

import android.net.Uri

data class SourceVideoCardView(
    val referenceId: String? = null,
    val previewUri: Uri? = null,
    val label: String? = null,
    val isUploading: Boolean = false
)
