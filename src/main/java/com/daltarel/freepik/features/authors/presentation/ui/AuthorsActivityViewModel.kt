/*
 * Keeps the author screen's state in a mutable flow that is exposed read-only as uiState. The
 * activity sets authorId, type and the intent's name and avatar before calling getAuthorInfo.
 */
package com.daltarel.freepik.features.authors.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.AuthorRepository
import unnamed.BaseViewModel
import unnamed.Result2

class AuthorsActivityViewModel(val repository: AuthorRepository) : BaseViewModel() {
    data class UiState(
        val name: String? = null,
        val avatar: String? = null,
        val error: ApiError? = null
    )

    val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    var authorId: Int = 0
    var type: String = ""

    // Loads the author's details and merges them into the UI state.
    fun getAuthorInfo() {
        viewModelScope.launch {
            when (val response = repository.fetchValue(authorId)) {
                is Result2.Success -> {
                    // A success with null data leaves the state untouched; otherwise the fetched
                    // name and avatar, even if null, replace the intent values.
                    response.data?.let { author ->
                        state.update {
                            it.copy(name = author.name, avatar = author.avatar)
                        }
                    }
                }
                is Result2.Failure -> {
                    // A failure keeps the name and avatar and sets the error that the activity
                    // turns into a snackbar.
                    state.update { it.copy(error = response.error) }
                }
            }
        }
    }
}
