package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.community.framework.remote.model.CommunityFollowRequestScheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the creator detail screen: the creator's header, the follow toggle and which content
 * tabs the pager shows. The creator is looked up by name, as CreatorDetailActivity passes it.
 */
class CreatorDetailFragmentViewModel(
    private val communityDataSource: CommunityApiDataSource,
) : BaseViewModel() {

    /** The pager's pages, in tab order. */
    enum class CreatorTab { IMAGES, VIDEOS, COLLECTIONS }

    data class UiState(
        val isLoading: Boolean = true,
        val hasError: Boolean = false,
        val creatorDetail: CreatorDetail? = null,
        val isFollowed: Boolean = false,
        val availableTabs: List<CreatorTab> = emptyList(),
    )

    val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun loadCreator(creatorName: String) {
        _uiState.update { it.copy(isLoading = true, hasError = false) }
        viewModelScope.launch {
            when (val result = communityDataSource.getCreatorInfo(creatorName)) {
                is ResultWrapper.Success -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        creatorDetail = result.value,
                        isFollowed = result.value.isFollowed,
                        availableTabs = CreatorTab.entries,
                    )
                }
                // A failed lookup keeps any header already shown and raises the error view.
                is ResultWrapper.Failure -> _uiState.update { it.copy(isLoading = false, hasError = true) }
            }
        }
    }

    /**
     * Toggles following at once, then sends the request; a failed request restores the previous
     * state. The follower count moves by one only after the request succeeds.
     */
    fun onFollowButtonClick() {
        val detail = _uiState.value.creatorDetail ?: return
        val wasFollowing = _uiState.value.isFollowed
        _uiState.update { it.copy(isFollowed = !wasFollowing) }
        viewModelScope.launch {
            val body = CommunityFollowRequestScheme(detail.creatorId)
            val result = tryCall {
                val api = communityDataSource.api
                val lang = communityDataSource.getLanguage()
                val userId = communityDataSource.getUserId()
                if (wasFollowing) api.unfollowCreator(lang, userId, body) else api.followCreator(lang, userId, body)
            }
            if (result is ResultWrapper.Success && result.value.isSuccessful) {
                _uiState.update {
                    val current = it.creatorDetail ?: detail
                    val count = if (wasFollowing) current.followersCount - 1 else current.followersCount + 1
                    it.copy(creatorDetail = current.copy(isFollowed = !wasFollowing, followersCount = count))
                }
            } else {
                _uiState.update { it.copy(isFollowed = wasFollowing) }
            }
        }
    }
}
