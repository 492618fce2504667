package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.organization.framework.remote.model.GroupNameRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.MemberEmailsRequestScheme
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The groups tab of the organization screen: the team's groups by name; creating, renaming and
 * deleting a group, adding a member to it (by email) and taking a member out of their group.
 * [events] is where a change to the groups is announced, so the screen reloads the members (their
 * group column); loading the list announces nothing.
 */
class FilterSettings(
    private val api: FreepikApi,
) : BaseViewModel() {

    /** One group row: its name, how many members it has and their emails. */
    data class GroupItem(val id: Long, val name: String, val totalUsers: Int, val memberEmails: List<String> = emptyList())

    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val groups: List<GroupItem> = emptyList(),
        val message: UiMessage? = null,
        // Set when the service refused a group name as already taken.
        val nameTaken: Boolean = false,
    )

    sealed interface GroupEvent {
        /** The team to show the groups of. */
        data class Refresh(val feature: OrganizationFeature) : GroupEvent
        data object MessageShown : GroupEvent
        data class Create(val name: String) : GroupEvent
        data class Rename(val group: GroupItem, val name: String) : GroupEvent
        data class Delete(val group: GroupItem) : GroupEvent
        data class AddMember(val group: GroupItem, val email: String) : GroupEvent
        /** Takes the member out of whatever group they are in. */
        data class RemoveMember(val email: String) : GroupEvent
    }

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    fun onEvent(event: GroupEvent) {
        when (event) {
            is GroupEvent.Refresh -> {
                teamId = event.feature.teamId
                load(event.feature.teamId)
            }
            GroupEvent.MessageShown -> mutableState.update { it.copy(message = null) }
            is GroupEvent.Create -> saveName(null, event.name)
            is GroupEvent.Rename -> saveName(event.group.id, event.name)
            is GroupEvent.Delete -> change(R.string.organization_generic_error_title, R.string.organization_group_deleted) {
                api.deleteTeamGroup(it, event.group.id).orThrow()
            }
            is GroupEvent.AddMember -> if (event.email.isNotBlank()) {
                change(R.string.organization_generic_error_title, null) {
                    api.addGroupMembers(it, event.group.id, MemberEmailsRequestScheme(listOf(event.email.trim()))).orThrow()
                }
            }
            is GroupEvent.RemoveMember -> change(R.string.organization_generic_error_title, null) {
                api.unassignTeamMembersFromGroup(it, MemberEmailsRequestScheme(listOf(event.email))).orThrow()
            }
        }
    }

    private var teamId: String? = null

    /**
     * Creates a group ([id] null) or renames it. A blank name is refused before any request; a
     * name the service finds taken only marks [State.nameTaken].
     */
    private fun saveName(id: Long?, name: String) {
        val errorRes = if (id == null) R.string.organization_group_create_error else R.string.organization_generic_error_title
        if (name.isBlank()) {
            mutableState.update { it.copy(message = UiMessage(errorRes, isError = true)) }
            return
        }
        mutableState.update { it.copy(nameTaken = false) }
        change(errorRes, if (id == null) R.string.organization_group_created else R.string.organization_group_updated) {
            if (id == null) api.createTeamGroup(it, GroupNameRequestScheme(name.trim()))
            else api.updateTeamGroup(it, id, GroupNameRequestScheme(name.trim())).orThrow()
        }
    }

    /** Runs a change to the groups; on success it shows [doneRes], announces it and reloads. */
    private fun change(errorRes: Int, doneRes: Int?, call: suspend (teamId: String) -> Unit) {
        val team = teamId ?: return
        viewModelScope.launch {
            when (val result = safeApiCall { call(team) }) {
                is Result2.Success -> {
                    if (doneRes != null) mutableState.update { it.copy(message = UiMessage(doneRes)) }
                    mutableEvents.tryEmit(Unit)
                    load(team)
                }
                is Result2.Failure -> mutableState.update {
                    if ((result.error as? ApiError.ProviderError)?.code == 422) it.copy(nameTaken = true)
                    else it.copy(message = UiMessage(errorRes, isError = true))
                }
            }
        }
    }

    /** The first page of groups, by name; groups without an id are left out. */
    private fun load(teamId: String) {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = safeApiCall { api.getTeamGroups(teamId, 1, PAGE_SIZE, "", "name", "asc") }
            when (result) {
                is Result2.Success -> {
                    val groups = result.value.data?.groups.orEmpty().mapNotNull { group ->
                        val id = group.id ?: return@mapNotNull null
                        GroupItem(id, group.name.orEmpty(), group.totalUsers ?: group.users.orEmpty().size, group.users.orEmpty().mapNotNull { it.email })
                    }
                    mutableState.update { it.copy(isLoading = false, isError = false, groups = groups) }
                }
                is Result2.Failure -> mutableState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
