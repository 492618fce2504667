/*
 * Continuation state for owner.runApp. Resuming stores the result, sets the top bit of label and
 * re-enters runApp with itself.
 */
package unnamed

class RunAppContinuation(private val owner: AppsRemoteDataSourceImpl, wq: Continuation3) :
    Continuation3(wq) {

    var result: Any? = null
    var label: Int = 0
    var l0: Any? = null
    var l1: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.runApp(null, null, this)
    }

}
