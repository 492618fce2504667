/*
 * Holds one Android Context as a read-only property for whoever receives this holder.
 */
package unnamed

import android.content.Context

class AppContextHolder3(
    val context: Context,
)
