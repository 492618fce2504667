/*
 * Reads the layout mode from the context's current resource configuration.
 */
package unnamed

import android.content.Context

object DisplayConfigReader {

    fun getLayoutMode(context: Context): Int {
        return ConfigurationValues.readLayoutMode(context.getResources().getConfiguration())
    }
}
