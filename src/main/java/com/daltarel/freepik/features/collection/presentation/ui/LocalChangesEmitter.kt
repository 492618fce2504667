/*
 * Copies the name and type of each emitted collection into the view model's state. A null emission
 * is ignored and leaves the state as it was.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.CollectionModel

internal class LocalChangesEmitter(
    private val viewModel: CollectionDetailActivityViewModel
) : FlowCollector<CollectionModel?> {

    override suspend fun emit(value: CollectionModel?) {

        value?.let { collectionModel ->
            viewModel.also { viewModel ->
                viewModel.state.apply {
                    // update re-applies the copy against the latest state until it succeeds, so
                    // any other fields written concurrently are kept.
                    update { currentState ->
                        currentState.copy(
                            name = collectionModel.name,
                            type = collectionModel.type
                        )
                    }
                }
            }
        }
    }
}
