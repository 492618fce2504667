/*
 * Points to one source by URI, along with its width and height.
 */
package ly.img.engine

import android.net.Uri

import androidx.annotation.Keep

@Keep
data class Source(
    val uri: Uri,
    val width: Int,
    val height: Int,
)
