/*
 * Holds a collection name, empty by default, in a read-only StateFlow, plus a public page counter
 * starting at 0.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BaseViewModel

class PublicCollectionDetailActivityViewModel : BaseViewModel() {

    data class UiState(
        val collectionName: String = "",
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    var page = 0
}
