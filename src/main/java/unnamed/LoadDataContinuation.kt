/*
 * Loads voices, cloned voices, accents and use cases concurrently and writes them into the view
 * model's state in one update. Only the voices request decides success. If it fails, state records
 * the failure's class name as the error. If it succeeds, a failure in any of the other three falls
 * back to an empty collection. finishLoading runs only after a successful update.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadDataContinuation(viewModel: VoicesModalViewModel) {
    // The four requests start together in this scope, and none waits for another.
    val voicesDeferred = async { viewModel.voicesRepository.source.getVoices() }
    val clonedDeferred = async { viewModel.clonedRepository.source.getClonedVoices() }
    val accentsDeferred = async { viewModel.accentsRepository.source.getAccents() }
    val useCasesDeferred = async { viewModel.useCasesRepository.source.getUseCases() }

    // Every request is awaited before any result is inspected
    val voicesResult = voicesDeferred.await()
    val clonedResult = clonedDeferred.await()
    val accentsResult = accentsDeferred.await()
    val useCasesResult = useCasesDeferred.await()

    // A null filterIds keeps every voice. With ids {a}, a voice filtered as b is dropped.
    when (voicesResult) {
        is ApiResult.LoadResultSuccess -> {
            // Voices without a filter id are always kept
            val filteredVoices = viewModel.filterIds
                ?.let { ids -> voicesResult.value.filter { it.filterId == null || it.filterId in ids } }
                ?: voicesResult.value

            val clonedVoices = when (clonedResult) {
                is ApiResult.LoadResultSuccess -> clonedResult.value
                is ApiResult.Failure -> emptyList()
            }

            // Accents become an id-to-name lookup, and a repeated id keeps the last name.
            val accentsMap = when (accentsResult) {
                is ApiResult.LoadResultSuccess -> accentsResult.value.associate { it.id to it.name }
                is ApiResult.Failure -> emptyMap()
            }

            val useCases = when (useCasesResult) {
                is ApiResult.LoadResultSuccess -> useCasesResult.value
                is ApiResult.Failure -> emptyList()
            }

            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    voices = filteredVoices,
                    clonedVoices = clonedVoices,
                    accents = accentsMap,
                    useCases = useCases,
                    errorType = null,
                )
            }
            viewModel.finishLoading()
        }
        is ApiResult.Failure -> viewModel.state.update {
            // Voices and the other loaded fields keep their previous values; only loading and
            // error change.
            it.copy(isLoading = false, errorType = voicesResult.value::class.simpleName)
        }
    }
}
