package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The groups tab of the organization screen: the team's groups by name. [events] is where a change
 * to the groups is announced, so the screen reloads the members (their group column); loading the
 * list announces nothing.
 */
class FilterSettings(
    private val api: FreepikApi,
) : BaseViewModel() {

    /** One group row: its name and how many members it has. */
    data class GroupItem(val id: Long, val name: String, val totalUsers: Int)

    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val groups: List<GroupItem> = emptyList(),
        val message: UiMessage? = null,
    )

    sealed interface GroupEvent {
        /** The team to show the groups of. */
        data class Refresh(val feature: OrganizationFeature) : GroupEvent
        data object MessageShown : GroupEvent
    }

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    fun onEvent(event: GroupEvent) {
        when (event) {
            is GroupEvent.Refresh -> load(event.feature.teamId)
            GroupEvent.MessageShown -> mutableState.update { it.copy(message = null) }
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
                        GroupItem(id, group.name.orEmpty(), group.totalUsers ?: group.users.orEmpty().size)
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
