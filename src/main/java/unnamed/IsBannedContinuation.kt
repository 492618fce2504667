/*
 * Returns what isBannedThisCycle yields for this use case, typed as Any?.
 */
package unnamed

private suspend fun ResolveVideoForceCreditsUseCase.isBannedThisCycle(): Any? {
    return isBannedThisCycle()
}
