package unnamed

import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 221) from what it passes in. */
class VideoModifierRepository(
    val historyDao: VideoModifierConversationDao,
    val remoteSource: VideoModifierRemoteSource,
    val userRepository: UserRepository,
    val scope: CoroutineScope,
)
