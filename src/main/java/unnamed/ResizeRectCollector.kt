/*
 * Collects Bounds by jumping an Animatable straight to each emitted value with snapTo, with no
 * animation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import kotlinx.coroutines.flow.FlowCollector

class ResizeRectCollector<V : AnimationVector>(val anim: Animatable<Bounds, V>) : FlowCollector<Bounds> {

    override suspend fun emit(value: Bounds) {
        anim.snapTo(value)
    }
}
