/*
 * Removes one email from a group through the view model's removal use case. On success it records
 * an analytics event, then dispatches two state updates: first removing the member from the edited
 * group, then dropping the email from the pending list. On failure it clears the removing flag for
 * that email and shows the error with a generic title.
 */
package unnamed

import com.daltarel.freepik.R

private suspend fun OrganizationGroupsViewModel.removeMember(
    access: FilterSettings,
    email: String,
    editor: OrganizationGroupsViewModel.EditorState,
) {
    val emails = listOf(email)
    // The target id comes from access, while the state update uses the editor's group id.
    val result = when {
        emails.isEmpty() ->
            Either.Left(ApiError.Message("no_emails"))
        else ->
            removeMembersUseCase.repository.remove(
                access.id,
                emails,
            )
    }
    when (result) {
        is Either.Right -> {
            analytics.recordEvent(
                "assign_group",
            )
            val groupId = editor.group.id
            // Members are matched by exact, case-sensitive string equality with the removed email.
            val matchesEmail = { memberEmail: String -> memberEmail == email }
            dispatch { state -> removeMemberFromState(state, groupId, matchesEmail) }
            dispatch { state -> state.withoutPendingEmail(email) }
        }
        is Either.Left -> {
            val errorMessage = result.value
            dispatch { state -> state.withRemoving(false, email) }
            showError(
                errorMessage,
                R.string.organization_generic_error_title,
            )
        }
    }
}
