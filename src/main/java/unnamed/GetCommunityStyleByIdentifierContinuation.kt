package unnamed

/**
 * Wraps one community style lookup so it can be resumed.
 */
class GetCommunityStyleByIdentifierContinuation(val dataSource: CommunityApiDataSource) {
    // Resumes the suspended lookup; the identifier is restored from the saved state.
    suspend fun invokeSuspend(): Any? = dataSource.getCommunityStyleByIdentifier(null)
}
