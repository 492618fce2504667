package unnamed

import com.daltarel.freepik.features.apps.framework.remote.model.RunAppRequestScheme
import com.daltarel.freepik.features.apps.framework.remote.model.RunAppResponseScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Runs a workflow app (AppDetailViewModel's generate): posts the form to the app's run endpoint,
 * hands the run's families to the job tracker (MultiSourceFetcher) and follows their statuses
 * until every family is done. The restored constructor named Repository / ApiClient (declared
 * nowhere) and read the statuses from ConfigProvider.statusSource, which the built interface lacks:
 * the run endpoint is FreepikApi.runWorkflowApp and the statuses are the job manager's appRunStatus
 * (keyed by the job ids MultiSourceFetcher saves, the family names).
 */
class SketchRequestHandler(
    val scope: CoroutineScope,
    val repository: CreationJobStatusManager,
    val api: FreepikApi,
    val fallbackSource: MultiSourceFetcher,
    val settings: ConfigProvider
) {
    var pending: Job? = null

    val uiState = MutableStateFlow<ExecutionState>(ExecutionState.Idle)
    val state = uiState.asStateFlow()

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

    suspend fun execute(data: WorkflowAppFormState, flow: FlowItem) {
        val parameters = ParameterMapper.buildParameterMaps(flow, data)

        val result = tryCall {
            api.runWorkflowApp(flow.id, RunAppRequestScheme(parameters.first, parameters.second.takeIf { it.isNotEmpty() }))
        }
        when (result) {
            is ResultWrapper.Success -> {
                // An answer without a run's metadata cannot be followed.
                val run = result.value.toAppRun()
                if (run == null) {
                    uiState.value = ExecutionState.Failed(message = "", error = ApiError.MessageError(""))
                } else {
                    handleResponse(run)
                }
            }
            is ResultWrapper.Failure -> {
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
            uiState.value = ExecutionState.Failed(message = failure.errorMessage ?: "", error = null)
            return
        }

        val error = fallbackSource.fetch(result)
        if (error != null) {
            uiState.value = ExecutionState.Failed(message = extractErrorMessage(error), error = error)
            return
        }

        // An expected time of zero or less becomes null.
        val total = result.expectedGenerationTime?.takeIf { it > 0 }
        uiState.value = ExecutionState.AppExecuting(expectedGenerationTime = total)

        // With no placeholder names the single family is used, or nothing if it is null.
        val families = result.getPlaceholderNames().ifEmpty {
            listOfNotNull(result.family)
        }
        messages.value = families

        val list = families.map { family ->
            repository.appRunStatus.map { statuses -> statuses[family] }
        }

        // One flag per family, set once that family is no longer in progress (no status yet or
        // running).
        val completed = BooleanArray(families.size)
        // The flags never reset, so a family stays done even if a later status is running again.
        // catch swallows upstream errors and leaves the last state in place. The call suspends
        // while the statuses are followed (until the run's job is cancelled).
        combine(*list.toTypedArray()) { statuses ->
            statuses.forEachIndexed { index, status ->
                if (status != null && status !is AppRunStatus.Running) {
                    completed[index] = true
                }
            }
            when {
                // A failed family anywhere fails the run, ahead of the completion check.
                statuses.any { it is AppRunStatus.Failed } -> ExecutionState.Failed(message = "", error = ApiError.MessageError(""))
                completed.all { it } -> ExecutionState.Success
                else -> uiState.value
            }
        }.catch { }.collect { latest ->
            uiState.value = latest
        }
    }
}

/**
 * The run endpoint's answer as an app run: the placeholders' metadata names the run and its
 * expected time; null when no placeholder carries it.
 */
private fun RunAppResponseScheme.toAppRun(): AppRunResult? {
    val placeholders = creations.orEmpty()
    val metadata = placeholders.firstNotNullOfOrNull { it.metadata } ?: return null
    return AppRunResult(
        family = placeholders.firstNotNullOfOrNull { it.family }.orEmpty(),
        workflowRunSqid = metadata.workflowRunSqid.orEmpty(),
        workflowAppSqid = metadata.workflowAppSqid.orEmpty(),
        workflowAppName = metadata.workflowAppName.orEmpty(),
        expectedGenerationTime = metadata.expectedGenerationTime,
        placeholders = placeholders.mapTo(ArrayList()) { placeholder ->
            Creation(
                id = placeholder.id ?: 0L,
                identifier = placeholder.identifier,
                prompt = "",
                preview = "",
                url = "",
                tool = null,
                toolKey = placeholder.tool,
                galleryType = GalleryType.All,
                nsfw = false,
                status = placeholder.status.toCreationStatus(),
                rawStatus = placeholder.status,
                family = placeholder.family,
            )
        },
    )
}
