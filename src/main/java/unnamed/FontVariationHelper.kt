/*
 * Builds a font variation settings string from axis segments, applying the system font weight
 * adjustment on API 31 and above. Without an adjustment each segment is formatted by
 * VariationSettingFormatter with the screen density. With one, the wght value is shifted and
 * clamped to 1..1000, other axes keep their values, and the density formatter is not used. When no
 * wght axis is present, one at 400 plus the adjustment is appended.
 */
package unnamed

import android.content.Context
import android.os.Build

object FontVariationHelper {
    @JvmStatic
    fun buildVariationSettings(
        variationSettings: PathSet.PathList,
        context: Context,
    ): String {
        val density = WorkflowUtils.densityFor(context)
        // Int.MAX_VALUE from fontWeightAdjustment is treated like no adjustment and becomes 0.
        val extraBold = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ParcelBooleanWriter.fontWeightAdjustment(context.resources.configuration) != Int.MAX_VALUE
        ) {
            ParcelBooleanWriter.fontWeightAdjustment(context.resources.configuration)
        } else {
            0
        }
        return if (extraBold == 0) {
            variationSettings.segments.joinToString(transform = VariationSettingFormatter(density))
        } else {
            var containsWght = false
            // E.g. segments wght 500 and wdth 100 with adjustment 300 give 'wght' 800 followed by
            // 'wdth' 100, joined by a comma with no space.
            variationSettings.segments.fold("") { before: String, next: PathSet.PathSegment ->
                val tag = next.tag()
                val weightDiff = if (tag == "wght") {
                    containsWght = true
                    MathUtils2.clampFloat(
                        next.value() + extraBold,
                        1f,
                        1000f,
                    )
                } else {
                    next.value()
                }
                val position = if (before.isEmpty()) {
                    ""
                } else {
                    "$before,"
                }
                "$position'$tag' $weightDiff"
            }.let {
                if (containsWght) {
                    it
                } else {
                    // E.g. no wght axis and adjustment 300 appends 'wght' 700; with no segments at
                    // all the result is that entry alone.
                    val weight = MathUtils2.clampFloat(
                        extraBold + 400f,
                        1f,
                        1000f,
                    )
                    val position = if (variationSettings.segments.isEmpty()) {
                        it
                    } else {
                        "$it,"
                    }
                    "$position'wght' $weight"
                }
            }
        }
    }
}
