/*
 * Suspending shortcut that calls reset on the receiving press scope.
 */
package unnamed

suspend fun PressScope.resetPress() {
    reset()
}
