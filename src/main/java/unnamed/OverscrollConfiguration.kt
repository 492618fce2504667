/*
 * Immutable pair of a glow color and a draw padding, both fixed in init. Equality compares colors
 * through UnsignedLong.areEqual and paddings through equals.
 */
package unnamed

@StableType
class OverscrollConfiguration {
    @JvmField
    val glowColor: Long
    @JvmField
    val drawPadding: EdgeInsets

    init {
        val color = CommonUtils.color(4284900966L)
        val padding = FileStorageKt.createPadding(0.0f, 0.0f, 3)
        glowColor = color
        drawPadding = padding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OverscrollConfiguration) {
            return false
        }
        if (UnsignedLong.areEqual(this.glowColor, other.glowColor) && this.drawPadding.equals(other.drawPadding)) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Color hash times 31 plus padding hash, so equal instances hash alike.
        val i = this.glowColor.hashCode() * 31
        return this.drawPadding.hashCode() + i
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=" + ColorValue.describe(this.glowColor) + ", drawPadding=" + this.drawPadding + ")"
    }
}
