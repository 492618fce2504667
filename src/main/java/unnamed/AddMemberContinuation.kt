/*
 * Adds one email to the editor's group through the member repository. On success it tracks an
 * analytics event, appends the given member to that group in state and clears the email. On
 * failure it turns off the adding flag for that email and shows a generic error.
 */
package unnamed

import com.daltarel.freepik.R

internal suspend fun OrganizationGroupsViewModel.addMember(
    access: FeatureResult,
    editor: OrganizationGroupsViewModel.Editor,
    email: String,
    member: TeamMember,
) {
    val groupId = editor.group.id
    val emails = listOf(email)
    val result = if (emails.isNotEmpty()) {
        groupMembersUseCase.memberRepository.add(access.id, groupId, emails)
    } else {
        LoadResult.Failure(ApiError.Custom("no_emails"))
    }

    when (result) {
        is LoadResult.Success -> {
            analytics.trackEvent("assign_group")
            val addMemberTo = { members: List<TeamMember> -> members + member }
            updateState { it.updateGroupMembers(groupId, addMemberTo) }
            updateState { it.clearEmail(email) }
        }

        is LoadResult.Failure -> {
            updateState { it.setAddingMember(false, email) }
            showError(result.error, R.string.organization_generic_error_title)
        }
    }
}
