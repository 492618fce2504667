/*
 * Fetches the collection's detail using the current locale, with the current workspace as the
 * branch.
 */
package unnamed

private suspend fun collectionDetailContinuation(bundle: ServiceBundle, id: Int) = bundle.primary.getCollectionDetail(
    collectionId = id,
    locale = bundle.locale.locale.current(),
    branchId = bundle.workspace.getCurrentWorkspaceId()
)
