/*
 * Contract for handing a work spec off to be dispatched, with results reported back through a
 * callback.
 */
package unnamed

interface EventListener6 {
    fun dispatch(workSpec: WorkSpec, callback: DispatchCallback)
}
