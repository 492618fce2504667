/*
 * Copies one Compose rectangle into a CursorAnchorInfo builder as both the editor bounds and the
 * handwriting bounds. Each use converts it to an Android RectF separately.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF

fun applyEditorBounds(
    builder: CursorAnchorInfo.Builder,
    bounds: Rect
) {
    builder.setEditorBoundsInfo(
        EditorBoundsInfo.Builder()
            .setEditorBounds(bounds.toAndroidRectF())
            .setHandwritingBounds(bounds.toAndroidRectF())
            .build()
    )
}
