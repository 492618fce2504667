/*
 * Holds the state of a suspended CreationsDao refresh: the saved fields carry values across
 * suspensions, and invokeSuspend records the result, sets label's sign bit, and re-enters
 * refreshCreations$suspendImpl with this continuation.
 */
package unnamed

class RefreshCreationsContinuation(
    private val creationsDao: CreationsDao,
    continuation: Continuation3?
) : Continuation3(continuation) {

    var savedLong: Long = 0L
    var savedRef0: Any? = null
    var savedRef1: Any? = null
    var savedRef2: Any? = null
    var savedRef3: Any? = null
    var savedRef4: Any? = null

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return CreationsDao.`refreshCreations$suspendImpl`(creationsDao, null, this)
    }
}
