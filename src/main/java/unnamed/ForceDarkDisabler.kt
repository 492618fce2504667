package unnamed

import android.view.View

object ForceDarkDisabler {
    /**
     * Hint to the system to not run auto dark algorithn on the view
     */
    fun disableForceDark(view: View) {
        // Opts this view out of automatic force-dark. The property exists from API 29.
        view.isForceDarkAllowed = false
    }
}
