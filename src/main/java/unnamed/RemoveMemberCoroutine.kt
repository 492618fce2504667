/*
 * Removes one member through the repository; success logs an event and shows a message naming the
 * member and role, failure clears that member's loading flag and shows an error.
 */
package unnamed

import com.daltarel.freepik.R

suspend fun InviteState.removeMember(
    selectedOrg: AccessLevel,
    email: String,
    member: TeamMember,
) {
    when (val result = repository.removeMembers(selectedOrg.id, listOf(email))) {
        is Either.Right -> {
            session.trackEvent("remove_member")
            showMessage(
                email = email,
                message = UiMessage(
                    R.string.organization_remove_member_success,
                    4,
                    listOf(member.name, member.role),
                ),
            )
        }

        is Either.Left -> {
            setMemberLoading(email, isLoading = false)
            showError(result.value, R.string.organization_remove_member_error)
        }
    }
}
