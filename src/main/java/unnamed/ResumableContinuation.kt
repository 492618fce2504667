/*
 * Coroutine that passes its completion state, through l72.j, to the wrapped continuation e. The s
 * method resumes e directly, while o hands that value and mg6.q(e) to yfe.u. callerFrame exposes e
 * only when e is a CoroutineStackFrame.
 */
package unnamed

open class q0b<T>(
    @JvmField val e: Continuation<T>,
    dt: CoroutineContext
) : AbstractCoroutine<T>(dt, true), CoroutineStackFrame {
    final override fun Q(): Boolean = true

    final override val callerFrame: CoroutineStackFrame?
        get() {
            val e = this.e
            if (e is CoroutineStackFrame) {
                return e
            }
            return null
        }

    open fun h0() {}

    override fun o(state: Any?) {
        yfe.u(mg6.q(e), l72.j(state))
    }

    override fun s(state: Any?) {
        e.resumeWith(l72.j(state))
    }
}
