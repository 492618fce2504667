/*
 * Returns a float scale factor that may depend on the given Context.
 */
package unnamed

import android.content.Context

interface ScaleProvider {
    fun getScaleFactor(context: Context): Float
}
