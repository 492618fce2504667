/*
 * Calls complete on the wrapped PressGestureScope inside a suspending execute call.
 */
package unnamed

class TapSecondUpContinuation(private val pressScope: PressGestureScope) {
    suspend fun execute() {
        pressScope.complete()
    }
}
