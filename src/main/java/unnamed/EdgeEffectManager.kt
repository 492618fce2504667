/*
 * Creates one EdgeEffect per edge, tinted with color and sized from size. Each getter builds its
 * effect on the first call and returns the cached instance afterwards, so size must be set before
 * that first call to apply.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

class EdgeEffectManager(val context: Context, val color: Int) {
    @JvmField var topEdge: EdgeEffect? = null
    @JvmField var bottomEdge: EdgeEffect? = null
    @JvmField var leftEdge: EdgeEffect? = null
    @JvmField var rightEdge: EdgeEffect? = null

    @JvmField var topAbsorb: EdgeEffect? = null
    @JvmField var bottomAbsorb: EdgeEffect? = null
    @JvmField var leftAbsorb: EdgeEffect? = null
    @JvmField var rightAbsorb: EdgeEffect? = null

    /**
     * Two dimensions packed into the high and low 32 bits. While PackedSize.isEqual reports it
     * equal to 0, no size is applied.
     */
    var size: Long = 0L

    fun createEdgeEffect(orientation: EdgeOrientation): EdgeEffect {
        var compatEdgeEffect: EdgeEffect
        // API 31 and up builds the effect through EdgeEffectApi31; older versions use
        // ScalingEdgeEffect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            compatEdgeEffect = EdgeEffectApi31.create(context)
        } else {
            compatEdgeEffect = ScalingEdgeEffect(context)
        }
        compatEdgeEffect.setColor(color)
        if (!PackedSize.isEqual(size, 0L)) {
            val size = size
            // Horizontal effects get the halves swapped. For example, high 200 and low 100 give
            // setSize(200, 100) vertically and setSize(100, 200) horizontally.
            if (orientation == EdgeOrientation.Vertical) {
                compatEdgeEffect.setSize((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt())
            } else {
                compatEdgeEffect.setSize((size and 0xFFFFFFFFL).toInt(), (size shr 32).toInt())
            }
        }
        return compatEdgeEffect
    }

    fun getBottomEdge(): EdgeEffect {
        val bottomEdge2 = bottomEdge ?: return createEdgeEffect(EdgeOrientation.Vertical).apply {
            bottomEdge = this
        }
        return bottomEdge2
    }

    fun getLeftEdge(): EdgeEffect {
        val leftEdge2 = leftEdge ?: return createEdgeEffect(EdgeOrientation.Horizontal).apply {
            leftEdge = this
        }
        return leftEdge2
    }

    fun getRightEdge(): EdgeEffect {
        val rightEdge2 = rightEdge ?: return createEdgeEffect(EdgeOrientation.Horizontal).apply {
            rightEdge = this
        }
        return rightEdge2
    }

    fun getTopEdge(): EdgeEffect {
        val topEdge2 = topEdge ?: return createEdgeEffect(EdgeOrientation.Vertical).apply {
            topEdge = this
        }
        return topEdge2
    }


    companion object {

        /**
         * A null effect counts as inactive.
         */
        fun isEffectActive(effect: EdgeEffect?): Boolean {
            if (effect == null) return false
            return !effect.isFinished
        }

        fun isStretched(effect: EdgeEffect?): Boolean {
            if (effect == null) return false
            // Below API 31 the distance is taken as 0, so this always returns false there.
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(effect) else 0f) != 0f
        }
    }
}
