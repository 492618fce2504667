/*
 * Exposes a read-only view of a private state flow whose UiState starts with loading and error off
 * and no prompt, and keeps a selected index and optional prompt text.
 */
package com.daltarel.freepik.features.resources.presentation.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import prompts.PromptRepository

class PromptDetailViewModel(
    private val promptRepository: PromptRepository,
) : ViewModel() {

    data class UiState(
        val showLoading: Boolean = false,
        val promptSuccess: String? = null,
        val showError: Boolean = false,
    )

    private val mutableState = MutableStateFlow(UiState())

    /**
     * UI state to response in the view
     */
    val uiState = mutableState.asStateFlow()

    /**
     * Starts at -1, below any valid list index.
     */
    var selectedIndex: Int = -1

    var promptText: String? = null
}
