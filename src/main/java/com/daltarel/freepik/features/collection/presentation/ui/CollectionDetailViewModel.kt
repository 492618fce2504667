package com.daltarel.freepik.features.collection.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AbstractStateHolder

class CollectionDetailViewModel : AbstractStateHolder() {

    data class UiState(val collectionName: String = "")

    /** Written by the hosting activity (the collection's name). */
    val state = MutableStateFlow(UiState())

    /** Read-only view of [state]. */
    val uiState: StateFlow<UiState> = state.asStateFlow()

    var pendingRequests = 0

}
