/*
 * Suspends while watching the local collections list and passes the entry matching collectionId,
 * or null when none matches, to LocalChangesEmitter.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import kotlinx.coroutines.flow.map

internal suspend fun CollectionDetailActivityViewModel.observeCollectionInfoLocalChanges() {

    // An id of zero or below skips observation, so the call returns at once.
    collectionId.takeIf { it > 0 }?.let { id ->
        collectionsRepository.localDataSource.observeCollections()
            .map { collections -> collections.firstOrNull { it.id == id } }
            .apply {
                collect(collector = LocalChangesEmitter(viewModel = this@observeCollectionInfoLocalChanges))
            }
    }
}
