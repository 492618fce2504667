/*
 * Value holder for a scale, a packed transform origin and an animation spec, with equality,
 * hashing and text output defined over all three fields.
 */
package unnamed

internal class ScaleState(
    val scale: Float,
    val transformOrigin: Long,
    val animationSpec: MotionSpec<Float>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScaleState) {
            return false
        }
        // Scale is compared with compareTo rather than ==.
        if (scale.compareTo(other.scale) != 0) {
            return false
        }
        // The packed origin is compared through PackedOrigin.isSame rather than by raw Long
        // equality.
        if (!PackedOrigin.isSame(transformOrigin, other.transformOrigin)) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes the scale hash with the origin, then adds the spec hash.
        val result = HashMixer.mixLong(scale.hashCode() * 31, 31, transformOrigin)
        return animationSpec.hashCode() + result
    }

    override fun toString(): String {
        val origin = PackedOrigin.describe(transformOrigin)
        return "Scale(scale=$scale, transformOrigin=$origin, animationSpec=$animationSpec)"
    }
}
