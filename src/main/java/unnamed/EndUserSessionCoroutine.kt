/*
 * Adds a suspending helper on CollectionDetailViewModel that only invokes its savedState function.
 */
package unnamed

internal suspend fun CollectionDetailViewModel.endUserSession() {
    savedState.invoke()
}
