/*
 * Holds a mode plus clipped and visible flags with value equality; the constructor sets both flags
 * to true and mode is always Inherit.
 */
package unnamed

internal class ModifierSettings {
    val mode: ModifierMode = ModifierMode.Inherit
    val clipped: Boolean
    val visible: Boolean

    constructor(flags: Int) {
        this.clipped = true
        this.visible = true
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        if (other !is ModifierSettings) return false

        return mode == other.mode && this.visible == other.visible && this.clipped == other.clipped
    }

    /**
     * Built from the same three fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        val hash = HashCodes.accumulate(mode.hashCode() * 31, 29791, clipped)
        return visible.hashCode() + hash
    }
}
