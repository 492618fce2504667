/*
 * Sealed screen-state subtype whose only shown case is the singleton EmptyState.
 */
package unnamed

sealed class ScreenState2 : ScreenStateBase() {
    object EmptyState : ScreenState2()
}
