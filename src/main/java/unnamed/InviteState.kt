package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.organization.framework.remote.model.InvitationUserScheme
import com.daltarel.freepik.features.organization.framework.remote.model.InviteMembersRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.MemberEmailsRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.ResendInvitationRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.UpdateMemberRoleRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.ValidateEmailsRequestScheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The members tab of the organization screen: the team's members (ordered by role, searched by a
 * term), copying a pending member's invitation link, inviting people by email (checked by the
 * service first), resending an invitation, changing a member's role and removing a member.
 */
class InviteState(
    private val api: FreepikApi,
) : BaseViewModel() {

    /** One member row: who, their role and status, and the invitation link while invited. */
    data class MemberItem(
        val email: String,
        val name: String,
        val role: String,
        val status: String,
        val invitationLink: String?,
    )

    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val members: List<MemberItem> = emptyList(),
        val copiedText: String? = null,
        val message: UiMessage? = null,
        val query: String = "",
        // The emails of the last invitation that the service refused.
        val invalidEmails: List<String> = emptyList(),
        val inviteResent: Boolean = false,
    )

    sealed interface MemberEvent {
        /** A (new) team to show the members of. */
        data class Update(val feature: OrganizationFeature) : MemberEvent
        data object Reload : MemberEvent
        /** The member's invitation link goes to the clipboard. */
        data class CopyInvitationLink(val member: MemberItem) : MemberEvent
        /** The screen copied the text. */
        data object Copied : MemberEvent
        data object MessageShown : MemberEvent
        data class Search(val term: String) : MemberEvent
        /** Invites the [emails] (blank entries dropped) with the [role]. */
        data class Invite(val emails: List<String>, val role: String) : MemberEvent
        data class ResendInvitation(val member: MemberItem) : MemberEvent
        data class ChangeRole(val member: MemberItem, val role: String) : MemberEvent
        data class Remove(val member: MemberItem) : MemberEvent
    }

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    private var feature: OrganizationFeature? = null

    private var loadJob: Job? = null

    fun onEvent(event: MemberEvent) {
        when (event) {
            is MemberEvent.Update -> {
                feature = event.feature
                load()
            }
            MemberEvent.Reload -> load()
            is MemberEvent.CopyInvitationLink -> {
                val link = event.member.invitationLink ?: return
                mutableState.update {
                    it.copy(copiedText = link, message = UiMessage(R.string.organization_copy_link_success_message))
                }
            }
            MemberEvent.Copied -> mutableState.update { it.copy(copiedText = null) }
            MemberEvent.MessageShown -> mutableState.update { it.copy(message = null) }
            is MemberEvent.Search -> {
                mutableState.update { it.copy(query = event.term) }
                load()
            }
            is MemberEvent.Invite -> invite(event.emails.map { it.trim() }.filter { it.isNotEmpty() }, event.role)
            is MemberEvent.ResendInvitation -> change(R.string.organization_reinvite_error, null) {
                api.resendTeamInvitation(it, ResendInvitationRequestScheme(event.member.email)).orThrow()
                mutableState.update { state -> state.copy(inviteResent = true) }
            }
            is MemberEvent.ChangeRole -> change(R.string.organization_generic_error_title, UiMessage(R.string.organization_role_updated)) {
                api.updateMemberRole(it, UpdateMemberRoleRequestScheme(event.member.email, event.role)).orThrow()
            }
            is MemberEvent.Remove -> change(
                R.string.organization_remove_member_error,
                UiMessage(R.string.organization_remove_member_success, listOf(event.member.name, event.member.email)),
            ) {
                api.removeTeamMembers(it, MemberEmailsRequestScheme(listOf(event.member.email))).orThrow()
            }
        }
    }

    /**
     * The service checks the emails first; the valid ones are invited. With none left nothing is
     * sent and the refused emails are shown.
     */
    private fun invite(emails: List<String>, role: String) {
        val teamId = feature?.teamId ?: return
        if (emails.isEmpty()) return
        viewModelScope.launch {
            val result = safeApiCall {
                val refused = api.validateTeamInvitations(teamId, ValidateEmailsRequestScheme(emails)).invalidEmails.orEmpty()
                    .mapNotNull { it.email }
                val valid = emails.filterNot { email -> refused.any { it.equals(email, ignoreCase = true) } }
                val notInvited = if (valid.isEmpty()) emptyList() else {
                    val response = api.inviteTeamMembers(teamId, InviteMembersRequestScheme(valid.map { InvitationUserScheme(it, role) }))
                    response.orThrow()
                    response.body()?.invalidEmails.orEmpty()
                }
                refused + notInvited to valid.isNotEmpty()
            }
            when (result) {
                is Result2.Success -> {
                    val (invalid, sent) = result.value
                    val message = when {
                        !sent -> UiMessage(R.string.organization_invite_already_in_team, isError = true)
                        invalid.isNotEmpty() -> UiMessage(R.string.organization_invite_some_invalid)
                        else -> UiMessage(R.string.organization_invite_success_message)
                    }
                    mutableState.update { it.copy(invalidEmails = invalid, message = message) }
                    if (sent) load()
                }
                is Result2.Failure -> mutableState.update {
                    it.copy(message = UiMessage(R.string.organization_invite_error_message, isError = true))
                }
            }
        }
    }

    /** Runs a change to the team; on success it shows [done] and reloads, else the [errorRes] message. */
    private fun change(errorRes: Int, done: UiMessage?, call: suspend (teamId: String) -> Unit) {
        val teamId = feature?.teamId ?: return
        viewModelScope.launch {
            when (safeApiCall { call(teamId) }) {
                is Result2.Success -> {
                    if (done != null) mutableState.update { it.copy(message = done) }
                    load()
                }
                is Result2.Failure -> mutableState.update { it.copy(message = UiMessage(errorRes, isError = true)) }
            }
        }
    }

    /** The first page of members, searched by the query; a failed load marks the tab in error. */
    private fun load() {
        val teamId = feature?.teamId ?: return
        mutableState.update { it.copy(isLoading = true) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = safeApiCall {
                api.getTeamMembers(teamId, 1, PAGE_SIZE, mutableState.value.query.trim(), "", "", "", "role", "asc")
            }
            ensureActive()
            when (result) {
                is Result2.Success -> {
                    val members = result.value.data?.members.orEmpty().map { member ->
                        MemberItem(
                            email = member.email.orEmpty(),
                            name = member.username?.ifBlank { null } ?: member.email.orEmpty(),
                            role = member.role.orEmpty(),
                            status = member.status.orEmpty(),
                            invitationLink = member.invitationLink?.ifBlank { null },
                        )
                    }
                    mutableState.update { it.copy(isLoading = false, isError = false, members = members) }
                }
                is Result2.Failure -> mutableState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}

/** A status-only answer that is not 2xx fails as the HTTP error it is. */
internal fun retrofit2.Response<*>.orThrow() {
    if (!isSuccessful) throw retrofit2.HttpException(this)
}
