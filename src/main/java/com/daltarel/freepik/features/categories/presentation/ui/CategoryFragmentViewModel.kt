package com.daltarel.freepik.features.categories.presentation.ui

import adapteritem.AdapterItem
import androidx.lifecycle.ViewModel
import categorydata.CategoriesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryFragmentViewModel(private val repository: CategoriesRepository) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * loading defaults to true, so the first emission is a loading state; data stays null until it
     * is set, which differs from an empty list.
     */
    data class UiState(
        val loading: Boolean = true,
        val data: List<AdapterItem>? = null,
        val showEmptyView: Boolean = false,
        val error: String? = null
    )
}
