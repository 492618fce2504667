/*
 * Stores a settable callback that runCallback invokes, throwing while unset.
 */
package unnamed

class CallbackHolder(source: WorkSource) {
    var callback: (() -> Unit)? = null

    val listener = CallbackAction(this, 1)
    val worker = CallbackWorker(this, source)

    fun runCallback() {
        callback!!.invoke()
    }
}
