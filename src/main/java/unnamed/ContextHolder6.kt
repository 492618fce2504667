/*
 * Wraps an Android Context in an internal class that exposes it read-only.
 */
package unnamed

import android.content.Context

internal class ContextHolder6(val context: Context)
