/*
 * Three kinds of video input: a local Uri, a picked creation with its url and numeric id, or a
 * previous creation by string id.
 */
package unnamed

import android.net.Uri

public sealed interface VideoSource {
    public data class LocalVideo(
        val uri: Uri
    ): VideoSource

    public data class PickedCreation(
        val url: Uri,
        val creationId: Long
    ): VideoSource

    public data class PreviousCreation(
        val creationId: String
    ): VideoSource
}
