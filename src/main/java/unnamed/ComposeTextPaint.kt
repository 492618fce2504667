/*
 * A TextPaint that caches the last color, brush, shader size, blend mode, stroke style, shadow and
 * decoration it was given, and skips work when the same value arrives again. A solid brush becomes
 * a plain color. A transformed brush gets its shader lazily through a Holder keyed by brush and
 * size. Setting a color drops any brush and shader. Blend mode, stroke settings and shader are
 * applied through nativePaint, a LayerPaint over this paint that is built on first use.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class ComposeTextPaint(flags: Int) : TextPaint(flags) {

    private var currentColor: ColorValue? = null

    private var textDecoration: TextDecoration? = null

    private var brush: BrushFactory? = null

    private var shaderSize: PackedSize? = null

    private var blendMode: Byte = 0

    private var shaderLazy: Holder<*>? = null
    private var nativePaintField: LayerPaint? = null

    /**
     * Built once on first access and kept; later reads return the same wrapper.
     */
    val nativePaint: GraphicsPaint get() = nativePaintField ?: LayerPaint(this).also {
        nativePaintField = it
    }

    fun setBlendMode(value: Int) {
        // The cached mode starts at 0, so a first call with 0 changes nothing.
        if (value == blendMode.toInt()) return
        nativePaint.setBlendMode(value)

        blendMode = value.toByte()
    }

    fun setBrush(brush: BrushFactory?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderLazy = null
            this.brush = null
            this.shaderSize = null
            shader = null
        } else if (brush is SolidColorBrush) {
            this.setColorValue(Colors.withAlpha(alpha, brush.color))
        } else if (brush is TransformedBrush) {
            // A new Holder and shader are made only when the brush or the size differs from the
            // cached pair; otherwise the earlier Holder is reused.
            if (this.brush != brush || shaderSize != PackedSize(size)) {
                // 0x7FC000007FC00000 marks an unspecified size
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    this.shaderSize = PackedSize(size)
                    this.shaderLazy = Holder {
                        brush.createShader(size)
                    }
                }
            }
            // With an unspecified size, shaderLazy keeps whatever it held before; if that is null,
            // the shader is cleared.
            val shader = this.shaderLazy?.value as Shader?
            nativePaint.setShader(shader)

            // Forgetting the color means a later setColorValue with the old value is applied
            // again, not skipped.
            currentColor = null
            CommonUtils.setTextAlpha(this, alpha)
        } else {
            Logger6.throwNoWhenBranchMatched()
        }
    }

    fun setColorValue(color: Long) {
        val c = this.currentColor
        if (c == null || c.value != color) {
            // 16 marks an unspecified color
            if (color != 16L) {
                this.currentColor = ColorValue(color)
                setColor(ColorConversions.toArgb(color))

                // A color replaces any brush: the cached brush, size and shader are cleared, so
                // the next setBrush rebuilds its shader.
                shaderLazy = null
                brush = null
                shaderSize = null
                shader = null
            }
        }
    }

    var paintStyle: PaintStyle? = null
        set(value) {
            // Null is ignored rather than resetting the style, and an equal style is not
            // reapplied.
            if (value != null && field != value) {
                field = value
                if (value == PaintStyle.Fill) {
                    style = Paint.Style.FILL
                } else if (value is StrokeStyle) {

                    // 1 is the stroke painting style
                    nativePaint.setStrokeStyle(1)


                    nativePaint.setWidth(value.width)


                    nativePaint.setMiter(value.miter)


                    nativePaint.setCap(value.cap)


                    nativePaint.setJoin(value.join)


                    nativePaint.setPathEffect(value.pathEffect)
                } else {
                    Logger6.throwNoWhenBranchMatched()
                }
            }
        }

    var shadow: ShadowStyle? = null
        set(value) {
            if (value != null && field != value) {
                field = value
                if (value == ShadowStyle.DEFAULT) {

                    clearShadowLayer()
                } else {

                    // A zero radius becomes Float.MIN_VALUE, because Android removes the shadow
                    // layer when the radius is 0.
                    val radius: Float = value.blurRadius
                    // The packed offset holds x as float bits in its upper 32 bits and y in its
                    // lower 32.
                    setShadowLayer(
                        if (radius == 0.0f) Float.MIN_VALUE else radius,
                        Float.fromBits((value.offset shr 32).toInt()),
                        Float.fromBits((value.offset and 0xffffffffL).toInt()),
                        ColorConversions.toArgb(value.color)
                    )
                }
            }
        }

    fun setTextDecorationValue(textDecoration: TextDecoration?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration

            // OR-ing a bit leaves the mask unchanged only when that bit is already set. For
            // example, mask 3 turns on both underline and strike-through, and mask 2 turns on only
            // strike-through.
            val newTextDecorationMask: Int = textDecoration.value

            // bit 1: underline, bit 2: line-through
            isUnderlineText = newTextDecorationMask or 1 == newTextDecorationMask

            isStrikeThruText = newTextDecorationMask or 2 == newTextDecorationMask
        }
    }
}
