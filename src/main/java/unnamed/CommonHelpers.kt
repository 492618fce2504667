/*
 * Top-level helpers with no shared state: packing two floats into a Long, a range-checked
 * Long-to-Byte cast, formatting durations, clock times, counts and count ranges as text, reading
 * bounded numeric system properties, mapping domain values to labels and view items, and a verify
 * check. The CommonHelpers object at the end adds hash-step and list helpers.
 */
package unnamed

import android.content.Context
import android.os.UserManager
import com.daltarel.freepik.R
import com.google.common.base.VerifyException
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

const val UNUSED_INT_A = 0

const val UNUSED_INT_B = 0

const val UNUSED_INT_C = 0

/**
 * The first float's raw bits fill the high 32 bits and the second's fill the low 32. The mask
 * matters: a negative raw Int such as -0f's 0x80000000 would sign-extend to 0xFFFFFFFF80000000 and
 * overwrite the high half.
 */
fun packAsLong(first: Float, second: Float): Long {
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun checkedCastToByte(value: Long): Byte {
    // Only 0..255 passes, because any larger value keeps bits after the shift and any negative one
    // shifts to -1. So 200 is accepted and returns the byte -56.
    require(value shr 8 == 0L) { "out of range: $value" }
    return value.toByte()
}

/**
 * Each branch rounds half away from zero: positive values add half a unit before the truncating
 * division, and negative values subtract it. The 999_500 cutoffs move anything that would round to
 * 1000 into the next unit, so 1_499_999 ns gives (1_499_999 + 500_000) / 1_000_000 = 1 ms.
 */
fun formatDuration(ns: Long): String {
    val s = when {
        ns <= -999_500_000L -> "${(ns - 500_000_000L) / 1_000_000_000L} s "
        ns <= -999_500L -> "${(ns - 500_000L) / 1_000_000L} ms"
        ns <= 0L -> "${(ns - 500L) / 1_000L} \u00b5s"
        ns < 999_500L -> "${(ns + 500L) / 1_000L} \u00b5s"
        ns < 999_500_000L -> "${(ns + 500_000L) / 1_000_000L} ms"
        else -> "${(ns + 500_000_000L) / 1_000_000_000L} s "
    }
    // The seconds suffix carries a trailing space so it is as wide as "ms", and %6s left-pads the
    // result to at least six characters.
    return "%6s".format(s)
}

/**
 * Minutes are not capped at 59, so 3600 gives "60:00" and 125 gives "02:05".
 */
fun formatSeconds(totalSeconds: Int): String {
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "%02d:%02d".format(minutes, seconds)
}

/**
 * Below 10_000 the count is shown as is, so negatives are shown as is too. 12_000 gives "12K", and
 * 12_345 formats 12.345 with one decimal as "12.3K" in the default locale.
 */
fun formatEventCount(count: Int): String = when {
    count < 10_000 -> count.toString()
    count % 1_000 == 0 -> "${count / 1_000}K"
    else -> "${"%.1f".format(count / 1_000f)}K"
}

/**
 * Equal bounds collapse to one value, so (5, 5) gives "5" and (5, 12_000) gives "5 - 12K".
 */
fun formatRange(range: CreditsRange): String {
    return if (range.min == range.max) {
        formatEventCount(range.min)
    } else {
        "${formatEventCount(range.min)} - ${formatEventCount(range.max)}"
    }
}

fun isUserUnlocked2(context: Context): Boolean {
    val userManager = context.getSystemService(UserManager::class.java)
    return userManager.isUserUnlocked
}

fun stockSubcategoryLabel(subcategory: StockSubcategory, context: Context): String = subcategory.toLabel(context)

fun mergeTextConfig(style: TextStyle, direction: LayoutDirection): TextStyle? =
    // Compose's own resolveDefaults: the fields it fills read internal SpanStyle/ParagraphStyle
    // members that app code cannot reach.
    androidx.compose.ui.text.resolveDefaults(style, direction)

/**
 * An absent property, or one blocked by a SecurityException, yields defaultValue without a range
 * check. A non-numeric value or one outside the inclusive min..max range throws
 * IllegalStateException.
 */
fun getLongProperty(defaultValue: Long, minValue: Long, maxValue: Long, propertyName: String): Long {
    val value = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    } ?: return defaultValue
    val parsed = value.toLongOrNull()
        ?: error("System property '$propertyName' has unrecognized value '$value'")
    if (minValue > parsed || parsed > maxValue) {
        error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
    }
    return parsed
}

/**
 * The minimum is always 1. Bit 8 of mask selects Int.MAX_VALUE as the maximum, otherwise 2097150
 * is used, so the toInt() conversion cannot overflow.
 */
fun getIntProperty(defaultValue: Int, mask: Int, propertyName: String): Int =
    getLongProperty(defaultValue.toLong(), 1, if (mask and 8 != 0) Int.MAX_VALUE.toLong() else 2097150, propertyName).toInt()

fun filterLabelRes(filter: FilterLabel): Int = filter.toFilterLabelRes()

/**
 * Only the "image-generator" tool counts as an image template. An empty previewUrl falls back to
 * the video preview, or "" if that is null.
 */
fun toGeneratorItem(template: Template): TemplateView = TemplateView(
    identifier = template.identifier,
    title = template.title,
    previewUrl = template.previewUrl.ifEmpty { template.videoPreviewUrl.orEmpty() },
    isImage = template.tool == "image-generator",
    template = template
)

/**
 * The message is built with lenientFormat from the template and arg only when expression is false,
 * and is thrown as a VerifyException.
 */
fun verifyState(arg: Any?, errorMessageTemplate: String, expression: Boolean) {
    if (!expression) {
        throw VerifyException(ComposeHelpers2.lenientFormat(errorMessageTemplate, arg))
    }
}

/**
 * Small helpers that callers reach as CommonHelpers.name. The hash steps follow the usual
 * "add, then multiply by 31" pattern, with a Boolean hashing as 1231 or 1237.
 */
object CommonHelpers {
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /**
     * A null value adds 0 before the multiply.
     */
    @JvmStatic
    fun hashValue(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    /** Element counted from the end, 1-based: fromEnd(1, list) is the last element. */
    @JvmStatic
    fun <T> fromEnd(n: Int, list: List<T>): T = list[list.size - n]

    /**
     * Returning Nothing lets callers use this after ?: or in when branches, and it always throws a
     * NullPointerException.
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
