/*
 * Holds resume state for updateAndActivateValues. On resume it saves the result, sets the sign bit
 * of label and calls the method again with itself.
 */
package unnamed

class UpdateAndActivateValuesContinuation(
    private val owner: FirebaseRemoteConfigHandler,
    `$completion`: ContinuationImpl
) : ContinuationImpl(`$completion`) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return owner.updateAndActivateValues(this)
    }
}
