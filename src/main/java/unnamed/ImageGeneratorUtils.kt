package unnamed

import android.os.Trace
import androidx.compose.runtime.Composable
import com.daltarel.freepik.R
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.flow.Flow
import sun.misc.Unsafe

object ImageGeneratorUtils {

    // ─── StyledButton ─────────────────────────────────────────────────────────

    @Composable
    fun StyledButton(
        isDarkMode: Boolean = vi1.k(),
        content: z82
    ) {
        // Only the base scheme differs between the two modes; both branches apply the same
        // resource brand overrides on top.
        val colors = if (isDarkMode) {
            withBrandColors(
                g02.c()
            )
        } else {
            withBrandColors(
                g02.g()
            )
        }

        ap7.b(colors = colors, typography = AppTypography.typography, content = content)
    }

    @Composable
    fun withBrandColors(base: e02): e02 {
        val generateButtonBg = c02.a(R.color.mc_generate_button_bg)
        val generateLabel = c02.a(R.color.mc_generate_label)
        val blueDark = c02.a(R.color.mc_brand_blue_dark)
        val blueLight = c02.a(R.color.mc_brand_blue_light)
        val magenta = c02.a(R.color.mc_brand_magnific_magenta)
        val white = c02.a(R.color.mc_brand_white)
        val activeStateBg = c02.a(R.color.mc_active_state_bg)
        val activeSubtleText = c02.a(R.color.mc_active_subtle_text)
        val greenMid = c02.a(R.color.mc_brand_green_mid)
        val secondWhite = c02.a(R.color.mc_brand_white)
        val greenDark = c02.a(R.color.mc_brand_green_dark)
        val greenLight = c02.a(R.color.mc_brand_green_light)
        val maroonLight = c02.a(R.color.mc_brand_maroon_light_deprecated)
        val maroonDark = c02.a(R.color.mc_brand_maroon_dark)
        val maroonMid = c02.a(R.color.mc_brand_maroon_mid)
        val maroonBright = c02.a(R.color.mc_brand_maroon_bright_deprecated)
        val surfaceContent = c02.a(R.color.mc_surface_content)
        val surfacePanel = c02.a(R.color.mc_surface_panel)
        val secondSurfacePanel = c02.a(R.color.mc_surface_panel)
        val secondSurfaceContent = c02.a(R.color.mc_surface_content)
        val surfaceCard = c02.a(R.color.mc_surface_card)
        val defaultStateBg = c02.a(R.color.mc_default_state_bg)
        val textForeground1 = c02.a(R.color.mc_text_foreground_1)
        val textForeground2 = c02.a(R.color.mc_text_foreground_2)
        val editButtonBorder = c02.a(R.color.mc_edit_button_border)
        val surfaceBorder = c02.a(R.color.mc_surface_border)
        val offWhite = c02.a(R.color.mc_brand_off_white)
        val textBlackForeground1 = c02.a(R.color.mc_text_black_foreground_1)

        // The two trailing masks mark the 0L slots, which keep the colors of the base scheme
        return e02.a(
            base,
            generateButtonBg, generateLabel, blueDark, blueLight,
            c02.a(R.color.mc_generate_button_bg),
            magenta, white, activeStateBg, activeSubtleText, greenMid,
            secondWhite, greenDark, greenLight, 0L, 0L,
            surfaceContent, textForeground1, surfacePanel, textForeground2, 0L,
            offWhite, textBlackForeground1, maroonLight, maroonDark, maroonMid,
            maroonBright, editButtonBorder, surfaceBorder,
            c02.a(R.color.mc_brand_black),
            0L, 0L, secondSurfacePanel, surfaceCard, defaultStateBg, secondSurfaceContent, 0L,
            1611161600, 65528
        )
    }

    fun createSpacer(size: Int): et8 {
        return et8(size)
    }

    fun createDefaultScale(): xc3 {
        return xc3(1f, 1f)
    }

    // ─── Trace section zone ─────────────────────────────────────────────────────────

    fun traceSection(message: String) {
        // Android rejects trace section names longer than 127 characters, so longer messages are
        // cut to their first 127.
        Trace.beginSection(if (message.length > 127) message.substring(0, 127) else message)
    }

    /**
     * Values with bit 0 set sort first. Otherwise the float in the upper 32 bits decides, in
     * ascending order. When both floats are non-negative and bit 1 differs, the value with bit 1
     * set sorts first whatever its float: a float of 2.0 with bit 1 set comes before 1.0 without
     * it. A NaN float difference yields 0.
     */
    fun compareFlaggedValues(flaggedA: Long, flaggedB: Long): Int {
        val a1 = isFirstFlagSet(flaggedA)
        val a2 = isFirstFlagSet(flaggedB)
        if (a1 != a2) return if (a1) -1 else 1
        val comparison = sign(highFloat(flaggedA) - highFloat(flaggedB))
        if (min(highFloat(flaggedA), highFloat(flaggedB)) < 0f || isSecondFlagSet(flaggedA) == isSecondFlagSet(flaggedB)) return comparison.toInt()
        return if (isSecondFlagSet(flaggedA)) -1 else 1
    }

    fun <T> debounceFlow(
        flow: Flow<T>,
        timeoutMillis: Long
    ): Flow<T>? {
        // A negative timeout is rejected before any flow is built.
        if (timeoutMillis < 0) {
            throwIllegalArgumentMessage("Debounce timeout should not be negative")
        }

        // A zero timeout means no debouncing, so the same flow is returned unchanged.
        if (timeoutMillis == 0L) {
            return flow
        }

        val debouncer = fk4(null, flow, ek4(timeoutMillis))
        val debounced = vj4(debouncer, 0.toByte())
        return debounced
    }

    // Claims the reusable continuation of a dispatched continuation, or creates a new one
    fun <T> obtainCancellableContinuation(continuation: Continuation<T>): je1<T>? {
        // A continuation that is not a qg3 has no reusable slot, so it always gets a fresh je1 in
        // mode 1.
        if (continuation !is qg3) return je1(1, continuation)
        val dispatched = continuation

        val claimed = qn.g
        val offset = qg3.h
        var unsafe: Unsafe = ss0.a
        var reusable: je1<T>? = null
        // An empty slot is marked as claimed and a new continuation is made. A je1 in the slot is
        // swapped for the marker and reused. The CAS is retried only while the slot still holds
        // that same je1. The marker or a Throwable makes the loop read the slot again. Anything
        // else is reported and yields null.
        outer@ while (true) {
            unsafe = ss0.a
            val cur = unsafe.getObjectVolatile(dispatched, offset)
            if (cur == null) {
                unsafe.putObjectVolatile(dispatched, offset, claimed)
                reusable = null
                break
            }
            if (cur is je1<*>) {
                do {
                    unsafe = ss0.a
                    if (unsafe.compareAndSwapObject(dispatched, qg3.h, cur, claimed)) {
                        @Suppress("UNCHECKED_CAST")
                        reusable = cur as je1<T>
                        break@outer
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) === cur)
                continue
            }
            if (cur !== claimed && cur !is Throwable) {
                lo3.p(cur, "Inconsistent state ")
                return null
            }
        }
        if (reusable != null) {
            val stateOffset = je1.h
            val state = unsafe.getObjectVolatile(reusable, stateOffset)
            // A claimed continuation whose y72 state has a non-null d is released, and a fresh
            // mode-2 continuation is used instead. Otherwise its int field and state are reset
            // before it is handed back.
            if (state is y72 && state.d != null) {
                reusable.l()
            } else {
                unsafe.putIntVolatile(reusable, je1.f, 536870911)
                unsafe.putObjectVolatile(reusable, stateOffset, m4.a)
                return reusable
            }
        }
        return je1(2, continuation)
    }

    /**
     * Holds zero elements as null, one element bare, and two or more in an ArrayList. So appending
     * b to a gives [a, b], and appending c then adds to that same list.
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
     * Blank or unparsable input yields null rather than throwing.
     */
    fun parseIsoToMillis(iso: String): Long? {
        if (iso.isBlank()) return null

        return try {
            var s = iso

            val normalized = when {
                // Everything from the last '.' on is replaced by "Z". Fractional seconds and any
                // offset after them are dropped, and the time is read as UTC.
                s.contains(".") -> {
                    val baseTime = s.substringBeforeLast(".")
                    "${baseTime}Z"
                }
                else -> {
                    // Without a fraction, "Z" is appended only when no zone is given, meaning no
                    // "Z", no '+' and no trailing -hh:mm.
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
        var newFirst = eyb.f(rangeA)
        var newLast = eyb.e(rangeA)
        // The comparisons are strict, so ranges that only touch do not count as overlapping.
        val overlaps = eyb.f(rangeB) < eyb.e(rangeA) && eyb.f(rangeA) < eyb.e(rangeB)

        if (overlaps) {
            // rangeB encloses rangeA, so rangeA collapses to an empty range at eyb.f(rangeB).
            if (eyb.f(rangeB) <= eyb.f(rangeA) && eyb.e(rangeA) <= eyb.e(rangeB)) {
                newFirst = eyb.f(rangeB)
                newLast = newFirst
            } else if (eyb.f(rangeA) <= eyb.f(rangeB) && eyb.e(rangeB) <= eyb.e(rangeA)) {
                newLast -= eyb.d(rangeB)
            } else {
                val removedStart = eyb.f(rangeB)
                if (newFirst >= eyb.e(rangeB) || removedStart > newFirst) {
                    newLast = eyb.f(rangeB)
                } else {
                    newFirst = eyb.f(rangeB)
                    newLast -= eyb.d(rangeB)
                }
            }
        } else if (newLast > eyb.f(rangeB)) {
            newFirst -= eyb.d(rangeB)
            newLast -= eyb.d(rangeB)
        }

        return lg9.a(newFirst, newLast)
    }

    fun isFirstFlagSet(l: Long): Boolean {
        return (l and 1L) != 0L
    }

    fun isSecondFlagSet(l: Long): Boolean {
        return (l and 2L) != 0L
    }

    /**
     * Reinterprets the upper 32 bits as IEEE-754 float bits; the low bits carry the flags read
     * above.
     */
    fun highFloat(l: Long): Float {
        return Float.fromBits(((l ushr 32).toInt()))
    }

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
