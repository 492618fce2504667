/*
 * Forwards each event to every callback in the array, in array order.
 */
package unnamed

class ListenerFanout(@JvmField val callbacks: Array<ResultCallback10>) : ResultCallback10 {

    override fun onEvent(event3: Event3) {
        for (resultCallback10 in callbacks) {
            resultCallback10.onEvent(event3)
        }
    }
}
