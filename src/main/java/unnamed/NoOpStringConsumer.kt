package unnamed

// Ignores every string it is given.
class NoOpStringConsumer : PushLogger {
    /**
     * Discards the string, for places needing a PushLogger without output.
     */
    override fun log(string: String) = Unit
}
