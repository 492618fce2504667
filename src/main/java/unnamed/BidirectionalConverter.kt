/*
 * Pairs a conversion into an animation vector with its reverse.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface BidirectionalConverter<T, V : AnimationVector> {
    fun forward(): (T) -> V
    fun inverse(): (V) -> T
}
