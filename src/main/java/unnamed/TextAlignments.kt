package unnamed

import android.text.Layout

/**
 * Left and right text alignments, falling back to ALIGN_NORMAL when absent.
 */
object TextAlignments {
    /**
     * Looked up by name so a missing constant yields ALIGN_NORMAL instead of throwing.
     */
    val leftAlignment: Layout.Alignment = Layout.Alignment.values()
        .firstOrNull { it.name == "ALIGN_LEFT" }
        ?: Layout.Alignment.ALIGN_NORMAL

    val rightAlignment: Layout.Alignment = Layout.Alignment.values()
        .firstOrNull { it.name == "ALIGN_RIGHT" }
        ?: Layout.Alignment.ALIGN_NORMAL
}
