/*
 * Exposes the collection detail activity's state, which is a name, a type and an optional error,
 * as a read-only StateFlow over a private MutableStateFlow. A public page counter starting at zero
 * sits alongside it.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import userdata.CollectionRepository
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.BaseViewModel

class CollectionDetailActivityViewModel(private val repository: CollectionRepository) : BaseViewModel() {

    //region Data classes
    data class UiState(
        val name: String = "",
        val type: String = "",
        val error: ErrorModel? = null
    )

    //endregion

    //region Fields and Properties
    private val _mutableState = MutableStateFlow(UiState())
    val uiState = _mutableState.asStateFlow()

    var page = 0

    // endregion
}
