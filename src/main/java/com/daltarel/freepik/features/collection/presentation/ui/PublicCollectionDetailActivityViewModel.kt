package com.daltarel.freepik.features.collection.presentation.ui

import hc.MutableStateFlow
import hc.ReadOnlyStateFlow
import l3.BaseViewModel

class PublicCollectionDetailActivityViewModel : BaseViewModel() {

    data class UiState(
        val collectionName: String = "",
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState = ReadOnlyStateFlow(mutableState)

    /**
     * Public and mutable; starts at zero.
     */
    var page = 0
}
