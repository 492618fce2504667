/*
 * Exposes the store's isResourceShowedOrganic check as a SuspendLoader, run through execute.
 */
package unnamed

internal class DelegatingHandler(
    val store: SearchApi
) : SuspendLoader {
    override suspend fun load(key: Int): Boolean? =
        execute { store.isResourceShowedOrganic(key) }
}
