/*
 * Contract for a sized, bounded target that can be animated to a spec or to a scale, with each
 * animation returning a Deferred.
 */
package unnamed

import android.graphics.Rect

interface ZoomableTarget {

    fun getWidth(): Float

    fun getHeight(): Float

    fun animateTo(animation: ZoomAnimationSpec): Deferred<Unit>

    fun animateScaleTo(scale: Float, animation: ZoomAnimationSpec): Deferred<Unit>

    val bounds: Rect
}
