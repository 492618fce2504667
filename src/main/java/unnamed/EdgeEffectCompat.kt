package unnamed

import android.content.Context
import android.graphics.RenderNode
import android.widget.EdgeEffect

object EdgeEffectCompat {

    /**
     * Creates an EdgeEffect with a null AttributeSet, falling back to the single-argument constructor.
     */
    fun createEdgeEffect(context: Context): EdgeEffect = runCatching {
        EdgeEffect(context, null)
    }.getOrElse { EdgeEffect(context) }

    /**
     * Reads EdgeEffect's current distance. Returns 0f if cannot be called.
     */
    fun EdgeEffect.readDistance(): Float = runCatching {
        // runCatching catches Throwable, so a method missing on older platforms also falls back to
        // the default.
        getDistance()
    }.getOrElse { 0f }

    /**
     * Pulls by the given distance. If onPullDistance cannot be called, falls back to onPull and returns 0f.
     */
    fun EdgeEffect.pullDistance(
        deltaDistance: Float,
        displacement: Float
    ): Float = runCatching {
        onPullDistance(deltaDistance, displacement)
    }.getOrElse {
        // The fallback still applies the pull. It returns 0f because onPull reports no consumed
        // distance.
        onPull(deltaDistance, displacement)
        0f
    }

    /**
     * Applies the render effect of [paintValue] to this RenderNode, or clears it when null.
     */
    fun RenderNode.setRenderEffect(paintValue: PaintValue?) {
        setRenderEffect(paintValue?.toRenderEffect())
    }
}
