/*
 * Fetches a random prompt, then either applies it and calls fetchRandomPromptImages or clears the
 * prompt and sets an error message.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import unnamed.ResultWrapper
import unnamed.getStringById

internal suspend fun ImageGeneratorFragmentViewModel.loadRandomPrompt() {
        showPromptLoading(true)
        when (val result = randomPromptUseCase.invoke()) {
            is ResultWrapper.Success -> {
                val text = result.value?.text
                // A success with null or empty text is handled the same way as a failure.
                if (text.isNullOrEmpty()) {
                    _state.update { it.copy(promptText = "", errorMessage = getStringById(resourceId, R.string.prompt_templates_not_available)) }
                } else {
                    // The prompt text is cleared before setPrompt applies the new text, and image
                    // fetching starts only after that.
                    _state.update { it.copy(promptText = "") }
                    setPrompt(text, true)
                    fetchRandomPromptImages()
                }
            }

            is ResultWrapper.Failure -> {
                _state.update { it.copy(promptText = "", errorMessage = getStringById(resourceId, R.string.prompt_templates_not_available)) }
            }
        }
    }
