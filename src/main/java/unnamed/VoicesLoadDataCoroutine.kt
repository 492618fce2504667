/*
 * Loads data for the voices modal into the view model's UI state. Four repository requests run at
 * the same time in the caller's scope. All four are awaited, and then one state update is applied.
 * Only a failed library request sets an error. Failed cloned-voice, accent or use-case requests
 * fall back to empty values. After a successful load, ensurePolling is called on the view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class VoicesLoadDataCoroutine(private val viewModel: VoicesModalViewModel) {

    suspend fun CoroutineScope.loadData() {
        val libraryDeferred = async { viewModel.voicesRepository.getLibraryVoices() }
        val clonedDeferred = async { viewModel.voicesRepository.fetchClonedVoices() }
        val accentsDeferred = async { viewModel.voicesRepository.fetchAccents() }
        val useCasesDeferred = async { viewModel.voicesRepository.getUseCases() }

        // All four requests are started before any await, so they overlap; awaiting each one right
        // after its async call would run them one after another.
        val libraryResult = libraryDeferred.await()
        val clonedResult = clonedDeferred.await()
        val accentsResult = accentsDeferred.await()
        val useCasesResult = useCasesDeferred.await()

        when (libraryResult) {
            is Result2.Success -> {
                val allVoices = libraryResult.value
                // A null allowedProviders set means no filtering. With {A}, voices from A or with
                // no provider are kept and voices from B are dropped.
                val allowed = viewModel.allowedProviders
                // Voices without a provider are always kept
                val filteredVoices = if (allowed != null) {
                    allVoices.filter { it.providerRaw == null || it.providerRaw in allowed }
                } else {
                    allVoices
                }
                val clonedVoices = when (clonedResult) {
                    is Result2.Success -> clonedResult.value
                    is Result2.Failure -> emptyList()
                }
                // associate keeps the last name when two accents share an identifier.
                val accentsByIdentifier = when (accentsResult) {
                    is Result2.Success -> accentsResult.value.associate { it.identifier to it.name }
                    is Result2.Failure -> emptyMap()
                }
                val useCases = when (useCasesResult) {
                    is Result2.Success -> useCasesResult.value
                    is Result2.Failure -> emptyList()
                }
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        voices = filteredVoices,
                        clonedVoices = clonedVoices,
                        accentsByIdentifier = accentsByIdentifier,
                        useCases = useCases,
                        error = null,
                    )
                }
                viewModel.ensurePolling()
            }

            is Result2.Failure -> {
                // The existing voice lists stay unchanged. The error holds only the failure's
                // simple class name, which is null for anonymous classes.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        error = libraryResult.error::class.simpleName
                    )
                }
            }
        }
    }
}
