/*
 * Coroutine task that fetches legal documents for the guide's language and, only when the call
 * succeeds, writes them into the live part of the view model's UI state.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** Loads the legal documents for [language] and stores them in the guide's UI state. */
class AgentGuideLegalContinuation(
    private val viewModel: AgentGuideViewModel,
    private val language: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = viewModel.guideRepository
        val apiProvider = repository.apiProvider

        // Language keys with no entry in the map fall back to "en_US".
        val locale = AgentGuideRepository.LANGUAGE_TO_LOCALE[languageKey(language)] ?: "en_US"

        val api = apiProvider.api
        val result = safeApiCall { api.getLegalDocuments(locale) }

        // A failed call is only logged, and the state keeps its previous legal value.
        viewModel.logReadFailure(result, "legal")

        if (result is Either.Right) {
            val policies = result.value
            viewModel.uiState.update { currentState ->
                currentState.copy(
                    live = currentState.live.copy(
                        legal = policies
                    )
                )
            }
        }
    }
}
