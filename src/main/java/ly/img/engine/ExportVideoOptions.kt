/*
 * Immutable video export settings where every field has a default; the target dimensions stay null
 * unless given.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class ExportVideoOptions(
    val h264Profile: Int = 77,
    val h264Level: Int = 52,
    val videoBitrate: Int = 0,
    val audioBitrate: Int = 0,
    val frameRate: Float = 30f,
    val targetWidth: Float? = null,
    val targetHeight: Float? = null,
)
