/*
 * Pairs a Context with a cached string whose writes other threads see at once.
 */
package unnamed

import android.content.Context

class ContextHolder3(
    val context: Context
) {
    @Volatile
    var cachedValue: String? = null
}
