/*
 * Unwraps the platform Paint from a BrushStyle, accepting only Paint2 instances and raising an
 * illegal-argument error for any other.
 */
package unnamed

import android.graphics.Paint

fun BrushStyle.getNativePaint(): Paint {
    if (this !is Paint2) {
        throwIllegalArgument(
            "Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint " +
                "instances but received ${this::class.simpleName}"
        )
    }

    return (this as Paint2).nativePaint
}
