/*
 * Defines a functional interface that takes a size, a space and a layout direction as Long values
 * and returns a Long result. Two nested functional interfaces do the same for one axis with Int
 * values, and only the horizontal one receives the layout direction. A preset holder exposes
 * ready-made BiasAlignment instances.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * 2D 空间中的对齐方式描述。
 */
fun interface Alignment {
    /**
     * 计算容器大小和子项大小之间的二维空间分配。
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    /**
     * Nine two-argument presets cover every pairing of -1, 0 and 1. The six single-axis presets
     * pass the same three values to BiasAlignment.Vertical and BiasAlignment.Horizontal.
     */
    object AlignmentPresets {
        /**
         * 顶部起点
         */
        val TopStart = BiasAlignment(-1f, -1f)

        /**
         * 顶部中间
         */
        val TopCenter = BiasAlignment(0f, -1f)

        /**
         * 顶部尾部
         */
        val TopEnd = BiasAlignment(1f, -1f)

        /**
         * 中间起点
         */
        val CenterStart = BiasAlignment(-1f, 0f)

        /**
         * 中间
         */
        val Center = BiasAlignment(0f, 0f)

        /**
         * 中间尾部
         */
        val CenterEnd = BiasAlignment(1f, 0f)

        /**
         * 底部起点
         */
        val BottomStart = BiasAlignment(-1f, 1f)

        /**
         * 底部中间
         */
        val BottomCenter = BiasAlignment(0f, 1f)

        /**
         * 底部尾部
         */
        val BottomEnd = BiasAlignment(1f, 1f)

        /**
         * 顶部
         */
        val Top = BiasAlignment.Vertical(-1f)

        /**
         * 中间
         */
        val CenterVertical = BiasAlignment.Vertical(0f)

        /**
         * 底部
         */
        val Bottom = BiasAlignment.Vertical(1f)

        /**
         * 起点
         */
        val Start = BiasAlignment.Horizontal(-1f)

        /**
         * 中间
         */
        val CenterHorizontal = BiasAlignment.Horizontal(0f)

        /**
         * 尾部
         */
        val End = BiasAlignment.Horizontal(1f)

    }

    /**
     * 水平放置方式描述。
     */
    fun interface HorizontalAlignment {
        /**
         * 计算容器宽度和子项宽度之间的水平空间分配。
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    /**
     * 垂直放置方式描述。
     */
    fun interface VerticalAlignment {
        /**
         * 计算容器高度和子项高度之间的垂直空间分配。
         */
        fun align(size: Int, space: Int): Int
    }
}
