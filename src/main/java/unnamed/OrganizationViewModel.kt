package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The organization (team) screen: loads the caller's team and its enterprise settings, and keeps
 * the selected tab. The members and groups tabs have their own view models.
 */
class OrganizationViewModel(
    private val api: FreepikApi,
) : BaseViewModel() {

    enum class OrganizationTab(@StringRes val label: Int) {
        MEMBERS(R.string.organization_members),
        GROUPS(R.string.organization_groups),
    }

    data class OrganizationState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val feature: OrganizationFeature? = null,
        val tab: OrganizationTab = OrganizationTab.MEMBERS,
        val closed: Boolean = false,
    )

    sealed interface Event {
        data object Load : Event
        data object Retry : Event
        data object Dismiss : Event
        data class SelectTab(val tab: OrganizationTab) : Event
    }

    private val mutableState = MutableStateFlow(OrganizationState())
    val state = mutableState.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            Event.Load, Event.Retry -> load()
            Event.Dismiss -> mutableState.update { it.copy(closed = true) }
            is Event.SelectTab -> mutableState.update { it.copy(tab = event.tab) }
        }
    }

    /** The team info, then its settings: groups are offered only when the team has that feature. */
    private fun load() {
        mutableState.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            val result = safeApiCall {
                val info = api.getTeamInfo()
                val teamId = requireNotNull(info.teamId)
                val settings = api.getEnterpriseSettings(teamId)
                OrganizationFeature(
                    teamId = teamId,
                    title = info.teamTitle.orEmpty(),
                    refresh = settings.data?.features?.groups == true,
                    canManageTeam = info.permissions?.canManageTeam == true,
                )
            }
            when (result) {
                is Result2.Success -> mutableState.update { it.copy(isLoading = false, feature = result.value) }
                is Result2.Failure -> mutableState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }
}

/**
 * The team the organization screen manages. [refresh] is set when the team has groups: the groups
 * tab is shown and the groups are loaded with each new feature.
 */
data class OrganizationFeature(
    val teamId: String,
    val title: String,
    val refresh: Boolean,
    val canManageTeam: Boolean,
)
