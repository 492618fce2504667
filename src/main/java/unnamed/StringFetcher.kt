package unnamed

class StringFetcher(
    private val source: FlowWrapper,
    private val sender: UseCaseInfoSource
) {
    /**
     * The fetched string goes unchanged to the sender, whose result is returned as is.
     */
    suspend fun fetch(): Any? {
        val input = source.delegate.fetchString()
        return sender.fetchUseCaseForm(input)
    }
}
