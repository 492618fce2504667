/*
 * Holds an Android Context given at construction, exposed as read-only.
 */
package unnamed

import android.content.Context

class AppContextHolder(val context: Context)
