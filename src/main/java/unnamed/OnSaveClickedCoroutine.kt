package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine run when saving a new tag: marks the state as saving, creates the
// tag and reports the result.
internal fun CreateTagViewModel.onSaveClickedBlock(
    name: String,
    color: String,
): suspend CoroutineScope.() -> Unit = {
    state.update { current ->
        current.copy(isSaving = true)
    }
    when (val result = createTagUseCase.repository.createTag(projectReference, name, color)) {
        is Outcome.Success -> onTagCreated(result.value)
        is Outcome.Failure -> showError(result.value)
    }
}
