package com.daltarel.freepik.features.tti.presentation.ui

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.ResourceStrings

private suspend fun ImageGeneratorFragmentViewModel.loadRandomPrompt() {
      setLoading(isLoading = true)

      when (val result = promptSource.getRandomPrompt()) {
        is ApiResult.LoadResultSuccess -> {
          val template = result.item
          val newText = template?.prompt
          // A null template or an empty prompt is treated like a failed request, with the same
          // error and loading cleared.
          if (newText.isNullOrEmpty()) {
            _uiState.update {
              it.copy(
                error = ResourceStrings.getString(context, R.string.prompt_templates_not_available),
                loadingState = null
              )
            }
          } else {
            _uiState.update { it.copy(loadingState = null) }
            // The current prompt goes to history before the random one replaces it.
            applyRandomPrompt(newText, savePreviousToHistory = true)
            refreshState()
          }
        }
        is ApiResult.Failure -> {
          _uiState.update {
            it.copy(
              error = ResourceStrings.getString(context, R.string.prompt_templates_not_available),
              loadingState = null
            )
          }
        }
      }
    }
