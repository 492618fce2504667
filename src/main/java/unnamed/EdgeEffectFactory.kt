/*
 * Creates and caches edge-glow effects tinted with one color and sized from a packed size value.
 * Each side's getter builds its effect on first use and returns the same instance afterward. Top
 * and bottom read the packed dimensions in the opposite order from left and right. On API 31 and
 * above effects come from EdgeEffectCompat, earlier from ScaledEdgeEffect. The companion helpers
 * report whether an effect is still running and whether it has a nonzero pull distance, both false
 * for null.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

class EdgeEffectFactory(
    val context: Context,
    val color: Int,
) {
    /**
     * Zero means no size is set and setSize is skipped; a change affects only effects created
     * afterward, since cached ones are not resized here.
     */
    var size: Long = 0L

    fun createEdgeEffect(
        orientation: Orientation,
    ): EdgeEffect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectCompat.createEdgeEffect(context)
        } else {
            ScaledEdgeEffect(context)
        }.apply {
            setColor(this@EdgeEffectFactory.color)
            if (size != 0L) {
                // size packs the first dimension in the high 32 bits and the second in the low 32 bits
                if (orientation == Orientation.Vertical) {
                    // E.g. size = (300L shl 32) or 500L gives setSize(300, 500) here and
                    // setSize(500, 300) in the horizontal branch.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    setSize(width, height)
                } else {
                    val width = (size and 0xffffffffL).toInt()
                    val height = (size shr 32).toInt()
                    setSize(width, height)
                }
            }
        }
    }

    @JvmField
    var topEffect: EdgeEffect? = null
    @JvmField
    var leftEffect: EdgeEffect? = null
    @JvmField
    var rightEffect: EdgeEffect? = null
    @JvmField
    var bottomEffect: EdgeEffect? = null

    @JvmField
    var firstSpareEffect: EdgeEffect? = null
    @JvmField
    var secondSpareEffect: EdgeEffect? = null
    @JvmField
    var thirdSpareEffect: EdgeEffect? = null
    @JvmField
    var fourthSpareEffect: EdgeEffect? = null

    /**
     * Cached after the first call, so the packed size and color in effect at that moment stay with
     * this instance.
     */
    fun getTopEffect(): EdgeEffect = topEffect ?: createEdgeEffect(
        orientation = Orientation.Vertical,
    ).also { topEffect = it }

    fun getLeftEffect(): EdgeEffect = leftEffect ?: createEdgeEffect(
        orientation = Orientation.Horizontal,
    ).also { leftEffect = it }

    fun getRightEffect(): EdgeEffect = rightEffect ?: createEdgeEffect(
        orientation = Orientation.Horizontal,
    ).also { rightEffect = it }

    fun getBottomEffect(): EdgeEffect = bottomEffect ?: createEdgeEffect(
        orientation = Orientation.Vertical,
    ).also { bottomEffect = it }

    companion object {
        @JvmStatic
        fun isEffectActive(edgeEffect: EdgeEffect?): Boolean {
            edgeEffect ?: return false
            return !edgeEffect.isFinished
        }

        @JvmStatic
        fun hasPullDistance(edgeEffect: EdgeEffect?): Boolean {
            edgeEffect ?: return false
            // Before API 31 the distance is taken as 0, so the result is always false there.
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectCompat.readDistance(edgeEffect)
            } else {
                0f
            }) != 0f
        }
    }
}
