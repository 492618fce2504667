/*
 * Wraps an Android Context supplied at construction as a read-only property.
 */
package unnamed

import android.content.Context

class AppContextHolder2(
    val context: Context
)
