package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.projects.framework.remote.schemes.ShareProjectRequestScheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** Outcome of adding users to the shared folder. */
sealed class TeamOperationResult {
    val isLoading: Boolean get() = this is Loading

    object Idle : TeamOperationResult()
    object Loading : TeamOperationResult()
    object Success : TeamOperationResult()
    class Failed(val exception: HttpException) : TeamOperationResult()
}

/**
 * The share sheet of a project folder: who has access (the folder's shares), the team members
 * found by the e-mail field, and adding the picked ones to the folder's share.
 */
class ShareProjectViewModel(
    private val api: FreepikApi,
    private val shares: CommentsDataSource,
) : ViewModel() {

    sealed class ShareProjectUiEvent {
        data class SearchQueryChanged(val query: String) : ShareProjectUiEvent()
        data class UserSelected(val user: ChipItem) : ShareProjectUiEvent()
        data class UserRemoved(val user: ChipItem) : ShareProjectUiEvent()
    }

    data class UiState(
        val isLoading: Boolean = false,
        val teamId: String? = null,
        val userItems: List<ChipItem> = emptyList(),
        val suggestions: List<ChipItem> = emptyList(),
        val isSearching: Boolean = false,
        val query: String = "",
        val addUsersState: TeamOperationResult = TeamOperationResult.Idle,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private var reference: String? = null
    private var searchJob: Job? = null

    /** Loads who has access to the folder [reference]. */
    fun initialize(reference: String) {
        this.reference = reference
        mutableUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = shares.getProjectShares(reference)) {
                is Result2.Success -> mutableUiState.update { state ->
                    state.copy(
                        isLoading = false,
                        teamId = result.data.teamId,
                        userItems = result.data.users.map { ChipItem(it.id, it.displayName, it.email, it.avatarUrl) },
                    )
                }
                is Result2.Failure -> mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onEvent(event: ShareProjectUiEvent) {
        when (event) {
            is ShareProjectUiEvent.SearchQueryChanged -> submit(event.query)
            is ShareProjectUiEvent.UserSelected -> mutableUiState.update { state ->
                if (state.userItems.any { it.id == event.user.id }) state
                else state.copy(userItems = state.userItems + event.user)
            }
            is ShareProjectUiEvent.UserRemoved -> mutableUiState.update { state ->
                state.copy(userItems = state.userItems.filter { it.id != event.user.id })
            }
        }
    }

    /** Searches the folder's team members for [query]; a blank query clears the suggestions. */
    fun submit(query: String) {
        searchJob?.cancel()
        mutableUiState.update { it.copy(query = query) }
        val teamId = uiState.value.teamId
        if (query.isBlank() || teamId == null) {
            mutableUiState.update { it.copy(suggestions = emptyList(), isSearching = false) }
            return
        }
        mutableUiState.update { it.copy(isSearching = true) }
        searchJob = viewModelScope.launch {
            val found = try {
                val userId = shares.currentUser().id.toLong()
                api.searchTeamMembers(teamId, query, 1, 20, null, shares.lang, userId).data.members
                    .map { ChipItem(it.userId, it.username, it.email, it.avatar) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            mutableUiState.update { it.copy(suggestions = found, isSearching = false) }
        }
    }

    /** Shares the folder with every user in the list (the share call replaces the folder's users). */
    fun addUsersToResource() {
        val reference = reference ?: return
        val state = uiState.value
        mutableUiState.update { it.copy(addUsersState = TeamOperationResult.Loading) }
        viewModelScope.launch {
            val result = try {
                val userId = shares.currentUser().id.toLong()
                val response = api.shareFolder(
                    reference,
                    ShareProjectRequestScheme(state.userItems.map { it.id }, state.teamId),
                    shares.lang,
                    userId,
                )
                if (response.isSuccessful) TeamOperationResult.Success
                else TeamOperationResult.Failed(HttpException(response))
            } catch (e: HttpException) {
                TeamOperationResult.Failed(e)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                TeamOperationResult.Idle
            }
            mutableUiState.update { it.copy(addUsersState = result) }
        }
    }

    fun resetAddUsersState() {
        mutableUiState.update { it.copy(addUsersState = TeamOperationResult.Idle) }
    }
}
