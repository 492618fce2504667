package unnamed

class StringFetcher(
    private val source: FlowWrapper,
    private val sender: UseCaseInfoSource
) {
    /**
     * The stored user's wallet id goes unchanged to the sender; the permissions of the fetched
     * wallet are returned, or null when there is no wallet id or the fetch fails.
     */
    suspend fun fetch(): Any? {
        val input = source.delegate.loadUserInfo().walletId ?: return null
        return when (val result = sender.fetchFormUseCaseInfo(input)) {
            is ResultWrapper.Success -> result.value.permissions
            is ResultWrapper.Failure -> null
        }
    }
}
