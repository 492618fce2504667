/*
 * Loads categories from the use case and publishes them as list items through a read-only
 * StateFlow. loadCategories first marks loading, then in viewModelScope sets either the items with
 * the empty-view flag or an error name. The initial state is already loading.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import adapteritem.AdapterItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CategoriesUseCase
import unnamed.Result2

class CategoryFragmentViewModel(private val repository: CategoriesUseCase) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val loading: Boolean = true,
        val data: List<AdapterItem>? = null,
        val showEmptyView: Boolean = false,
        val error: String? = null
    )

    /** Loads the categories; an empty result shows the empty view, a failure its error. */
    fun loadCategories() {
        // Clears any previous error so a retry does not keep showing the old message while the new
        // load runs.
        mutableUiState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            when (val result = repository.loadCategories()) {
                is Result2.Success -> {
                    // Keeps only elements that are AdapterItem and drops the rest, so the empty
                    // view can show even when the use case returned elements.
                    val items = result.value.filterIsInstance<AdapterItem>()
                    mutableUiState.update { it.copy(loading = false, data = items, showEmptyView = items.isEmpty()) }
                }
                is Result2.Failure -> mutableUiState.update { it.copy(loading = false, error = result.value.javaClass.simpleName) }
            }
        }
    }
}
