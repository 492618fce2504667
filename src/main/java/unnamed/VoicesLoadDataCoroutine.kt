package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class VoicesLoadDataCoroutine(private val viewModel: VoicesModalViewModel) {

    /**
     * The four requests run at the same time, and the state is updated only after all four have
     * finished, so one slow call delays the whole result.
     */
    suspend fun CoroutineScope.loadData() {
        val libraryDeferred = async { viewModel.voicesRepository.libraryDataSource.getLibraryVoices() }
        val clonedDeferred = async { viewModel.clonedVoicesRepository.dataSource.getClonedVoices() }
        val accentsDeferred = async { viewModel.analyticsTracker.delegate.onVoiceSelected() }
        val useCasesDeferred = async { viewModel.generationsRepository.dataSource.getUseCases() }

        val libraryResult = libraryDeferred.await()
        val clonedResult = clonedDeferred.await()
        val accentsResult = accentsDeferred.await()
        val useCasesResult = useCasesDeferred.await()

        // Only a library failure is shown as an error. The other failures fall back to empty lists
        // or an empty map, and the library voices still load.
        when (libraryResult) {
            is Result.Success -> {
                val allVoices = libraryResult.data
                val allowed = viewModel.allowedProviders
                // Voices without a provider are always kept
                val filteredVoices = if (allowed != null) {
                    allVoices.filter { it.providerRaw == null || it.providerRaw in allowed }
                } else {
                    allVoices
                }
                val clonedVoices = when (clonedResult) {
                    is Result.Success -> clonedResult.data
                    is Result.Failure -> emptyList()
                }
                val accentsByIdentifier = when (accentsResult) {
                    is Result.Success -> accentsResult.data.associate { it.identifier to it.displayName }
                    is Result.Failure -> emptyMap()
                }
                val useCases = when (useCasesResult) {
                    is Result.Success -> useCasesResult.data
                    is Result.Failure -> emptyList()
                }
                viewModel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        voices = filteredVoices,
                        clonedVoices = clonedVoices,
                        accentsByIdentifier = accentsByIdentifier,
                        useCases = useCases,
                        error = null,
                    )
                }
                // Polling starts only after a successful library load.
                viewModel.ensurePolling()
            }

            is Result.Failure -> {
                // On failure, the voice lists already in the state stay as they are. The error is
                // recorded as the failure's class name.
                viewModel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        error = libraryResult.error::class.simpleName
                    )
                }
            }
        }
    }
}
