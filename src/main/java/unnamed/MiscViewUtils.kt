/*
 * Small standalone helpers: a WorkSpec id pairing, a view-tree search for a ViewModelStoreOwner,
 * single-character title-casing, zero constants, and a yield that either dispatches the coroutine
 * or drains the thread's event loop in place.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.R
import java.util.Locale
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive
import androidx.lifecycle.ViewModelStoreOwner

fun WorkSpec.generationalId() = WorkGenerationalId(this.id, generation)

fun View.findViewModelStoreOwner(): ViewModelStoreOwner? {
    // Climbs from this view through its parents until a parent is not a View, and returns the
    // first ViewModelStoreOwner tag found, or null if there is none.
    return generateSequence(this) {
        InternalUtils.getViewTreeParent(it) as? View
    }.firstNotNullOfOrNull {
        it.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
    }
}

// Title-cases a single character, keeping multi-character upper-case forms
fun Char.capitalizeChar(): String {
    val str = toString()
    val capitalized = str.uppercase(Locale.ROOT)

    // A multi-character upper-case form keeps its first character and lower-cases the rest, so 'ß'
    // becomes "SS" and then "Ss"; 'ŉ' keeps its full form.
    return if (capitalized.length > 1) {
        if (this == 'ŉ') {
            capitalized
        } else {
            capitalized[0] + capitalized.substring(1).lowercase(Locale.ROOT)
        }
    } else {
        titlecaseChar().toString()
    }
}

const val UNSET_A: Int = 0
const val UNSET_B: Int = 0
const val UNSET_C: Int = 0
const val UNSET_D: Int = 0

suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
    val context = uCont.context
    // Throws at once if the coroutine is already cancelled. A continuation that is not an
    // InterceptedContinuation returns without suspending.
    context.ensureActive()
    val intercepted = uCont.intercepted() as? InterceptedContinuation
        ?: return@sc Unit
    if (unnamed.Preconditions3(context)) {
        intercepted.state = Unit
        intercepted.resumeMode = 1
        intercepted.dispatcher.dispatchYield(context, intercepted)
    } else {
        val marker = YieldMarker()
        val newContext = context + marker
        intercepted.state = Unit
        intercepted.resumeMode = 1
        intercepted.dispatcher.dispatchYield(newContext, intercepted)
        // If the marker was not flagged unconfined, the dispatcher took the task, so the coroutine
        // suspends.
        if (!marker.unconfined) {
            return@sc kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
        val eventLoop = EventLoopHolder.current()
        // A null or empty queue leaves nothing to run, so the yield finishes without suspending.
        if (eventLoop.queue?.isEmpty() != false) {
            return@sc Unit
        }
        if (eventLoop.useCount >= 0x100000000L) {
            intercepted.state = Unit
            intercepted.resumeMode = 1
            eventLoop.enqueue(intercepted)
            return@sc kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
        // Runs the queued unconfined tasks on this thread right away
        eventLoop.incrementUseCount(true)
        try {
            intercepted.run()
            while (eventLoop.processNextTask()) {
            }
        } catch (e: Throwable) {
            intercepted.handleFailure(e)
        } finally {
            // Runs even on failure, which keeps the use count balanced.
            eventLoop.decrementUseCount(true)
        }
        return@sc Unit
    }
    return@sc kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
