/*
 * Declares a scoped source that awaits results and next values and accepts items.
 */
package unnamed

internal interface SuspendingSource {
    suspend fun awaitResult(): Any?
    val scope: Scope
    suspend fun emitTo(item: CreationItem)
    suspend fun awaitNext(): Any?
}
