/*
 * Spring animation spec holding a damping ratio, a stiffness and an optional target value.
 * vectorize passes all three to HeaderBinding, with the value first converted through the given
 * converter.
 */
package unnamed

import androidx.compose.animation.core.TwoWayConverter

internal class SpringSpec2<T>(
    val dampingRatio: Float = 1f,
    val stiffness: Float = 1500f,
    val value: T? = null
) : TypedMarker3<T> {

    @Suppress("UNCHECKED_CAST")
    override fun <V : VectorValue> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedSpec {
        return HeaderBinding(
            dampingRatio,
            stiffness,
            value?.let { converter.convertToVector(value) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpringSpec2<*>) return false
        return other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                other.value == value
    }

    override fun hashCode(): Int {
        // A null value hashes to 0 and still combines with the two floats, which keeps the hash
        // consistent with equals.
        var result = value.hashCode()
        result = 31 * result + dampingRatio.hashCode()
        result = 31 * result + stiffness.hashCode()
        return result
    }
}
