/*
 * Groups an optional Android Context with the video save configuration.
 */
package unnamed

import android.content.Context

class SaveVideoContext(
    val context: Context?,
    val config: SaveVideoConfig,
)
