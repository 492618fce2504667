/*
 * Keeps seven saved slots, the last result and the label for a suspended getInitialConfiguration
 * call on VideoGeneratorPresenter; resuming records the result, sets the label's sign bit and
 * re-enters that method with itself.
 */
package unnamed

class InitialConfigurationContinuation(
    private val owner: VideoGeneratorPresenter,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null
    var arg3: Any? = null
    var arg4: Any? = null
    var arg5: Any? = null
    var arg6: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.getInitialConfiguration(null, null, null, null, null, this)
    }
}
