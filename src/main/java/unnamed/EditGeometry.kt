package unnamed

import kotlin.math.roundToInt

/**
 * 编辑几何配置，封装边界和输出尺寸信息。
 * 
 * @property bounds 原图中的边界框
 * @property outputSize 输出尺寸
 * @property scale 缩放系数
 */
 data class EditGeometry(
    val bounds: PatchBounds,
    val outputSize: PatchSize,
    val scale: Float = 1.0f,
) {
    /**
     * 尺寸工具类，处理像素到 8 的倍数对齐的逻辑。
     */
    object Dimensions {
        
        /**
         * 将原始 AABB 尺寸乘以 roundUpScale 到 8 的倍数
         * 
         * @param roundUpScale 放大系数
         * @param original 原始 AABB 像素尺寸
         * @return 8 的倍数缩放后尺寸
         */
        fun scaleToMultiple8(roundUpScale: Float, original: Int): Int {
            // Non-positive input gives 0, not the minimum of 8.
            if (original <= 0) return 0
            
            val scaled = original * roundUpScale
            // Truncates down to a multiple of 8 with a floor of 8, e.g. 100 × 1.5 = 150 gives 144.
            var result = ((scaled / 8.0).toInt() * 8).coerceAtLeast(8)
            
            // 确保不超过最大值
            result = result.coerceAtMost(getMaxDimension())
            return result
        }
        
        /**
         * 将浮点数尺寸对齐到 8 的倍数
         * 
         * @param pixel 原始像素浮点值
         * @return 8 的倍数尺寸
         */
        fun roundToMultiple8(pixel: Float): Int {
            if (pixel <= 0) return 0
            // Rounds to the nearest multiple, e.g. 100 / 8 = 12.5 → 13 → 104; 3 gives 0, raised to
            // 8.
            return ((pixel / 8.0).roundToInt() * 8).coerceAtLeast(8)
        }
        
        /**
         * 获取 8 的倍数的最大尺寸
         */
        fun getMaxDimension(): Int = ((512.0 / 8.0).toInt() * 8).coerceAtLeast(8)
    }
}
