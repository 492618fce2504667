/*
 * A ripple drawable with a black ripple, no content layer and an optional white mask layer.
 * Without the mask it reports itself as projected only while getDirtyBounds runs.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

internal class ProjectedRippleDrawable(
    private val hasColorLayer: Boolean,
) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (hasColorLayer) ColorDrawable(Color.WHITE) else null,
) {
    var rippleColor: RippleColor? = null

    private var projected = false

    // Without a mask layer the drawable reports itself as projected while its dirty bounds are computed.
    override fun getDirtyBounds(): Rect {
        if (!hasColorLayer) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        // Cleared unconditionally after the super call, so isProjected returns false at any other
        // time.
        projected = false
        return dirtyBounds
    }

    override fun isProjected(): Boolean =
        projected
}
