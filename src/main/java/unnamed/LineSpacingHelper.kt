/*
 * Turns on fallback-font line spacing for a given StaticLayout builder.
 */
package unnamed

import android.text.StaticLayout

object LineSpacingHelper {

    @JvmStatic
    fun enableFallbackLineSpacing(builder: StaticLayout.Builder) {
        builder.setUseLineSpacingFromFallbacks(true)
    }
}
