/*
 * Forwards this node to focusStateChangeAction with null as the second argument.
 */
package unnamed

internal suspend fun FocusableNode.focusStateChangeContinuation() {
    focusStateChangeAction(this, null)
}
