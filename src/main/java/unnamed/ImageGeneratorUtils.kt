/*
 * Groups unrelated helpers in one object. They cover a Compose theme built from brand color
 * resources, trace sections, an ordering of flag-packed Long values, debouncing, a compact
 * one-or-many list holder, ISO-8601 parsing and adjustment of packed text ranges. The helpers keep
 * no state. compareFlaggedValues reads its inputs through isFirstFlagSet, isSecondFlagSet and
 * highFloat, and mergeRanges works only through the private range packing helpers.
 */
package unnamed

import android.os.Trace
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import com.daltarel.freepik.R
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

object ImageGeneratorUtils {

    // ─── StyledButton ─────────────────────────────────────────────────────────

    @Composable
    fun StyledButton(
        isDarkMode: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // Picks the Material dark or light defaults from isDarkMode, which follows the system
        // theme unless a value is passed, then overlays the brand colors.
        val colors = if (isDarkMode) {
            withBrandColors(
                darkColorScheme()
            )
        } else {
            withBrandColors(
                lightColorScheme()
            )
        }

        // AppTypography.typography is the app's own TextStyles, not a Material typography, so the
        // theme keeps the Material default one.
        MaterialTheme(colorScheme = colors, content = content)
    }

    /**
     * Must run inside composition because colorResource is composable; colors follow the current
     * configuration, so night-qualified resources apply. Some roles intentionally share a
     * resource, such as white and secondWhite, or surfacePanel and secondSurfacePanel.
     */
    @Composable
    fun withBrandColors(base: ColorScheme): ColorScheme {
        val generateButtonBg = colorResource(R.color.mc_generate_button_bg)
        val generateLabel = colorResource(R.color.mc_generate_label)
        val blueDark = colorResource(R.color.mc_brand_blue_dark)
        val blueLight = colorResource(R.color.mc_brand_blue_light)
        val magenta = colorResource(R.color.mc_brand_magnific_magenta)
        val white = colorResource(R.color.mc_brand_white)
        val activeStateBg = colorResource(R.color.mc_active_state_bg)
        val activeSubtleText = colorResource(R.color.mc_active_subtle_text)
        val greenMid = colorResource(R.color.mc_brand_green_mid)
        val secondWhite = colorResource(R.color.mc_brand_white)
        val greenDark = colorResource(R.color.mc_brand_green_dark)
        val greenLight = colorResource(R.color.mc_brand_green_light)
        val maroonLight = colorResource(R.color.mc_brand_maroon_light_deprecated)
        val maroonDark = colorResource(R.color.mc_brand_maroon_dark)
        val maroonMid = colorResource(R.color.mc_brand_maroon_mid)
        val maroonBright = colorResource(R.color.mc_brand_maroon_bright_deprecated)
        val surfaceContent = colorResource(R.color.mc_surface_content)
        val surfacePanel = colorResource(R.color.mc_surface_panel)
        val secondSurfacePanel = colorResource(R.color.mc_surface_panel)
        val secondSurfaceContent = colorResource(R.color.mc_surface_content)
        val surfaceCard = colorResource(R.color.mc_surface_card)
        val defaultStateBg = colorResource(R.color.mc_default_state_bg)
        val textForeground1 = colorResource(R.color.mc_text_foreground_1)
        val textForeground2 = colorResource(R.color.mc_text_foreground_2)
        val editButtonBorder = colorResource(R.color.mc_edit_button_border)
        val surfaceBorder = colorResource(R.color.mc_surface_border)
        val offWhite = colorResource(R.color.mc_brand_off_white)
        val textBlackForeground1 = colorResource(R.color.mc_text_black_foreground_1)

        // The roles not named here (background, onBackground, surfaceTint, surfaceBright,
        // surfaceDim, surfaceContainerLowest and the fixed ones) keep the colors of the base scheme.
        return base.copy(
            primary = generateButtonBg, onPrimary = generateLabel, primaryContainer = blueDark,
            onPrimaryContainer = blueLight,
            inversePrimary = colorResource(R.color.mc_generate_button_bg),
            secondary = magenta, onSecondary = white, secondaryContainer = activeStateBg,
            onSecondaryContainer = activeSubtleText, tertiary = greenMid,
            onTertiary = secondWhite, tertiaryContainer = greenDark, onTertiaryContainer = greenLight,
            surface = surfaceContent, onSurface = textForeground1, surfaceVariant = surfacePanel,
            onSurfaceVariant = textForeground2,
            inverseSurface = offWhite, inverseOnSurface = textBlackForeground1, error = maroonLight,
            onError = maroonDark, errorContainer = maroonMid,
            onErrorContainer = maroonBright, outline = editButtonBorder, outlineVariant = surfaceBorder,
            scrim = colorResource(R.color.mc_brand_black),
            surfaceContainer = secondSurfacePanel, surfaceContainerHigh = surfaceCard,
            surfaceContainerHighest = defaultStateBg, surfaceContainerLow = secondSurfaceContent,
        )
    }

    /** A corner size of [size] percent of the shape's smaller side. */
    fun createSpacer(size: Int): CornerSize {
        return CornerSize(size)
    }

    /**
     * Density 1 with font scale 1, so one dp equals one pixel and one sp equals one dp.
     */
    fun createDefaultScale(): Density {
        return Density(1f, 1f)
    }

    // ─── Trace section zone ─────────────────────────────────────────────────────────

    fun traceSection(message: String) {
        // Android limits section names to 127 UTF-16 code units, so a 200-character message keeps
        // only its first 127. Each call needs a matching Trace.endSection on the same thread.
        Trace.beginSection(if (message.length > 127) message.substring(0, 127) else message)
    }

    /**
     * Orders values with bit 0 set before those without. Between equals, the float in the high 32
     * bits orders ascending, except that when both floats are non-negative and bit 1 differs, the
     * value with bit 1 set comes first. Example: A has bit 1 and float 5.0, B has neither bit and
     * float 2.0, so the result is -1 and A sorts first despite its larger float.
     */
    fun compareFlaggedValues(flaggedA: Long, flaggedB: Long): Int {
        val a1 = isFirstFlagSet(flaggedA)
        val a2 = isFirstFlagSet(flaggedB)
        if (a1 != a2) return if (a1) -1 else 1
        val comparison = sign(highFloat(flaggedA) - highFloat(flaggedB))
        if (min(highFloat(flaggedA), highFloat(flaggedB)) < 0f || isSecondFlagSet(flaggedA) == isSecondFlagSet(flaggedB)) return comparison.toInt()
        return if (isSecondFlagSet(flaggedA)) -1 else 1
    }

    @OptIn(FlowPreview::class)
    fun <T> debounceFlow(
        flow: Flow<T>,
        timeoutMillis: Long
    ): Flow<T>? {
        // A negative timeout is rejected. A zero timeout returns the flow unchanged, and the
        // result is never null despite the nullable type.
        if (timeoutMillis < 0) {
            throw IllegalArgumentException("Debounce timeout should not be negative")
        }

        if (timeoutMillis == 0L) {
            return flow
        }

        return flow.debounce(timeoutMillis)
    }

    // Claims the reusable continuation of a dispatched continuation, or creates a new one: the
    // coroutines library's own getOrCreateCancellableContinuation, which this was a copy of.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun <T> obtainCancellableContinuation(continuation: Continuation<T>): CancellableContinuation<T>? =
        kotlinx.coroutines.getOrCreateCancellableContinuation(continuation)

    /**
     * Holds zero, one or many elements in one slot: null means empty, a lone element stands for
     * itself, and an ArrayList holds several. Example: null plus a gives a, a plus b gives a new
     * list [a, b], and [a, b] plus c adds to that same list. An element that is itself an
     * ArrayList is taken for the holder list.
     */
    fun <E> appendToList(
        list: Any?,
        element: E
    ): Any? {
        return when {
            list == null -> element
            list is ArrayList<*> -> {
                val actualList = list as ArrayList<E>
                actualList.add(element)
                list
            }
            else -> {
                val newList = ArrayList<Any?>(4)
                newList.add(list)
                newList.add(element)
                newList
            }
        }
    }

    /**
     * Returns null for blank input and for anything Instant.parse rejects after normalizing.
     * Example: "10:15:30.500+02:00" at the end of a timestamp becomes "10:15:30+02:00", and
     * "10:15:30.5" becomes "10:15:30Z".
     */
    fun parseIsoToMillis(iso: String): Long? {
        if (iso.isBlank()) return null

        return try {
            var s = iso

            val normalized = when {
                // The fractional seconds after the last '.' are dropped. Any offset after them is
                // kept, and without one the time is read as UTC.
                s.contains(".") -> {
                    val baseTime = s.substringBeforeLast(".")
                    val zone = s.substringAfterLast(".").dropWhile { it.isDigit() }
                    if (zone.isEmpty()) "${baseTime}Z" else "$baseTime$zone"
                }
                else -> {
                    // Without a fraction, "Z" is added only when no zone is present: no trailing
                    // Z, no '+' and no trailing -hh:mm.
                    if (!s.endsWith("Z") &&
                        !s.contains("+") &&
                        !s.matches(Regex(".*-\\d{2}:\\d{2}$"))) {
                        s + "Z"
                    } else {
                        s
                    }
                }
            }

            Instant.parse(normalized).toEpochMilli()

        } catch (e: Exception) {
            null
        }
    }

    // Shifts or trims rangeA so that it stays valid after rangeB was removed
    fun mergeRanges(rangeA: Long, rangeB: Long): Long {
        // Worked cases, with ranges written as [start, end]: A [2,8] and B [4,6] give [2,6]. A
        // [2,8] and B [6,10] give [2,6]. A [4,10] and B [2,6] give [2,6]. A [10,12] and B [2,4]
        // give [8,10]. A [2,4] and B [6,8] leave A unchanged.
        var newFirst = rangeMin(rangeA)
        var newLast = rangeMax(rangeA)
        // The test is strict, so ranges that only touch do not overlap. A [4,6] after B [2,4] is
        // shifted to [2,4] by the last branch.
        val overlaps = rangeMin(rangeB) < rangeMax(rangeA) && rangeMin(rangeA) < rangeMax(rangeB)

        if (overlaps) {
            // rangeB encloses rangeA, so rangeA collapses to an empty range at rangeMin(rangeB).
            if (rangeMin(rangeB) <= rangeMin(rangeA) && rangeMax(rangeA) <= rangeMax(rangeB)) {
                newFirst = rangeMin(rangeB)
                newLast = newFirst
            } else if (rangeMin(rangeA) <= rangeMin(rangeB) && rangeMax(rangeB) <= rangeMax(rangeA)) {
                // B lies inside A, so A keeps its start and shrinks by B's length.
                newLast -= rangeLength(rangeB)
            } else {
                val removedStart = rangeMin(rangeB)
                // Partial overlap: when B starts after A, A is cut off at B's start. Otherwise A
                // starts where B started and loses the removed part from its end.
                if (newFirst >= rangeMax(rangeB) || removedStart > newFirst) {
                    newLast = rangeMin(rangeB)
                } else {
                    newFirst = rangeMin(rangeB)
                    newLast -= rangeLength(rangeB)
                }
            }
        } else if (newLast > rangeMin(rangeB)) {
            newFirst -= rangeLength(rangeB)
            newLast -= rangeLength(rangeB)
        }

        return packRange(newFirst, newLast)
    }

    // A range packed in a Long as text ranges are: the start in the high 32 bits, the end in the low.
    private fun rangeMin(range: Long): Int = min((range shr 32).toInt(), range.toInt())

    /**
     * Taking min and max of the two halves also accepts ranges stored end first.
     */
    private fun rangeMax(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

    private fun rangeLength(range: Long): Int = rangeMax(range) - rangeMin(range)

    /**
     * The end is masked to 32 bits so a negative end does not sign-extend over the start in the
     * high half.
     */
    private fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    fun isFirstFlagSet(l: Long): Boolean {
        return (l and 1L) != 0L
    }

    fun isSecondFlagSet(l: Long): Boolean {
        return (l and 2L) != 0L
    }

    /**
     * Reinterprets the upper 32 bits as a float's bit pattern rather than converting a number, so
     * bits 0x3F800000 read as 1.0f.
     */
    fun highFloat(l: Long): Float {
        return Float.fromBits(((l ushr 32).toInt()))
    }

    /**
     * Every DEFAULT_ constant is 0 and compile-time, so uses are inlined as the literal.
     */
    const val DEFAULT_SIZE: Int = 0
    const val DEFAULT_STEP: Int = 0
    const val DEFAULT_PHASE: Int = 0
    const val DEFAULT_DEPTH: Int = 0
    const val DEFAULT_SLOT: Int = 0
    const val DEFAULT_KEY: Int = 0
    const val DEFAULT_GROUP: Int = 0
    const val DEFAULT_SHIFT: Int = 0
    const val DEFAULT_ORDER: Int = 0
    const val DEFAULT_LEVEL: Int = 0
    const val DEFAULT_MODE: Int = 0
    const val DEFAULT_STATE: Int = 0
    const val DEFAULT_MASK: Int = 0
    const val DEFAULT_COUNT: Int = 0
    const val DEFAULT_INDEX: Int = 0
    const val DEFAULT_OFFSET: Int = 0
    const val DEFAULT_FLAGS: Int = 0

}
