/*
 * Wraps an Android Context in a holder that exposes it as appContext.
 */
package unnamed

import android.content.Context

class ContextHolder5(val appContext: Context)
