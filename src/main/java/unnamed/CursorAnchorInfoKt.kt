package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

fun applyEditorBounds(
    builder: CursorAnchorInfo.Builder,
    bounds: ComposeResult
) {
    // Editor and handwriting bounds get the same rectangle. EditorBoundsInfo needs API 33.
    builder.setEditorBoundsInfo(
        EditorBoundsInfo.Builder()
            .setEditorBounds(bounds.toRectF())
            .setHandwritingBounds(bounds.toRectF())
            .build()
    )
}
