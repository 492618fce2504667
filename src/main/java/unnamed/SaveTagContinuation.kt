package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Shows loading, sends the create request and handles its result
internal suspend fun CreateTagViewModel.saveTag(name: String, color: String) {
    // Loading is set before the request suspends, so it stays shown while the request runs.
    _state.update { it.copy(isLoading = true) }

    // tagName holds the folder reference, as in createTag.
    when (val result = repository.service.sendRequest(tagName, name, color)) {
        is Result2.Success -> createTag(result.value)
        is Result2.Failure -> showError(result.error)
    }
}

/** The create sheet's save (the tag name and colour code typed in), run by the view model's scope. */
class SaveTagContinuation(
    private val viewModel: CreateTagViewModel,
    private val name: String,
    private val color: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveTag(name, color)
}
