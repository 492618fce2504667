package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.text.InputType
import android.view.DragEvent
import android.widget.EditText
import androidx.compose.ui.util.packFloats
import com.daltarel.freepik.features.tti.framework.remote.model.CreateCustomModelResponseScheme
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

/**
 * getFile always returns null, write does nothing, and onAction throws unless overridden.
 */
open class CameraUtils : FileStore {

    override fun getFile(key: CacheKey2): File? = null

    override fun write(key: CacheKey2, binding: GoPremiumBinding) {}

    open fun onAction(builder: PathBuilder3, dx: Float, dy: Float) {
        throw NullPointerException()
    }

    companion object {
        /**
         * For start 10 and end 20: forward offset 15 gives 5, reverse offset 25 gives 15, and
         * reverse offset 12 gives 2. An empty range gives 0 in reverse and end - start forward.
         */
        fun adjustOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
            if (start >= end) {
                return if (reverse) 0 else end - start
            }
            if (if (!reverse) start <= offset else end - start > offset) {
                if (!reverse) return offset - start
            } else {
                if (if (reverse) start > offset else end - start <= offset) {
                    return if (!reverse) 0 else end - start
                }
                if (reverse) return offset - start
            }
            return offset
        }

        fun composeAll(vararg functions: Function1<PathBuilder3, ScopeAction>): ComposeAllFunction {
            // Throws IllegalArgumentException when called with no functions.
            require(functions.isNotEmpty())
            return ComposeAllFunction(functions)
        }

        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            return when {
                // The identity check comes first, so two nulls compare equal; null sorts before
                // any value.
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        // Both sizes are packed as two floats; returns the smaller of the width and height ratios dstSize / srcSize.
        fun minRatio(srcSize: Long, dstSize: Long): Float {
            // Width is in the high 32 bits and height in the low 32 bits, e.g. src 200x100 and dst
            // 100x80 give min(0.5, 0.8) = 0.5. A zero source side yields Infinity or NaN, not an
            // exception.
            return minOf(
                Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
                Float.fromBits((dstSize and 4294967295L).toInt()) / Float.fromBits((srcSize and 4294967295L).toInt())
            )
        }

        /**
         * For example, "settings.pb" resolves to filesDir/datastore/settings.pb.
         */
        fun datastoreFile(context: Context, name: String): File =
            File(context.applicationContext.filesDir, "datastore/$name")

        /**
         * Follows baseContext through each ContextWrapper layer, and throws IllegalStateException
         * if the chain ends without an Application.
         */
        fun Context.findApplication(): Application {
            if (this is Application) return this
            var context: Context = this
            while (context is ContextWrapper) {
                context = context.baseContext
                if (context is Application) return context
            }
            throw IllegalStateException("Could not find an Application in the given context: $this")
        }

        /**
         * Unwraps nested WrappingDescriptor layers recursively; any other descriptor yields null.
         */
        fun resolveRoot(descriptor: ElementDescriptor): ElementRoot? {
            return when (descriptor) {
                is NullContextDescriptor -> null
                is WrappingDescriptor -> resolveRoot(descriptor.wrapped)
                else -> null
            }
        }

        const val DEFAULT_A = 0
        const val DEFAULT_B = 0
        const val DEFAULT_C = 0
        const val DEFAULT_D = 0
        const val DEFAULT_E = 0
        const val DEFAULT_F = 0
        const val DEFAULT_G = 0
        const val DEFAULT_H = 0
        const val DEFAULT_I = 0
        const val DEFAULT_J = 0
        const val DEFAULT_K = 0
        const val DEFAULT_L = 0
        const val DEFAULT_M = 0
        const val DEFAULT_N = 0
        const val DEFAULT_O = 0
        const val DEFAULT_P = 0
        const val DEFAULT_Q = 0

        fun dragPosition(tracking: AnalyticsTracking): Long {
            // Throws ClassCastException if the event is not a DragEvent. x goes to the high bits
            // and y to the low bits, the layout minRatio reads.
            val dragEvent = tracking.event as DragEvent
            return packFloats(dragEvent.x, dragEvent.y)
        }

        /**
         * Handlers run in order, and one throwing ExceptionSuccessfullyProcessed ends handling at
         * once. A handler failing otherwise is reported to the thread's uncaught handler, wrapped
         * unless it rethrew the same exception, and the loop goes on.
         */
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler in exceptionHandlers) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    val cause: Throwable = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) }
                    val thread = Thread.currentThread()
                    try {
                        thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
                    } catch (_: Throwable) {
                    }
                }
            }
            try {
                // Attaches the coroutine context as a suppressed diagnostic before the final
                // report; failures here are ignored.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (_: Throwable) {
            }
            val thread = Thread.currentThread()
            try {
                // Errors from the uncaught handler are swallowed, so this call never throws back
                // into the caller.
                thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
            } catch (_: Throwable) {
            }
        }

        fun EditText.hasInputType(): Boolean = this.inputType != InputType.TYPE_NULL

        /**
         * With no other values, the receiver is returned unchanged.
         */
        fun Int.maxOf(vararg others: Int): Int {
            var result = this
            for (i in others) result = max(result, i)
            return result
        }

        /**
         * Only id, name, preview, premium and owned come from the response; category, weight, lock
         * and the flags are fixed.
         */
        fun CreateCustomModelResponseScheme.toCustomModel(): CustomModelResult {
            return CustomModelResult(
                jobId = jobId,
                model = LoraModel(
                    id = customModel.id,
                    name = customModel.name,
                    preview = customModel.preview,
                    premium = customModel.premium,
                    categoryKey = "character",
                    derivedFlag = false,
                    isWaitlisted = false,
                    weight = 1.0f,
                    isRecommended = false,
                    variants = emptyList(),
                    owned = customModel.owned,
                    isLocked = true
                )
            )
        }
    }
}
