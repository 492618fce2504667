package unnamed

class NotificationsContinuation(private val repository: InboxRepositoryImpl) {
    var result: Any? = null
    var label = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as a resumption before re-entering the repository.
        label = label or Int.MIN_VALUE
        // Both arguments are always zero, whatever result was resumed with.
        return repository.getNotifications(0, 0)
    }
}
