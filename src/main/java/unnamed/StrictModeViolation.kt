package unnamed

import android.util.Log
import androidx.window.core.WindowStrictModeException

/**
 * A value that failed its check. Depending on [verificationMode] computing it throws
 * [violation], logs the value under [tag], or yields `null`.
 */
public class StrictModeViolation<T : Any>(
    val value: T,
    val tag: String,
    val message: String,
    val logger: ViolationLogger,
    val verificationMode: ViolationMode,
) : AbstractRowEncoder(25) {

    /** Exception thrown in [ViolationMode.THROW_EXCEPTION] mode, without its two innermost frames. */
    val violation =
        WindowStrictModeException("$message value: $value").apply {
            // Drops the first two frames: 5 frames keep the last 3, and fewer than 2 keep none.
            stackTrace = stackTrace.takeLast((stackTrace.size - 2).coerceAtLeast(0)).toTypedArray()
        }

    override fun compute(): T? {
        when (verificationMode) {
            ViolationMode.THROW_EXCEPTION -> throw violation
            ViolationMode.LOG_MESSAGE -> Log.d(tag, "$message value: $value")
            ViolationMode.IGNORE -> {}
        }
        // Yields null in every mode that does not throw.
        return null
    }
}
