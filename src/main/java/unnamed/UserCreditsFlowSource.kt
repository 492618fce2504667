package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored user's credits, given again each time the stored user changes (a user sync stores new figures). */
class UserCreditsFlowSource(private val users: UserInfoDao) : CreditsFlowSource {
    override fun flow(): Flow<UserCredits?> = users.getAllUsers().map { user ->
        val available = user?.creditsAvailable
        val total = user?.totalCreditsOfPlan
        if (available != null && total != null) UserCredits(available, total) else null
    }
}
