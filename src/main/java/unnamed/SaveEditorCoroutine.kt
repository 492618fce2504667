/*
 * Saves a filter group's name for an organization: it validates the name, renames the group when
 * the editor has an id or creates one otherwise, then updates the state from the outcome. A
 * validation failure becomes an Either.Left holding DomainError.Validation, so it takes the same
 * non-conflict error branch as a failed request. A conflict gets its own state update; other
 * errors also show a message chosen by create or rename. On success it logs an analytics event,
 * shows a confirmation, publishes an event and reloads.
 */
package unnamed

import com.daltarel.freepik.R

internal suspend fun SearchFilterDialogViewModel.saveEditorTask(
    editor: SearchFilterDialogViewModel.FilterOptions,
    access: FilterConfig,
) {
    val id = editor.id
    val organizationId = access.organizationId
    // An invalid name fails before any request; an id means renaming, none means creating
    val result = editor.name.let { name ->
        GroupNameValidator.validate(name)
            ?.let { error -> Either.Left(DomainError.Validation(error.name)) }
            ?: if (id != null) {
                remoteNavigator.repository.renameGroup(organizationId, id, name.trim())
            } else {
                localNavigator.repository.createGroup(organizationId, name.trim())
            }
    }

    when (result) {
        is Either.Left -> {
            val error = result.value
            when (error) {
                is DomainError.Conflict -> updateState(ConflictStateUpdate(0))
                else -> {
                    updateState(SharedStateUpdate(13))
                    showError(
                        error,
                        if (id == null) R.string.organization_group_create_error else R.string.organization_generic_error_title,
                    )
                }
            }
        }
        is Either.Right -> {
            analytics.logEvent(if (id == null) "create_group" else "rename_group")
            val messageRes = if (id == null) R.string.organization_group_created else R.string.organization_group_updated
            updateState(MessageStateUpdate(messageRes, 1))

            events.publish(Unit)
            reload()
        }
    }
}
