/*
 * Fetches a random prompt and writes it into the current use case view's configParams as
 * inputPrompt, keeping isLoading on for at least two seconds. On a non-null success it also
 * enables the OK button when auto-navigation is requested, and a failure goes to setError.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Obtiene un prompt aleatorio, lo aplica a los configParams del caso de uso actual
 * y mantiene el estado de carga al menos 2 segundos.
 */
internal suspend fun ImageUploadViewModel.randomPromptContinuation(shouldAutoNavigate: Boolean) {
    val startTime = System.currentTimeMillis()
    stateFlow.update { it.copy(isLoading = true) }
    when (val result = imageMapper()) {
        is ResultWrapper.Success -> {
            val payload = result.data
            if (payload != null) {
                val currentView = currentUseCaseView
                // If the view or its configParams is null, the result stays null, so the prompt is
                // dropped.
                currentUseCaseView = currentView?.copy(
                    configParams = currentView.configParams?.copy(inputPrompt = payload.prompt)
                )
                if (shouldAutoNavigate) {
                    stateFlow.update { state ->
                        state.copy(okButtonAvailable = true)
                    }
                }
            }
        }
        is ResultWrapper.Failure -> setError(result.error)
    }
    val duration = System.currentTimeMillis() - startTime
    // E.g. a 500 ms call waits another 1500 ms.
    if (duration < 2000) {
        delay(2000 - duration)
    }
    stateFlow.update { state ->
        state.copy(isLoading = false)
    }
}
