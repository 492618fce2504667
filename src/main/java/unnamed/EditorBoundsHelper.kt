package unnamed

import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF

/**
 * Provee información sobre los bounds del Editor hacia InputMethod (IME).
 *
 * En Android, los bounds del editor le indican al IME dónde está el área editable,
 * lo cual ayuda a mejorar el comportamiento para escritura a mano (handwriting)
 * y otras entradas complejas.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
internal object EditorBoundsHelper {
    /**
     * Aplica la información de bounds del editor al CursorAnchorInfo builder.
     *
     * Los mismos bounds se usan también como área de escritura a mano.
     *
     * @param builder Builder de [CursorAnchorInfo] donde se aplicará la información de bounds
     * @param bounds Bounds del editor a aplicar
     */
    fun applyEditorBounds(builder: CursorAnchorInfo.Builder, bounds: Rect) {
        // Editor and handwriting bounds get the same rectangle, so handwriting input is taken over
        // exactly the editor area. The API 34 requirement binds every caller.
        builder.setEditorBoundsInfo(
            LayoutFactory.newEditorBoundsInfoBuilder()
                .setEditorBounds(bounds.toAndroidRectF())
                .setHandwritingBounds(bounds.toAndroidRectF())
                .build(),
        )
    }
}
