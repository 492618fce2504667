/*
 * Draws a pill-shaped chip whose text is split into a digit run in semibold and a non-digit run in
 * regular weight, centred together as one line. Setting text splits the string and triggers a
 * redraw. onSizeChanged builds the inset rectangle, its corner radius and the border shader.
 * onDraw then fills and strokes that shape and draws the two runs. The border is a two-peak sweep
 * gradient in dark mode and a plain outline colour in light mode, chosen from a flag read once at
 * construction.
 */
package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.daltarel.freepik.R
import androidx.core.content.res.ResourcesCompat
import kotlin.math.atan2

/**
 * Chip com texto centrado e estilo pill.
 * Borda com brilho via [SweepGradient]; no modo claro usa borda sólida.
 * A primeira sequência numérica de [text] é renderizada em semibold e o primeiro trecho não numérico em regular.
 * [inset] afasta a borda das bordas do view.
 */
class NeonChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    private val rect = RectF()
    private val path = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only a starting value; onSizeChanged overwrites it with half the inner rectangle's height.
     */
    private var cornerRadius = 1000f * resources.displayMetrics.density
    private val inset = 4f * resources.displayMetrics.density
    /**
     * Space between the numeric and rest runs, added only when the rest run is non-empty.
     */
    private val gap = 1f * resources.displayMetrics.density
    private val lightMode = resources.getBoolean(R.bool.isLightMode)

    // Text split into numeric vs non-numeric parts
    private var numericText = ""
    private var restText = ""

    private val regularTypeface = ResourcesCompat.getFont(context, R.font.geist_regular)
    private val semiboldTypeface = ResourcesCompat.getFont(context, R.font.geist_semibold)

    init {
        fillPaint.apply {
            color = context.getColor(R.color.mc_surface_content_70)
            style = Paint.Style.FILL
        }

        strokePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f * resources.displayMetrics.density
        }

        textPaint.apply {
            color = context.getColor(R.color.mc_text_foreground_1)
            textSize = 14f * resources.displayMetrics.density
            textAlign = Paint.Align.LEFT
            typeface = regularTypeface
        }

        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** Texto a ser exibido no chip */
    var text: String = ""
        set(value) {
            field = value
            // Split into numeric and non-numeric segments
            val numericMatch = NUMERIC_REGEX.find(value)
            val restMatch = NON_NUMERIC_REGEX.find(value)
            val isEmpty = value.isEmpty()
            numericText = if (isEmpty) "-" else numericMatch?.value ?: "-"
            restText = if (isEmpty) "" else restMatch?.value?.trim().orEmpty()

            requestLayout()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The path is rebuilt from rect on every draw because rect and radius change in
        // onSizeChanged; fill and stroke share it, so the border lies on the fill's edge.
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        // The paint is shared, so its typeface is switched before each measure and each draw; each
        // run is measured with the face it is drawn in.
        val numWidth = textPaint.apply { typeface = semiboldTypeface }.measureText(numericText)
        val restWidth = textPaint.apply { typeface = regularTypeface }.measureText(restText)
        val gapWidth = if (restText.isNotEmpty()) gap else 0f
        // Example: numeric 20px, gap 2px, rest 40px gives 62px; in a 156px-wide view startX is 47.
        val totalWidth = numWidth + gapWidth + restWidth

        val startX = (width - totalWidth) / 2f
        // Uses the metrics of the regular face, the last one set above, and centres the
        // ascent-to-descent band on the view's middle: ascent -26, descent 7 gives baseY = h/2 +
        // 9.5.
        val baseY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f

        textPaint.apply { typeface = semiboldTypeface }
        // The numeric run is always drawn first, even when the digits follow letters in text.
        canvas.drawText(numericText, startX, baseY, textPaint)

        if (restText.isNotEmpty()) {
            textPaint.apply { typeface = regularTypeface }
            canvas.drawText(restText, startX + numWidth + gapWidth, baseY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // larguras preferidas incluem inset para o view crescer e o conteúdo ficar espaçado da borda
        val desiredWidth = (70f * resources.displayMetrics.density).toInt() + (2 * inset).toInt()
        val desiredHeight = (28f * resources.displayMetrics.density).toInt() + (2 * inset).toInt()

        val wSpec = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hSpec = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps the preferred size at the parent's limit, EXACTLY takes the parent's size,
        // and UNSPECIFIED uses the preferred size.
        val width = when (wSpec) {
            MeasureSpec.AT_MOST -> minOf(desiredWidth, wSize)
            MeasureSpec.EXACTLY -> wSize
            else -> desiredWidth
        }
        val height = when (hSpec) {
            MeasureSpec.AT_MOST -> minOf(desiredHeight, hSize)
            MeasureSpec.EXACTLY -> hSize
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // aplica inset para que a borda fique afastada das bordas do view
        rect.set(inset, inset, w - inset, h - inset)
        cornerRadius = rect.height() / 2f // mantém estilo pill baseado no retângulo interno

        // calcula ângulo da borda com base no retângulo interno
        val edgeAngle = Math.toDegrees(atan2((rect.height() / 2f).toDouble(), (rect.width() / 2f).toDouble())).toFloat()
        val e = edgeAngle / 360f

        val midE = e + 0.5f

        // The 13 colours pair index by index with the 13 positions below, so both arrays must keep
        // the same length; the brightest stop is the third of each half.
        val colors = intArrayOf(
            Color.argb(25, 255, 255, 255),
            Color.argb(60, 255, 255, 255),
            Color.argb(110, 255, 255, 255),
            Color.argb(70, 255, 255, 255),
            Color.argb(40, 255, 255, 255),
            Color.argb(15, 255, 255, 255),

            Color.argb(25, 255, 255, 255),
            Color.argb(60, 255, 255, 255),
            Color.argb(110, 255, 255, 255),
            Color.argb(70, 255, 255, 255),
            Color.argb(40, 255, 255, 255),
            Color.argb(15, 255, 255, 255),
            Color.argb(5, 255, 255, 255),
        )

        // a segunda metade repete a primeira deslocada de 0.5
        val positions = floatArrayOf(
            0.0f,
            e * 0.4f,
            e,
            e + 0.12f,
            e + 0.28f,
            e + 0.42f,

            0.5f,
            0.5f + (midE - 0.5f) * 0.4f,
            midE,
            0.12f + midE,
            0.28f + midE,
            0.42f + midE,

            1.0f
        )

        val centerX = rect.centerX()
        val centerY = rect.centerY()

        val sweepGradient = SweepGradient(
            centerX, centerY,
            colors,
            positions
        )

        // The gradient is built in both modes but attached only in dark mode; clearing the shader
        // lets the plain colour take effect.
        if (lightMode) {
            strokePaint.shader = null
            strokePaint.color = context.getColor(R.color.mc_outline_border)
        } else {
            strokePaint.shader = sweepGradient
        }
    }

    companion object {
        /**
         * The setter uses only the first match of each pattern.
         */
        private val NUMERIC_REGEX = Regex("\\d+")
        private val NON_NUMERIC_REGEX = Regex("[^0-9]+")
    }
}
