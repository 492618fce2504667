package unnamed

class AdjustEdit(
    /** Values keyed by [AdjustmentType]. Missing keys default to the type's defaultValue. */
    val values: Map<AdjustmentType, Float> = emptyMap(),
    /** Tint color, or null for no tint. */
    val tintColor: Int? = null,
    val blendMode: ColorRole = ColorRole.DEFAULT,
    /** Horizontal mirror flip. */
    val flipX: Boolean = false,
    /** Vertical mirror flip. */
    val flipY: Boolean = false
) {

    /** Returns the slider value for [type], falling back to [AdjustmentType.defaultValue]. */
    fun getValue(type: AdjustmentType): Float {
        // An explicit entry equal to the default reads the same here. It still makes equals differ
        // from a map without that key.
        return values[type] ?: type.defaultValue
    }

    /** Returns true when a tint, grain or any non-rotation adjustment other than LUT intensity is set. */
    fun hasChanges(): Boolean {
        if (tintColor != null) return true
        // Grain is compared against 0, not its defaultValue, so any non-zero grain counts as a
        // change.
        if (getValue(AdjustmentType.GRAIN_AMOUNT) != 0f) return true
        // Rotate-type entries, LUT intensity, blendMode and the flips never make this true.
        return AdjustmentType.entries.any { it.type != ParamType.ROTATE && it != AdjustmentType.LUT_INTENSITY && getValue(it) != it.defaultValue }
    }

    fun copy(
        values: Map<AdjustmentType, Float> = this.values,
        tintColor: Int? = this.tintColor,
        blendMode: ColorRole = this.blendMode,
        flipX: Boolean = this.flipX,
        flipY: Boolean = this.flipY
    ): AdjustEdit {
        return AdjustEdit(values, tintColor, blendMode, flipX, flipY)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AdjustEdit) {
            return false
        }
        val other = obj
        return values == other.values && tintColor == other.tintColor && blendMode == other.blendMode && flipX == other.flipX && flipY == other.flipY
    }

    override fun hashCode(): Int {
        var result = values.hashCode() * 31 + (tintColor?.hashCode() ?: 0)
        result = result * 31 + blendMode.hashCode()
        result = result * 31 + flipX.hashCode()
        return result * 31 + flipY.hashCode()
    }

    override fun toString(): String {
        return "AdjustEdit(values=$values, tintColor=$tintColor, blendMode=$blendMode, flipX=$flipX, flipY=$flipY)"
    }

    companion object {
        /**
         * This has an empty values map, so every getValue returns the type's default.
         */
        val DEFAULT: AdjustEdit = AdjustEdit()
    }
}
