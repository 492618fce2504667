/*
 * Returns true early when statusCheck is true, availabilityCheck is false or flagCheck(true) is
 * false; only when none of these hold does the remote flag's value decide the result.
 */
package unnamed

// Chain of conditions to evaluate for a workflow
class ConditionChain(
    val flagSource: RemoteFlagSource,
    val flagCheck: FlagCheck,
    val availabilityCheck: AvailabilityCheck,
    val statusCheck: StatusCheck
) {

    // Evaluate the condition
    suspend fun evaluate(): Boolean {
        if (statusCheck.check()) {
            return true
        }
        if (!availabilityCheck.check()) {
            return true
        }
        if (!flagCheck.check(true)) {
            return true
        }
        if (fetchResult()) {
            return true
        }
        return false
    }

    // Fetch the detailed result
    suspend fun fetchResult(): Boolean {
        // An Error result counts as false.
        return when (val result = flagSource.repository.fetchFlag()) {
            is ResultWrapper.Success -> (result.data as RemoteFlag).value
            is ResultWrapper.Error -> false
        }
    }
}
