package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue

object ShapeAppearanceFactory {

    fun createShapeAppearance(
        type: CellType,
        metrics: DisplayMetrics
    ): fva {

        // Converts dp to px using the given metrics. For example, 12 dp at density 2.0 gives 24
        // px.
        fun Float.dpToPx(): Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this,
                metrics
            )

        // Each call builds a new pair, so i, j, k and l each get their own kr3 instance.
        fun zeroEdges() = kr3() to kr3()

        return when (type) {

            // SINGLE_CELL rounds all four corners by 12 dp.
            CellType.SINGLE_CELL -> {
                val radius = 12f.dpToPx()

                x6a()
                x6a()
                x6a()
                x6a()

                val (e1, e2) = zeroEdges()
                val (e3, e4) = zeroEdges()

                val topLeft = z(radius)
                val topRight = z(radius)
                val bottomLeft = z(radius)
                val bottomRight = z(radius)

                fva(0).apply {
                    // All four kc7.h(0) slots are identical in every branch, and only the corner
                    // sizes differ by type.
                    a = kc7.h(0)
                    b = kc7.h(0)
                    c = kc7.h(0)
                    d = kc7.h(0)

                    // Corners are assigned clockwise (e top-left, f top-right, g bottom-right, h
                    // bottom-left). Every branch must keep this order.
                    e = topLeft
                    f = topRight
                    g = bottomRight
                    h = bottomLeft

                    i = e1
                    j = e2
                    k = e3
                    l = e4
                }
            }

            // TOP_CELL rounds only the top corners, and its bottom corners stay square.
            CellType.TOP_CELL -> {
                val radius = 12f.dpToPx()

                x6a()
                x6a()
                x6a()
                x6a()

                val (e1, e2) = zeroEdges()
                val (e3, e4) = zeroEdges()

                val topLeft = z(radius)
                val topRight = z(radius)
                val bottomLeft = z(0f)
                val bottomRight = z(0f)

                fva(0).apply {
                    a = kc7.h(0)
                    b = kc7.h(0)
                    c = kc7.h(0)
                    d = kc7.h(0)

                    e = topLeft
                    f = topRight
                    g = bottomRight
                    h = bottomLeft

                    i = e1
                    j = e2
                    k = e3
                    l = e4
                }
            }

            // BOTTOM_CELL rounds only the bottom corners, and its top corners stay square.
            CellType.BOTTOM_CELL -> {
                val radius = 12f.dpToPx()

                x6a()
                x6a()
                x6a()
                x6a()

                val (e1, e2) = zeroEdges()
                val (e3, e4) = zeroEdges()

                val topLeft = z(0f)
                val topRight = z(0f)
                val bottomLeft = z(radius)
                val bottomRight = z(radius)

                fva(0).apply {
                    a = kc7.h(0)
                    b = kc7.h(0)
                    c = kc7.h(0)
                    d = kc7.h(0)

                    e = topLeft
                    f = topRight
                    g = bottomRight
                    h = bottomLeft

                    i = e1
                    j = e2
                    k = e3
                    l = e4
                }
            }

            // CENTER_CELL keeps all corners square, so no radius is computed.
            CellType.CENTER_CELL -> {
                x6a()
                x6a()
                x6a()
                x6a()

                val (e1, e2) = zeroEdges()
                val (e3, e4) = zeroEdges()

                val topLeft = z(0f)
                val topRight = z(0f)
                val bottomLeft = z(0f)
                val bottomRight = z(0f)

                fva(0).apply {
                    a = kc7.h(0)
                    b = kc7.h(0)
                    c = kc7.h(0)
                    d = kc7.h(0)

                    e = topLeft
                    f = topRight
                    g = bottomRight
                    h = bottomLeft

                    i = e1
                    j = e2
                    k = e3
                    l = e4
                }
            }
        }
    }
}
