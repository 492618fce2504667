package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The unlimited mode of the generation and editing tools: the user's stored on/off choice, and
 * whether the member's plan includes unlimited tools at all.
 */
class UnlimitedModeUseCase(
    private val userPreferences: UserPreferences,
    private val userInfoRepository: UserInfoRepository,
) {

    /** Stores the user's unlimited mode choice. */
    suspend fun toggle(enabled: Boolean) = userPreferences.setUnlimitedMode(enabled)

    /** Whether the signed-in member's plan includes unlimited tools, from the stored user. */
    fun observeMember(): Flow<Boolean> = flow {
        emit(userInfoRepository.loadUserInfo().profile?.hasUnlimitedTools == true)
    }
}
