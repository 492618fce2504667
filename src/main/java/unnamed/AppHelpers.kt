/*
 * Prints Sentry log entries to standard output and, in its companion object, holds static helpers
 * with no shared state. One helper climbs a view's parents to find a saved-state owner tag. Two
 * others find the bounds of a line in text. The rest escape protobuf bytes as a quoted-string
 * literal and map a video duration setting to its label string.
 */
package unnamed

import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import com.google.protobuf.ByteString
import com.daltarel.freepik.R

/**
 * Logger that prints every entry to standard output as "LEVEL: text". No level is ever filtered
 * out. (Sentry's SystemOutLogger: it implements the sentry library's ILogger and SentryLevel.)
 */
@Suppress("unused")
class AppHelpers : io.sentry.ILogger {

    /**
     * The message always goes through String.format, so a literal percent sign in it is read as a
     * format specifier.
     */
    override fun log(level: io.sentry.SentryLevel, message: String, vararg args: Any?) {
        println(
            "${level}: ${
                String.format(
                    message,
                    *args
                )
            }"
        )
    }

    /**
     * Returns true for every level, including null, so callers never skip building an entry.
     */
    override fun isEnabled(level: io.sentry.SentryLevel?): Boolean = true

    override fun log(
        level: io.sentry.SentryLevel,
        throwable: Throwable?,
        message: String,
        vararg args: Any?
    ) {
        // The throwable's toString comes first, then its full stack trace on the following lines.
        println(
            "${level}: ${String.format(message, *args)} \n ${throwable}\n${throwable?.stackTraceToString()}"
        )
    }

    /**
     * When there is a throwable, its toString is passed as the only format argument, so a "%s" in
     * the message receives it.
     */
    override fun log(level: io.sentry.SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            // With no throwable, this calls the vararg overload with no arguments, so the message
            // is still formatted.
            log(level, message)
            return
        }

        println("${level}: ${String.format(message, throwable.toString())}\n${throwable.stackTraceToString()}")
    }

    companion object {

        @JvmStatic
        inline fun findSavedStateOwner(view: View): SavedStateOwner? {
            var candidate: View? = view
            while (candidate != null) {
                (candidate.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner)?.let { return it }
                candidate = candidate.parent as? View
            }
            return null
        }

        @JvmStatic
        fun findLineStart(s: CharSequence, from: Int): Int {
            var i = from
            while (i > 0) {
                val c = s[i - 1]
                if (c == '\n')
                    break
                --i
            }
            return i
        }

        @JvmStatic
        fun findLineEnd(s: CharSequence, start: Int): Int {
            val i = start
            var j = i
            val len = s.length
            while (j < len) {
                if (s[j] == '\n') {
                    return j
                }
                j++
            }

            return s.length
        }

        const val CONST_A = 0
        const val CONST_B = 0
        const val CONST_C = 0
        const val CONST_D = 0
        const val CONST_E = 0
        const val CONST_F = 0

        @JvmStatic
        inline fun ByteString.escapeBytes(): String {
            val builder = StringBuilder(size())
            for (i in 0 until size()) {
                when (val byte = byteAt(i).toInt()) {
                    '\n'.code -> builder.append("\\n")
                    '\r'.code -> builder.append("\\r")
                    '\t'.code -> builder.append("\\t")
                    0xB -> builder.append("\\v")
                    '\u0007'.code -> builder.append("\\a")
                    0x8 -> builder.append("\\b")
                    0xC -> builder.append("\\f")
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\'")
                    '"'.code -> builder.append("\\\"")
                    in 32..126 -> builder.append(byte.toChar())
                    else -> {
                        // Three-digit octal escape
                        builder.append('\\')
                        // toInt sign-extends, but the masks keep only the low eight bits, so 0xFF
                        // (-1) gives "\377" and 0x80 (-128) gives "\200".
                        builder.append('0' + ((byte ushr 6) and 3))
                        builder.append('0' + ((byte ushr 3) and 7))
                        builder.append('0' + (byte and 7))
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getVideoDurationLabelRes(durationConfig: DurationConfig): Int {
            return when (durationConfig) {
                DurationConfig.QUICK_RANGE -> R.string.video_duration_quick_range
                DurationConfig.SHORT_RANGE -> R.string.video_duration_short_range
                DurationConfig.LONG_RANGE -> R.string.video_duration_long_range
                DurationConfig.EXTENDED_RANGE -> R.string.video_duration_extended_range
            }
        }
    }
}
