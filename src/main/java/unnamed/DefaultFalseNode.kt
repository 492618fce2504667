/*
 * Every spec built on this interface reports a duration that is never finite.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface DefaultFalseNode<V : AnimationVector> : VectorizedSpec<V> {
    override fun hasFiniteDuration(): Boolean = false
}
