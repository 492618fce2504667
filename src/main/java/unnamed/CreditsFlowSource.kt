package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** Gives the user's credits as they change; null while there is no credit plan. */
interface CreditsFlowSource {
    fun flow(): Flow<UserCredits?>

    /** The credits left of the plan, as the text-to-image screen shows them (ObserveUserCreditsContinuation). */
    fun getCreditsLeft(): Flow<CreditsLeftView> = flow().filterNotNull().map { CreditsLeftView(it.current, it.total) }
}
