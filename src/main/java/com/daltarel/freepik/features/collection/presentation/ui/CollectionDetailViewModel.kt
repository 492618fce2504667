package com.daltarel.freepik.features.collection.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AbstractStateHolder

class CollectionDetailViewModel : AbstractStateHolder() {

    data class UiState(val collectionName: String = "")

    private val mutableState = MutableStateFlow(UiState())

    /**
     * Read-only view, so only this class can change the state through mutableState.
     */
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    var pendingRequests = 0

}
