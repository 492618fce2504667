package unnamed

/** A results screen that can run its search again (the retry of the error row and of the failure message). */
interface SearchRefreshable {
    fun retrySearch()
}
