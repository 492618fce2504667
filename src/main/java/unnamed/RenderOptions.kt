/*
 * Holds rendering flags, a secure-flag policy, a label and a byte level, with value equality over
 * every field except label.
 */
package unnamed

import androidx.compose.ui.window.SecureFlagPolicy

class RenderOptions(
    val visible: Boolean = true,
    val enabled: Boolean = true,
    val mode: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val animated: Boolean = true,
    val clipped: Boolean = true,
    val label: String = "",
    val level: Byte = 2
) {
    // label takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderOptions) return false
        return visible == other.visible &&
            enabled == other.enabled &&
            mode == other.mode &&
            animated == other.animated &&
            clipped == other.clipped &&
            level == other.level
    }

    /**
     * Folds the same six fields that equals compares, so options that differ only in label still
     * share a hash code, as the equals and hashCode contract requires.
     */
    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + animated.hashCode()
        result = 31 * result + clipped.hashCode()
        // The Byte level widens to Int, so the default of 2 adds 2.
        result = 31 * result + level
        return result * 31
    }
}
