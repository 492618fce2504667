/*
 * maskForObjects sizes the output from maxSide and scales each selected polygon separately on each
 * axis. It fills each polygon in white and, when dilation is positive, also strokes its outline in
 * white so the mask grows outward. An empty id set yields null, and ids without a polygon are
 * skipped.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * 根据给定的物体 id 集合，从 [ScalableImageModel] 中取出对应几何形状，
 * 汇总成一张透明底、白色形状的 Bitmap（ARGB_8888）作为遮罩。
 *
 * 输出特征：
 * - 白色区域：选中的物体；其余区域保持透明。
 * - 几何形状缩放到由 [maxSide] 计算出的目标尺寸上。
 */
class ShapesMaskForObjectsCoroutine(
    private val objectIds: Set<Int>,
    private val scalableImageModel: ScalableImageModel,
    private val maxSide: Int?,
    /**
     * 选区扩张像素：正值会用白色粗线把选中多边形向外扩一圈。
     * 该扩张以图像坐标系（[ScalableImageModel.width] 基计）传入，函数内部按缩放比例换算。
     */
    private val dilationPx: Int,
) {
    fun maskForObjects(): Bitmap? {
        // Returns before any bitmap is allocated.
        if (objectIds.isEmpty()) return null

        val targetSize = scalableImageModel.calculateScaledSize(maxSide)
        val targetWidth = targetSize.width
        val targetHeight = targetSize.height

        // Scales each axis independently. For example, a 1000×500 model drawn into 500×250 gives
        // 0.5 on both axes.
        val widthScale: Float = targetWidth.toFloat() / scalableImageModel.model.width.toFloat()
        val heightScale = targetHeight.toFloat() / scalableImageModel.model.height.toFloat()

        // 先以"纯白填充"画所有形状，承载真实的选区本体；
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        // 再以"白色描边"叠加一圈扩张（与画布等比换算后再描边），使掩码比选区略大
        val dilationScale = if (scalableImageModel.width > 0) targetWidth.toFloat() / scalableImageModel.width else 1f
        val dilationPx = dilationPx.toFloat() * dilationScale
        val dilationStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            // A stroke is centered on the outline, so a width of twice the dilation reaches
            // exactly the dilation outward.
            strokeWidth = dilationPx * 2f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }.takeIf { dilationPx > 0f }

        val outputBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(outputBitmap)
        objectIds.forEach { id ->
            val polygon = scalableImageModel.model.polygons.getOrNull(id) ?: return@forEach
            val path = polygon.toPath(scaleX = widthScale, scaleY = heightScale)
            canvas.drawPath(path, fillPaint)
            if (dilationStrokePaint != null) {
                canvas.drawPath(path, dilationStrokePaint)
            }
        }
        return outputBitmap
    }
}
