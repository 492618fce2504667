package unnamed

class UseConnectionCoroutine(
    private val block: suspend (DatabaseConnectionScope) -> Any?,
    private val connectionWrapper: ConnectionWrapper,
) {
    /**
     * Runs the block with the connection wrapper as its scope and returns its result.
     */
    suspend operator fun invoke() = block(connectionWrapper)
}
