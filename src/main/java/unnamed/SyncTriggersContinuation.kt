/*
 * Resumes TriggerBasedInvalidationTracker.syncTriggers. It stores the resumed result, sets the
 * sign bit of label and calls syncTriggers again with itself.
 */
package unnamed

class SyncTriggersContinuation(
    private val owner: TriggerBasedInvalidationTracker,
    completion: Continuation3?
) : Continuation3(completion) {

    var savedArg: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.syncTriggers(this)
    }
}
