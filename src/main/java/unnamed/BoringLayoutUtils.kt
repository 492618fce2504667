package unnamed

import android.text.BoringLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint

/**
 * Helpers around [BoringLayout].
 */
object BoringLayoutUtils {

    /**
     * Wraps [BoringLayout.isBoring] with fallback line spacing enabled. Returns the
     * [BoringLayout.Metrics] when [text] is boring; null otherwise.
     */
    @Suppress("DEPRECATION")
    fun measureBoring(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic,
    ): BoringLayout.Metrics? = BoringLayout.isBoring(text, paint, textDir, true, null)

    /**
     * Returns [BoringLayout.isFallbackLineSpacingEnabled].
     */
    @Suppress("DEPRECATION")
    fun isFallbackSpacingEnabled(layout: BoringLayout): Boolean =
        layout.isFallbackLineSpacingEnabled
}
