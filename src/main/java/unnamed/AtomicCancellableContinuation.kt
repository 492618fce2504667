/*
 * Guards resumption of a continuation with an atomic three-state decision. A resume that arrives
 * before suspension is only marked, and one that arrives after suspension is passed on through qn.
 * o just routes to s.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.loop

private const val UNDECIDED = 0
private const val SUSPENDED = 1
private const val RESUMED = 2

internal class rg3<T>(
    delegate: Continuation<T>,
    context: CoroutineContext
) : cca<T>(delegate, context) {

    private val _decision = atomic(UNDECIDED)

    override fun o(state: Any?) {
        s(state)
    }

    override fun s(state: Any?) {
        // Retries whenever a compareAndSet loses a race. A resume after an unsuspended resume
        // throws.
        _decision.loop { decision ->
            when (decision) {
                // Resumed before suspending: the caller picks up the result directly
                UNDECIDED -> if (_decision.compareAndSet(UNDECIDED, RESUMED)) return

                SUSPENDED -> {
                    qn.P(el1.k(e), vi1.m(state))
                    return
                }

                else -> error("Already resumed")
            }
        }
    }
}
