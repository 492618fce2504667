/*
 * Wraps a finite serializer together with a duration. The transform method converts the wrapped
 * serializer and passes the result, with durationMillis, to DelayedVectorizedSerializer. Equality
 * and hash use both values, so two wrappers match only when their source and duration match.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

class ScopedSource<T>(source: FiniteSerializer<T>, @JvmField val durationMillis: Long) : Serializer<T> {

    @JvmField
    val transform: Serializer<T> = source

    override fun <V : AnimationVector> transform(
        converter: VectorConverter<T, V>
    ): VectorizedSerializer<V> {
        return DelayedVectorizedSerializer(transform.transform(converter), durationMillis)
    }

    override fun equals(other: Any?): Boolean {
        return other is ScopedSource<*> &&
                other.durationMillis == this.durationMillis &&
                other.transform == this.transform
    }

    override fun hashCode(): Int {
        return transform.hashCode() * 31 + durationMillis.hashCode()
    }
}
