package session

import com.daltarel.freepik.features.profile.domain.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ResultWrapper
import unnamed.UserSessionLocalDataSource
import unnamed.UserInfoRepository

/**
 * The signed-in user as the stock screens see it: the stored token and the user loaded with it.
 * The user is null while signed out or before the first refresh.
 */
class UserSession(
    private val sessionStore: UserSessionLocalDataSource,
    private val userInfoRepository: UserInfoRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val current = MutableStateFlow<UserInfo?>(null)

    val user: Flow<UserInfo?> = current

    fun getUserStream(): Flow<UserInfo?> = current

    fun observeLogin(): Flow<Boolean> = current.map { it != null }

    fun token(): String? = sessionStore.getUserToken()?.takeIf { it.isNotEmpty() }

    /** Reloads the user in the background; signed out, the user becomes null. */
    fun refresh() {
        scope.launch {
            val token = token()
            if (token == null) current.value = null else refreshUserState(token)
        }
    }

    /** Loads the current user for [token]; a failed load keeps the user already known. */
    suspend fun refreshUserState(token: String) {
        if (token.isEmpty()) {
            current.value = null
            return
        }
        when (val result = userInfoRepository.fetchCurrentUser()) {
            is ResultWrapper.Success -> current.value = result.value
            is ResultWrapper.Failure -> Unit
        }
    }
}
