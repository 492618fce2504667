package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

object ShapeAppearanceFactory {

    /**
     * The corners of a cell of a grouped block: a single cell rounds all four by 12 dp, the top
     * cell only its top corners, the bottom cell only its bottom ones; a middle cell stays square.
     */
    fun create(
        type: CellType,
        metrics: DisplayMetrics
    ): ShapeAppearanceModel {
        // Converts dp to px using the given metrics. For example, 12 dp at density 2.0 gives 24
        // px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics)
        val top = if (type == CellType.SINGLE || type == CellType.TOP) radius else 0f
        val bottom = if (type == CellType.SINGLE || type == CellType.BOTTOM) radius else 0f
        // Corners are set clockwise: top-left, top-right, bottom-right, bottom-left.
        return ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, top)
            .setTopRightCorner(CornerFamily.ROUNDED, top)
            .setBottomRightCorner(CornerFamily.ROUNDED, bottom)
            .setBottomLeftCorner(CornerFamily.ROUNDED, bottom)
            .build()
    }
}
