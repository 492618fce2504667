/*
 * Holds collection detail screen state in one MutableStateFlow exposed read-only as uiState. The
 * activity writes name and type into state directly, then starts
 * observeLocalCollectionInfoChanges, which copies each repository name into state.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AbstractStateHolder
import userdata.CollectionRepository

class CollectionViewModel(
    private val repository: CollectionRepository
) : AbstractStateHolder() {

    /**
     * Must be set before observeLocalCollectionInfoChanges is called, since that reads it once to
     * choose the repository stream.
     */
    var collectionId: Int = 0

    val state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * Suspends for as long as the repository flow keeps emitting, and ends only when the caller's
     * scope is cancelled.
     */
    suspend fun observeLocalCollectionInfoChanges() {
        repository.observeCollectionName(collectionId).collect { name: String ->
            state.update { it.copy(name = name) }
        }
    }

    data class UiState(
        val name: String = "",
        val type: String = "",
        val error: Throwable? = null
    )
}
