/*
 * Draws a decorative card: a blurred glow shaped like a slanted, rounded quadrilateral, behind a
 * dark rounded rectangle whose border is stroked in three parts. onDraw shrinks the drawing area
 * by a margin on every side, translates the canvas into it, draws the two glow layers from
 * buildSlantedPath, then fills the rounded rectangle and measures its outline. The first two
 * quarters of that outline get their own gradient paints and the rest a flat border paint, with
 * the shared slantPath holding each extracted segment in turn. Sizes are given in dp and converted
 * once to pixels at construction.
 */
package com.daltarel.freepik.features.tti.presentation.model

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class SlantedGlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }

    /**
     * Reused across draws; it is reset before each getSegment call, because getSegment appends to
     * the path.
     */
    private val slantPath = Path()

    // Glow layers
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D94169E1")
        style = Paint.Style.FILL
        // Blur radius is in pixels and not scaled by density, unlike the sizes below.
        maskFilter = BlurMaskFilter(24f, BlurMaskFilter.Blur.NORMAL)
    }
    private val outerGlowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#A64169E1")
        style = Paint.Style.FILL
        maskFilter = BlurMaskFilter(40f, BlurMaskFilter.Blur.NORMAL)
    }

    // Inner fill
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1F1F1F")
        style = Paint.Style.FILL
    }

    // Border styling
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF474747")
        style = Paint.Style.STROKE
    }

    private val topStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val bottomStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * With density 2 these become a 16px corner radius, a 20px margin and a 3px stroke.
     */
    private val cornerRadius = 8f * resources.displayMetrics.density
    private val margin = 10f * resources.displayMetrics.density
    private val strokeWidth = 1.5f * resources.displayMetrics.density

    init {
        borderPaint.strokeWidth = strokeWidth
        topStrokePaint.strokeWidth = strokeWidth
        bottomStrokePaint.strokeWidth = strokeWidth

        // Software rendering lets the BlurMaskFilter glows draw regardless of hardware
        // acceleration support.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Usable area after the margin on both sides, e.g. a 300x120 view at density 2 gives w 260
        // and h 80; a view smaller than twice the margin gives negative sizes.
        val w = width.toFloat() - 2 * margin
        val h = height.toFloat() - 2 * margin
        val inset = 0.05f

        // All following coordinates are relative to the inset area; the translation is undone at
        // the end of onDraw.
        canvas.translate(margin, margin)


        // ✨ Offset glow layers
        canvas.save()
        // The outer glow sits 4px above the area and the inner glow 2px above it; save and restore
        // undo both shifts.
        canvas.translate(0f, -4f)
        canvas.drawPath(buildSlantedPath(w, h), outerGlowPaint)
        canvas.translate(0f, 2f)
        canvas.drawPath(buildSlantedPath(w, h), glowPaint)
        canvas.restore()

        // 🔲 Background
        canvas.drawPath(buildSlantedPath(w, h), backgroundPaint)

        val borderPath = Path()
        // The rectangle is inset by the stroke width so the border stroke stays inside w by h.
        val inner = RectF(
            strokeWidth,
            strokeWidth,
            w - strokeWidth,
            h - strokeWidth
        )
        // The border is a plain rounded rectangle, not the slanted glow shape.
        borderPath.addRoundRect(RectF(inner), cornerRadius, cornerRadius, Path.Direction.CW)

        // 🎨 Fill inside border
        canvas.drawPath(borderPath, fillPaint)


        // 🎨 Gradiente por segmentos
        val pm = PathMeasure(borderPath, true)
        // forceClosed true makes the length the full perimeter; for a 254x74 rectangle with radius
        // 16 that is about 628px, so each quarter is about 157px.
        val len = pm.length

        // Posiciones en el path para generar gradientes por segmento
        val segmentLen = pm.length / 4

        // Ruta superior
        val topPosMid = segmentLen

        // 🎯 Gradiente para ruta superior
        val topGradient = LinearGradient(
            0f, 0f,                       // inicio (top-left)
            0f, h * 0.5f,
            intArrayOf(
                Color.parseColor("#FF336AEA"),   // fuerte
                Color.parseColor("#FF336AEA"),   // permanece fuerte
                Color.parseColor("#400E1846"),   // se atenúa rápidamente
                Color.parseColor("#80474747"),   // suaviza hacia el centro
                Color.parseColor("#474747")      // sombra hacia el final
            ),
            floatArrayOf(0f, 0.2f, 0.5f, 0.8f, 1f),
            Shader.TileMode.CLAMP
        )

        // Runs almost horizontally from just past the left corner to 80% of the width, and CLAMP
        // keeps the end colors beyond that span.
        val bottomGradient = LinearGradient(
            cornerRadius, 0f,
            w * 0.8f - cornerRadius, h * inset,
            intArrayOf(
                Color.parseColor("#FF336AEA"),
                Color.parseColor("#FF336AEA"),
                Color.parseColor("#400E1846"),
                Color.parseColor("#80474747"),
                Color.parseColor("#474747")
            ),
            floatArrayOf(0f, 0.3f, 0.6f, 0.8f, 1f),
            Shader.TileMode.CLAMP
        )

        // ✨ Pincel gradiente externo
        topStrokePaint.shader = topGradient
        // Shaders are rebuilt each draw because they depend on the current w and h.
        bottomStrokePaint.shader = bottomGradient

        // Dibujar primer cuarto del borde
        slantPath.reset()
        // startWithMoveTo true starts each segment as its own subpath, so the three strokes do not
        // join.
        pm.getSegment(0f, topPosMid, slantPath, true)
        canvas.drawPath(slantPath, topStrokePaint)

        // Dibujar segundo cuarto del borde
        slantPath.reset()
        pm.getSegment(topPosMid, topPosMid * 2f, slantPath, true)
        canvas.drawPath(slantPath, bottomStrokePaint)

        // Dibujar el resto del borde en borderPaint
        slantPath.reset()
        // The remaining half of the perimeter uses the flat border color.
        pm.getSegment(topPosMid * 2f, len, slantPath, true)
        canvas.drawPath(slantPath, borderPaint)

        // Restores the origin so the canvas matrix is left as it was received.
        canvas.translate(-margin, -margin)
    }

    /**
     * Builds a new closed path on each call, tracing clockwise from (c, 0). With w 260, h 80 and c
     * 16, the top edge slopes from (16, 0) to the top-right corner at x 208, y 4. The right side
     * drops to y 64, the bottom runs left to x 5.2, and the left side leans back to (0, 16).
     */
    private fun buildSlantedPath(w: Float, h: Float): Path {
        val path = Path()
        val c = cornerRadius
        val inset = 0.05f // 5% visual de margen
        val cutBottom = 0.2f
        val cutBottomInset = 0.02f

        // Esquina superior izquierda
        path.moveTo(c, 0f)

        // Arco hacia la corta superior derecha
        val topRightX = w * (1f - cutBottom)
        val topRightY = h * inset
        path.lineTo(topRightX - c, topRightY)
        // Each arcTo uses forceMoveTo false, so a line joins the arc to the previous point and the
        // outline stays continuous.
        path.arcTo(
            RectF(topRightX - 2 * c, topRightY, topRightX, topRightY + 2 * c),
            -90f, 90f, false
        )


        // Línea cortada inferior derecha
        val bottomRightX = w * (1f - cutBottom)
        // The bottom edge sits at 80% of the height, using the same cut factor as the right edge's
        // width.
        val bottomRightY = h * (1f - cutBottom)
        val bottomLeftX = w * cutBottomInset

        path.lineTo(bottomRightX, bottomRightY - c)
        path.arcTo(
            RectF(bottomRightX - 2 * c, bottomRightY - 2 * c, bottomRightX, bottomRightY),
            0f, 90f, false
        )

        // Esquina inferior izquierda
        path.lineTo(bottomLeftX + c, bottomRightY)
        // Sweeps the bottom-left corner from 90 to 180 degrees, ending on its left side at
        // bottomLeftX.
        path.arcTo(
            RectF(bottomLeftX, bottomRightY - 2 * c, bottomLeftX + 2 * c, bottomRightY),
            90f, 90f, false
        )

        // Esquina superior izquierda
        path.lineTo(0f, c)
        // Ends exactly at (c, 0), where the path began.
        path.arcTo(
            RectF(0f, 0f, 2 * c, 2 * c),
            180f, 90f, false
        )

        // Closing marks the outline as one closed shape for the fill.
        path.close()
        return path
    }
}
