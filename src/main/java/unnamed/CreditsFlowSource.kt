package unnamed

import kotlinx.coroutines.flow.Flow

/** Gives the user's credits as they change; null while there is no credit plan. */
interface CreditsFlowSource {
    fun flow(): Flow<UserCredits?>
}
