/*
 * Invoking it calls complete on the press scope, nothing else.
 */
package unnamed

class ReleasePressCoroutine(
    private val pressScope: PressInteractionScope,
) {
    suspend operator fun invoke() {
        pressScope.complete()
    }
}
