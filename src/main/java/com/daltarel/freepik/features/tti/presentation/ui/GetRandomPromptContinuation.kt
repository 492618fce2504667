/*
 * Fetches a random prompt while the loading flag is set. A non-empty prompt is applied, with the
 * previous prompt saved to history, and the state is refreshed. Otherwise a templates-unavailable
 * error is shown.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.ErrorMessageResolver

internal suspend fun ImageGeneratorViewModel.loadRandomPrompt() {
      setLoading(isLoading = true)

      when (val result = promptSource.getRandomPrompt()) {
        is ApiResult.LoadResultSuccess -> {
          val template = result.value
          val newText = template?.prompt
          // A null template, a null prompt and an empty prompt all take this error path, just as a
          // failure does.
          if (newText.isNullOrEmpty()) {
            _uiState.update {
              it.copy(
                error = ErrorMessageResolver.getStringById(context, R.string.prompt_templates_not_available),
                loadingState = null
              )
            }
          } else {
            _uiState.update { it.copy(loadingState = null) }
            applyRandomPrompt(newText, savePreviousToHistory = true)
            refreshState()
          }
        }
        // getRandomPrompt answers a loaded template or a failure, never this case.
        is ApiResult.Success -> Unit
        is ApiResult.Failure -> {
          // This uses the same message as an empty prompt, so the UI cannot tell a failed request
          // from an empty result.
          _uiState.update {
            it.copy(
              error = ErrorMessageResolver.getStringById(context, R.string.prompt_templates_not_available),
              loadingState = null
            )
          }
        }
      }
    }
