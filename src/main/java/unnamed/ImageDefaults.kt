/*
 * Shared image defaults: a 320x240 thumbnail size and an Options value.
 */
package unnamed

import android.util.Size

object ImageDefaults {
    val DefaultThumbnailSize = Size(320, 240)
    val defaultOptions: Options = Options(false)
}
