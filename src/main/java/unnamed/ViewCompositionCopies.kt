package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.daltarel.freepik.R
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.CompositionContext
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Helpers ViewCompositionUtils carried in its companion that copy library internals (Compose
 * draggable anchors, kotlinx.coroutines dispatch), kept apart so the build can leave them out.
 */
internal object ViewCompositionCopies {
        @JvmStatic
        fun computeVisibleOffset(change: PointerInputChange, orientation: Orientation2?, side: AnchorSide, ignoreConsumed: Boolean): Long {
            var offset: Long = change.previousPosition

            if (orientation != null) {
                val floatValueOrNull: Float? = when (side.axis) {
                    // side.axis 1 reads x and 2 reads y. Any other value leaves the offset
                    // unprojected.
                    1 -> Float.fromBits((offset shr 32).toInt())
                    2 -> Float.fromBits((offset and 0xffffffffL).toInt())
                    else -> null
                }
                if (floatValueOrNull != null) {
                    // The chosen component goes to x for Horizontal and to y otherwise, with the
                    // other component zeroed.
                    offset = if (orientation == Orientation2.Horizontal) {
                        (floatValueOrNull.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (floatValueOrNull.toRawBits().toLong() and 0xffffffffL)
                    }
                }
            }

            val delta = (Offset(computeAnchorOffset(change, orientation, side)) - Offset(offset)).packedValue
            return if (!ignoreConsumed && change.isConsumed()) {
                0L
            } else {
                delta
            }
        }

        @JvmStatic
        fun computeAnchorOffset(change: PointerInputChange, orientation: Orientation2?, side: AnchorSide): Long {
            return if (orientation == null) {
                change.position
            } else {
                val floatValueOrNull: Float? = when (side.axis) {
                    1 -> Float.fromBits((change.position shr 32).toInt())
                    2 -> Float.fromBits((change.position and 0xffffffffL).toInt())
                    else -> null
                }
                if (floatValueOrNull != null) {
                    if (orientation == Orientation2.Horizontal) {
                        (floatValueOrNull.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (floatValueOrNull.toRawBits().toLong() and 0xffffffffL)
                    }
                } else {
                    change.position
                }
            }
        }

        @JvmStatic
        fun resumeWithResult(task: DispatchedTask<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            // An exceptional state becomes a failed Result, and any other state passes its value
            // through as a successful Result.
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }

            // The resume runs on the caller's thread under the coroutine's thread-context
            // elements, which are restored on both normal and exceptional exit.
            if (undispatched) {
                val dispatched = (delegate as DispatchedContinuation)
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val coroutineContext = continuation.context
                val oldValue = updateThreadContext(coroutineContext, countOrElement)
                var undispatchedCompletion: UndispatchedCoroutine<*>? = null
                if (oldValue !== NO_THREAD_ELEMENTS) {
                    undispatchedCompletion = continuation.updateUndispatchedCompletion(coroutineContext, oldValue)
                }
                try {
                    continuation.resumeWith(result)
                } catch (th: Throwable) {
                    // With an undispatched completion recorded, restore here only when
                    // clearThreadContext returns true.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(coroutineContext, oldValue)
                    }
                    throw th
                }
                if (undispatchedCompletion != null && !undispatchedCompletion.clearThreadContext()) {
                    return
                }
                restoreThreadContext(coroutineContext, oldValue)
            } else {
                delegate.resumeWith(result)
            }
        }
}
