/*
 * Runs block once with receiver and this continuation on the first resume. If block suspends, the
 * next resume returns the delivered value, and any later resume is rejected as already completed.
 */
package unnamed

class InlinedCoroutine(
    completion: ContinuationDispatcher?,
    context: AudioChecker,
    private val block: Function2<Any?, ContinuationDispatcher?, Any?>,
    private val receiver: Any?,
) : ResumableContinuation(completion, context) {
    private var label = 0

    override fun invokeSuspend(o: Any?): Any? {
        when (label) {
            0 -> {
                // label is advanced before block runs, so a resume that arrives after suspension
                // takes branch 1 and not branch 0.
                label = 1
                ResultUtils.throwOnFailure(o)

                return block(
                    receiver,
                    this,
                )
            }
            1 -> {
                label = 2
                ResultUtils.throwOnFailure(o)

                return o
            }
            else -> {
                ErrorUtils.throwIllegalState("This coroutine had already completed")
                return null
            }
        }
    }
}
