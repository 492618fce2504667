/*
 * Sends every emission of repository.observeResources() into view-model state through
 * CollectionsEmitter.
 */
package unnamed

internal suspend fun CollectFragmentViewModel.observeCollections() {
    repository.observeResources().collect(CollectionsEmitter(this))
}
