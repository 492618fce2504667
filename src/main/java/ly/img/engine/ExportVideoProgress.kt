/*
 * Immutable snapshot of video export progress as rendered, encoded and total frame counts.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class ExportVideoProgress(
    val renderedFrames: Int,
    val encodedFrames: Int,
    val totalFrames: Int,
)
