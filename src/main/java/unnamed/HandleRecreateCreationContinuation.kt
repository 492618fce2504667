package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun ImageDetailViewModel.handleRecreateCreation() {
        try {
            // Every exit below clears isLoading: the early return, success and the catch.
            mutableState.update { it.copy(isLoading = true) }
            val current = creation
            // Without a creation there is nothing to rebuild, so report the error key and stop.
            if (current == null) {
                mutableState.update { it.copy(
                        error = "creation_not_available", 
                        isLoading = false) }
                return
            }
            
            // The model families and the generator's custom models (styles, effects, characters,
            // products), as a retried creation loads them; lookup failures give empty lists. Only
            // thrown exceptions reach the catch.
            val recreateConfig = buildImageRecreateConfig(current, downloadUseCase, imageRepository, shareUseCase, isPreset = true)
            
            mutableState.update { it.copy(
                isLoading = false,
                recreateConfig = recreateConfig
            ) }
        } catch (e: Exception) {
            // Uses the exception message when present, otherwise a fixed error key.
            mutableState.update { it.copy(
                error = e.message ?: "error_recreating", 
                isLoading = false
            ) }
        }
    }
