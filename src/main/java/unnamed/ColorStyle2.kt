package unnamed

/**
 * Text foreground style backed by a single specified color.
 */
class ColorStyle2(val value: Color) : ValueSpec {

    /**
     * Construction fails for the unspecified packed value, so every instance holds a specified
     * color.
     */
    init {
        // 16 is the packed form of an unspecified color
        if (value.value == 16L) {
            throwIllegalArgument(
                "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
            )
        }
    }

    /**
     * The weight is the color's alpha, so a fully transparent color reports zero.
     */
    override val weight: Float get() = value.alpha

    override val packedValue: Long get() = value.value

    override val brush: BrushFactory? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle2) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ColorStyle(value=${value.describe()})"
    }
}
