/*
 * Invites a single email at the given access level, to the team when group is null and to the
 * group otherwise, then updates the view model. On Right it logs an "assign_group" event and emits
 * a StateUpdate with a role-updated message and a GroupUpdateAction for the group. On Left it
 * clears the email's loading state and shows the error.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope

class OrganizationMemberChangeGroupCoroutine(
    private val group: GroupRef?,
    private val inviteState: OrganizationMembersViewModel,
    private val access: AccessLevel,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val g: Either<AnalysisResult, Any> = if (group == null) {
            val list = AdapterItems.listOf(email)
            // An empty list from AdapterItems.listOf becomes a NoEmails failure without calling
            // the API.
            if (list.isEmpty()) Either.Left(AnalysisResult.NoEmails("no_emails"))
            else inviteState.teamApi.client.inviteMembers(access.key, list)
        } else {
            val list = AdapterItems.listOf(email)
            if (list.isEmpty()) Either.Left(AnalysisResult.NoEmails("no_emails"))
            else inviteState.groupApi.client.inviteToGroup(access.key, group.id, list)
        }
        when (g) {
            is Either.Right -> {
                ApiSession.logEvent(inviteState.analytics, "assign_group", null, 6)
                val message = ResourceMessage(R.string.organization_role_updated, 6, null)
                val update = GroupUpdateAction(group, 4)
                inviteState.emit(StateUpdate(email, message, update, 11))
            }
            is Either.Left -> {
                inviteState.setLoading(email, false)
                inviteState.showError(g.value as AnalysisResult, R.string.organization_generic_error_title)
            }
        }
    }
}
