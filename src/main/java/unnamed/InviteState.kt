package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The members tab of the organization screen: the team's members (ordered by role), and copying a
 * pending member's invitation link.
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
    }

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    private var feature: OrganizationFeature? = null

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
        }
    }

    /** The first page of members, with no filter; a failed load marks the tab in error. */
    private fun load() {
        val teamId = feature?.teamId ?: return
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = safeApiCall {
                api.getTeamMembers(teamId, 1, PAGE_SIZE, "", "", "", "", "role", "asc")
            }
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
