package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class SketchRequestHandler(
    val scope: CoroutineScope,
    val repository: Repository,
    val api: ApiClient,
    val fallbackSource: MultiSourceFetcher,
    val settings: ConfigProvider
) {
    var pending: LoggingExceptionHandler? = null

    val uiState = MutableStateFlow<ExecutionState>(ExecutionState.Idle)
    val uiStateFlow = uiState.asStateFlow()

    val messages = MutableStateFlow<List<String>>(emptyList())
    val messagesFlow = messages.asStateFlow()

    /**
     * Error kinds without a message give an empty string.
     */
    fun extractErrorMessage(error: ApiError): String {
        return when (error) {
            is ApiError.MessageError -> error.message
            is ApiError.ProviderError -> error.message
            is ApiError.BanAppError -> error.message
            else -> ""
        }
    }

    suspend fun loadItems(flow: FlowItem, data: WorkflowAppFormState) {
        val parameters = ParameterMapper.buildParameterMaps(flow, data)

        when (val result = api.service.runApp(flow.id, parameters)) {
            is ResultWrapper.Success -> handleResponse(result.value)
            is ResultWrapper.Failure<ApiError> -> {
                val error = result.error
                uiState.value = ExecutionState.Failed(
                    error = error,
                    message = extractErrorMessage(error)
                )
            }
        }
    }

    /**
     * Order matters: a failed placeholder takes priority over a fallback error, and execution
     * starts only after both checks pass.
     */
    suspend fun handleResponse(result: AppRunResult) {
        val failure = result.placeholders.firstOrNull { it.status == LayoutMode.FAILED }
        if (failure != null) {
            uiState.value = ExecutionState.Failed(null, message = failure.errorMessage ?: "")
            return
        }

        val error = fallbackSource.fetch(result)
        if (error != null) {
            uiState.value = ExecutionState.Failed(error = error, message = extractErrorMessage(error))
            return
        }

        // An expected time of zero or less becomes null.
        val total = result.expectedGenerationTime?.takeIf { it > 0 }
        uiState.value = ExecutionState.Executing(totalMs = total)

        // With no placeholder names the single family is used, or nothing if it is null.
        val families = result.placeholderNames.ifEmpty {
            listOfNotNull(result.family)
        }
        messages.value = families

        val list = families.map { family ->
            settings.statusSource.appRunStatusFlow.toStatus(family)
        }

        // One flag per family, set once that family is no longer in progress
        val completed = BooleanArray(families.size)
        // The flags never reset, so a family stays done even if a later status is one of the three
        // excluded ones. catch swallows upstream errors and leaves the last state in place. The
        // call suspends until every status flow completes.
        combine(*list.toTypedArray()) { statuses ->
            statuses.forEachIndexed { index, status ->
                if (status.family != FamilyDescriptor.DESC &&
                    status.family != FamilyDescriptor.CAPACITY &&
                    status.family != FamilyDescriptor.BADGE_TEXT
                ) {
                    completed[index] = true
                }
            }
            when {
                // A NAME status anywhere fails the run, ahead of the completion check.
                statuses.any { it.family == FamilyDescriptor.NAME } -> ExecutionState.Failed(ApiError.MessageError(""), "")
                completed.all { it } -> ExecutionState.Succeeded
                else -> uiState.value
            }
        }.catch { }.collect { latest ->
            uiState.value = latest
        }
    }
}
