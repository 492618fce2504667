package unnamed

/** Reloads the first page of collections after a resource was removed from one. */
suspend fun CollectionDetailFragmentViewModel.HandleUncollectedContinuation() {
    val fetcher = collectionsFetcher
    // The casts require the default session, preference and repository types; others throw
    // ClassCastException.
    val sessionId = (fetcher.sessionSource as DefaultSessionSource).session.id()
    val preference = (fetcher.preferenceSource as DefaultPreferenceSource).currentValue()
    (fetcher.repository as DefaultCollectionsRepository).fetchCollections(sessionId, preference, 1, null)
}
