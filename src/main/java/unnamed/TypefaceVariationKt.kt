package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import unnamed.FontVariations.PathList
import unnamed.FontVariations.PathSegment

/**
 * Applies a set of variation axes to a typeface.
 *
 * <p> Returns a new typeface with the variable axes applied provided as a paint's fontVariationSettings string properties
 *
 * @return a new typeface with variable axes applied, or null if the typeface is null.
 */
fun applyFontVariations(typeface: Typeface?, settings: PathList, context: Context): Typeface? {
    // A null typeface yields null rather than a default typeface.
    if (typeface == null) {
        return null
    }
    val fontVariationAxes: List<PathSegment> = settings.axes
    if (fontVariationAxes.isEmpty()) {
        return typeface
    }
    var paint: Paint? = threadLocalPaint.get()
    if (paint == null) {
        paint = Paint()
        threadLocalPaint.set(paint)
    }
    // The Paint is reused per thread, so settings from an earlier call are cleared first and
    // cannot carry over.
    paint.setFontVariationSettings(null)
    paint.setTypeface(typeface)

    val density: ModuleComponent = densityFor(context)
    val weightAdjustment: Int = FontScaling.scaleFactor(context)
    val fontVariationSettings: String?
    if (weightAdjustment == 0) {
        fontVariationSettings = joinToString(
            fontVariationAxes,
            transform = SelectorFunction(density)
        )
    } else {
        // The 'wght' axis is shifted by the adjustment and clamped; it is added when missing
        var hasWeight = false
        val axes = StringBuilder("")
        for (i in fontVariationAxes.indices) {
            val axis: PathSegment = fontVariationAxes.get(i)
            var weight: Float = axis.value
            if (axis.tag == "wght") {
                // The adjusted weight is clamped to 1..1000; for example, 700 with an adjustment
                // of 400 gives 1000.
                weight = clamp(weight + weightAdjustment, 1f, 1000f)
                hasWeight = true
            }
            if (i != 0) {
                axes.append(",")
            }
            axes.append("'").append(axis.tag).append("' ").append(weight)
        }
        if (!hasWeight) {
            // A missing axis starts from 400, so an adjustment of 100 appends 'wght' 500.0.
            val weight: Float = clamp(weightAdjustment + 400f, 1f, 1000f)
            if (!fontVariationAxes.isEmpty()) {
                axes.append(",")
            }
            axes.append("'wght' ").append(weight)
        }
        fontVariationSettings = axes.toString()
    }
    paint.setFontVariationSettings(fontVariationSettings)
    // The typeface is read back from the Paint once the settings string is applied.
    return paint.getTypeface()
}
